/*
 * Narrows the return type of a set of RequestOptions builder methods so that chained calls keep
 * the GlideOptions type. Each override calls the superclass method and casts what it returns. No
 * option is stored or read here, so all state lives in the superclass. Each cast succeeds only
 * while the superclass hands back this object, or a copy of the same runtime class.
 */
package com.jaldezo.huaren.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final and without fields of its own, so an instance carries exactly the options held by
 * RequestOptions.
 */
@SuppressWarnings({"deprecation", "initialization.fields.uninitialized"})
public final class GlideOptions extends RequestOptions implements Cloneable {
  // Merges the options set on other into this instance and returns it typed as GlideOptions.
  // GlideRequests.setRequestOptions relies on this to turn plain RequestOptions into GlideOptions.
  @Override
  public final GlideOptions apply(BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  @Override
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  // Keep chaining on the returned object rather than the receiver, since the cast only retypes
  // whatever the superclass returns.
  @Override
  public final GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public final GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public final GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @Override
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  // Width and height pass through unchanged, and any checking of them happens in the superclass.
  @Override
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public final GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  // Y ties the value's type to the option's type, so a value of the wrong type for an option does
  // not compile.
  @Override
  public final <Y> GlideOptions set(Option<Y> option, Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public final GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public final GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }
}
