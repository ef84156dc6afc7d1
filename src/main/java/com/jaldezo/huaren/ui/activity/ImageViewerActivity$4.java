package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.net.OKHttpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor ImageDownloadTask puts on its client: it sends the request where OKHttpUtils
 * sends requests.
 */
class ImageViewerActivity$4 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().url(OKHttpUtils.server(chain.request().url().toString())).build());
    }
}
