package com.jaldezo.huaren.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts the superclass result back to GlideOptions so call chains stay typed as this
 * class. A cast throws ClassCastException if the superclass returns any other type.
 */
@SuppressWarnings({"deprecation", "initialization.fields.uninitialized"})
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  public final BaseRequestOptions C() {
    return (GlideOptions) super.C();
  }

  // A named entry point for a(other). GlideRequests.u uses it to copy plain RequestOptions into a
  // new GlideOptions.
  public final GlideOptions applyOptions(BaseRequestOptions other) {
    return (GlideOptions) super.a(other);
  }

  @Override
  public final BaseRequestOptions a(BaseRequestOptions other) {
    return (GlideOptions) super.a(other);
  }

  @Override
  public final BaseRequestOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  public final Object clone() {
    return (GlideOptions) super.e_2();
  }

  @Override
  public final BaseRequestOptions d() {
    return (GlideOptions) super.d();
  }

  @Override
  public final BaseRequestOptions e_2() {
    return (GlideOptions) super.e_2();
  }

  @Override
  public final BaseRequestOptions f(Class resourceClass) {
    return (GlideOptions) super.f(resourceClass);
  }

  @Override
  public final BaseRequestOptions g(DiskCacheStrategy strategy) {
    return (GlideOptions) super.g(strategy);
  }

  @Override
  public final BaseRequestOptions h(DownsampleStrategy strategy) {
    return (GlideOptions) v(DownsampleStrategy.f, strategy);
  }

  @Override
  public final BaseRequestOptions i() {
    return (GlideOptions) super.i();
  }

  @Override
  public final BaseRequestOptions k() {
    // Sets J directly and returns this without delegating to super.k().
    J = true;
    return this;
  }

  @Override
  public final BaseRequestOptions l() {
    return (GlideOptions) super.l();
  }

  @Override
  public final BaseRequestOptions m() {
    return (GlideOptions) super.m();
  }

  @Override
  public final BaseRequestOptions n() {
    return (GlideOptions) super.n();
  }

  @Override
  public final BaseRequestOptions p(int width, int height) {
    return (GlideOptions) super.p(width, height);
  }

  @Override
  public final BaseRequestOptions q() {
    return (GlideOptions) super.q();
  }

  @Override
  public final BaseRequestOptions r(Drawable drawable) {
    return (GlideOptions) super.r(drawable);
  }

  @Override
  public final BaseRequestOptions s(Priority priority) {
    return (GlideOptions) super.s(priority);
  }

  @Override
  public final BaseRequestOptions v(Option option, Object value) {
    return (GlideOptions) super.v(option, value);
  }

  @Override
  public final BaseRequestOptions w(Key key) {
    return (GlideOptions) super.w(key);
  }

  @Override
  public final BaseRequestOptions x() {
    return (GlideOptions) super.x();
  }

  @Override
  public final BaseRequestOptions z(BitmapTransformation transformation) {
    // Calls y with a fixed true instead of delegating to super.z.
    return (GlideOptions) y(transformation, true);
  }
}
