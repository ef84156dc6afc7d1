package com.jaldezo.huaren.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
  public final <ResourceType> RequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    // Every typed builder is created here as a GlideRequest. That is why the casts in d, l, m, o,
    // p, q and r hold.
    return new GlideRequest<>(c, this, resourceClass, d);
  }

  @Override
  public final RequestBuilder<android.graphics.Bitmap> d() {
    return (GlideRequest<android.graphics.Bitmap>) super.d();
  }

  @Override
  public final RequestBuilder<Drawable> l() {
    // Builds through this class's a(Drawable.class), so the result is a GlideRequest.
    return (GlideRequest<Drawable>) a(Drawable.class);
  }

  @Override
  public final RequestBuilder<java.io.File> m() {
    return (GlideRequest<java.io.File>) super.m();
  }

  @Override
  public final RequestBuilder<Drawable> o(Uri uri) {
    return (GlideRequest<Drawable>) super.o(uri);
  }

  @Override
  public final RequestBuilder<Drawable> p(Integer resourceId) {
    return (GlideRequest<Drawable>) super.p(resourceId);
  }

  @Override
  public final RequestBuilder<Drawable> q(Object model) {
    return (GlideRequest<Drawable>) super.q(model);
  }

  @Override
  public final RequestBuilder<Drawable> r(String string) {
    return (GlideRequest<Drawable>) super.r(string);
  }

  @Override
  public final void u(RequestOptions options) {
    // Any value that is not already GlideOptions, null included, is copied into a new GlideOptions
    // first. So super.u only ever receives a GlideOptions.
    if (options instanceof GlideOptions) {
      super.u(options);
    } else {
      super.u(new GlideOptions().applyOptions(options));
    }
  }
}
