package com.jaldezo.huaren.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * Loads String models as URLs through a GlideUrl loader and attaches the same header set to every
 * request.
 */
public class HeaderLoader extends BaseGlideUrlLoader<String> {

    public static final LazyHeaders HEADERS;

    static {
        // 头部信息顺序 以及内容
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.a("X-Requested-With", "com.huaren.pro");
        builder.a("Accept", "image/webp,image/apng,image/svg+xml,image/*,*/*;q=0.8");
        builder.a("Sec-Fetch-Site", "cross-site");
        builder.a("Sec-Fetch-Mode", "no-cors");
        builder.a("Sec-Fetch-Dest", "image");
        builder.a("Pragma", "no-cache");
        builder.a("Cache-Control", "no-cache");
        builder.a("Accept-Encoding", "gzip, deflate");
        builder.a("User-Agent",
                "Mozilla/5.0 (Linux; Android 10; Mi MIX 2S Build/QQ3A.200805.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.93 Mobile Safari/537.36");
        // Set after every header is added and before the builder's values are read.
        builder.a = true;
        // Built once when the class loads and shared by all requests, so headers cannot differ per
        // request.
        HEADERS = new LazyHeaders(builder.b);
    }


    public HeaderLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }


    @Override
    public final String d(String model) {
        // The model string is used as the URL unchanged.
        return model;
    }

    @Override
    public final boolean a(String model) {
        // Every String model is accepted, so this loader handles all string loads it is asked
        // about.
        return true;
    }

    @Override
    public final LazyHeaders c(String model) {
        // The model is ignored; every request gets the shared static headers.
        return HEADERS;
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public final ModelLoader<String, InputStream> b(MultiModelLoaderFactory multiFactory) {
            // Wraps the GlideUrl-to-InputStream loader from multiFactory. The factory itself holds
            // no state.
            return new HeaderLoader(multiFactory.c(GlideUrl.class, InputStream.class));
        }
    }
}
