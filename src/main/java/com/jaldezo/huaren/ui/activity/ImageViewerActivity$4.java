package com.jaldezo.huaren.ui.activity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor ImageDownloadTask puts on its client. What the original added was lost; it passes
 * the request on unchanged.
 */
class ImageViewerActivity$4 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
