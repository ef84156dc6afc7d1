/*
 * Turns a String model into an HTTP image request that carries a fixed set of headers. Factory
 * asks Glide's MultiModelLoaderFactory for the loader that fetches a GlideUrl into an InputStream,
 * and wraps that loader in a HeaderLoader. BaseGlideUrlLoader then calls getUrl and getHeaders to
 * build the GlideUrl it hands to the wrapped loader. The same static HEADERS object is returned
 * for every model and size.
 */
package com.jaldezo.huaren.glide;

import adam.com.baselib.net.OKHttpUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class HeaderLoader extends BaseGlideUrlLoader<String> {

    /**
     * Final and filled once in the static block, so every request in the process shares these
     * exact headers.
     */
    public static final LazyHeaders HEADERS;

    static {
        // 头部信息顺序 以及内容
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("X-Requested-With", "com.huaren.pro");
        builder.addHeader("Accept", "image/webp,image/apng,image/svg+xml,image/*,*/*;q=0.8");
        builder.addHeader("Sec-Fetch-Site", "cross-site");
        builder.addHeader("Sec-Fetch-Mode", "no-cors");
        builder.addHeader("Sec-Fetch-Dest", "image");
        builder.addHeader("Pragma", "no-cache");
        builder.addHeader("Cache-Control", "no-cache");
        builder.addHeader("Accept-Encoding", "gzip, deflate");
        builder.addHeader("User-Agent",
                "Mozilla/5.0 (Linux; Android 10; Mi MIX 2S Build/QQ3A.200805.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.93 Mobile Safari/537.36");
        // Assigned only after all addHeader calls, so the field never holds a partial header set.
        HEADERS = builder.build();
    }


    public HeaderLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }


    /**
     * Width, height and options are ignored, so every target size asks for the same URL.
     */
    @Override
    public final String getUrl(String model, int width, int height, Options options) {
        // The model string is the URL, sent where OKHttpUtils sends requests.
        return OKHttpUtils.server(model);
    }

    /**
     * Returns true for every String, so this loader claims any String model, including ones that
     * are not URLs.
     */
    @Override
    public final boolean handles(String model) {
        return true;
    }

    @Override
    public final LazyHeaders getHeaders(String model, int width, int height, Options options) {
        return HEADERS;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public final ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HeaderLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing to release, because the factory holds no state.
         */
        @Override
        public final void teardown() {
        }
    }
}
