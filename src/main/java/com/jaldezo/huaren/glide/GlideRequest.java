package com.jaldezo.huaren.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * This mirrors GlideOptions for request builders. Each override casts back to GlideRequest so
 * chained calls keep TranscodeType. A cast throws ClassCastException if the superclass returns any
 * other type.
 */
@SuppressWarnings({"unused", "deprecation", "CheckResult", "initialization.fields.uninitialized"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    // Arguments pass through unchanged. GlideRequests.a is where instances are built.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final BaseRequestOptions C() {
    return (GlideRequest<TranscodeType>) super.C();
  }

  @Override
  public final RequestBuilder<TranscodeType> D(RequestListener listener) {
    return (GlideRequest<TranscodeType>) super.D(listener);
  }

  @Override
  public final RequestBuilder<TranscodeType> E_2(BaseRequestOptions options) {
    return (GlideRequest<TranscodeType>) super.E_2(options);
  }

  @Override
  public final RequestBuilder<TranscodeType> G_2() {
    return (GlideRequest<TranscodeType>) super.G_2();
  }

  @Override
  public final RequestBuilder<TranscodeType> J(Uri uri) {
    // J, L and M all go through N, so Uri, Object and String models share one path. K instead
    // delegates to super.K.
    return (GlideRequest<TranscodeType>) N(uri);
  }

  @Override
  public final RequestBuilder<TranscodeType> K(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.K(resourceId);
  }

  @Override
  public final RequestBuilder<TranscodeType> L(Object model) {
    return (GlideRequest<TranscodeType>) N(model);
  }

  @Override
  public final RequestBuilder<TranscodeType> M(String string) {
    return (GlideRequest<TranscodeType>) N(string);
  }

  @Override
  public final BaseRequestOptions a(BaseRequestOptions options) {
    // Delegates to E_2 rather than super.a, so both entry points apply options the same way.
    return (GlideRequest<TranscodeType>) super.E_2(options);
  }

  @Override
  public final Object clone() {
    // clone() and e_2() both return super.G_2(), so every copy path gives the same result.
    return (GlideRequest<TranscodeType>) super.G_2();
  }

  @Override
  public final BaseRequestOptions e_2() {
    return (GlideRequest<TranscodeType>) super.G_2();
  }

  @Override
  public final BaseRequestOptions f(Class resourceClass) {
    return (GlideRequest<TranscodeType>) super.f(resourceClass);
  }

  @Override
  public final BaseRequestOptions g(DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.g(strategy);
  }

  @Override
  public final BaseRequestOptions h(DownsampleStrategy strategy) {
    // Goes through this class's v override with DownsampleStrategy.f as the option, so the result
    // gets the same cast.
    return (GlideRequest<TranscodeType>) v(DownsampleStrategy.f, strategy);
  }

  @Override
  public final BaseRequestOptions k() {
    // Sets J directly and returns this without delegating to super.k().
    J = true;
    return this;
  }

  @Override
  public final BaseRequestOptions l() {
    return (GlideRequest<TranscodeType>) super.l();
  }

  @Override
  public final BaseRequestOptions m() {
    return (GlideRequest<TranscodeType>) super.m();
  }

  @Override
  public final BaseRequestOptions n() {
    return (GlideRequest<TranscodeType>) super.n();
  }

  @Override
  public final BaseRequestOptions p(int width, int height) {
    return (GlideRequest<TranscodeType>) super.p(width, height);
  }

  @Override
  public final BaseRequestOptions q() {
    return (GlideRequest<TranscodeType>) super.q();
  }

  @Override
  public final BaseRequestOptions r(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.r(drawable);
  }

  @Override
  public final BaseRequestOptions s(Priority priority) {
    return (GlideRequest<TranscodeType>) super.s(priority);
  }

  @Override
  public final BaseRequestOptions v(Option option, Object value) {
    return (GlideRequest<TranscodeType>) super.v(option, value);
  }

  @Override
  public final BaseRequestOptions w(Key key) {
    return (GlideRequest<TranscodeType>) super.w(key);
  }

  @Override
  public final BaseRequestOptions x() {
    return (GlideRequest<TranscodeType>) super.x();
  }

  @Override
  public final BaseRequestOptions z(BitmapTransformation transformation) {
    // Calls y with a fixed true instead of delegating to super.z.
    return (GlideRequest<TranscodeType>) y(transformation, true);
  }
}
