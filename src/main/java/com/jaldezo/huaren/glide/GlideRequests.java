package com.jaldezo.huaren.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public final <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    // Every typed builder is created here as a GlideRequest. That is why the casts in asBitmap,
    // asDrawable, asFile and load hold.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public final GlideRequest<android.graphics.Bitmap> asBitmap() {
    return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
  }

  @Override
  public final GlideRequest<Drawable> asDrawable() {
    // Builds through this class's as(Drawable.class), so the result is a GlideRequest.
    return as(Drawable.class);
  }

  @Override
  public final GlideRequest<java.io.File> asFile() {
    return (GlideRequest<java.io.File>) super.asFile();
  }

  @Override
  public final GlideRequest<Drawable> load(Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  public final GlideRequest<Drawable> load(Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Override
  public final GlideRequest<Drawable> load(Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  public final GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @Override
  protected final void setRequestOptions(RequestOptions options) {
    // Any value that is not already GlideOptions, null included, is copied into a new GlideOptions
    // first. So super.setRequestOptions only ever receives a GlideOptions.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }
}
