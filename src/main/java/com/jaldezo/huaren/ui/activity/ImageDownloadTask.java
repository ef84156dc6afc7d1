/*
 * Downloads one image over HTTP, saves its bytes through ImageViewerActivity.saveImage and hands
 * the outcome to the main thread. A successful response leads to an ImageSaveTask carrying the
 * saved Uri and the share flag, and an IOException leads to an ImageSaveFailedTask. Because
 * execute() blocks until the response arrives, run is meant for a worker thread, and every UI step
 * is posted through a Handler on the main Looper.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.util.LogUtil;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImageDownloadTask implements Runnable {

    public final String url;

    public final Context context;

    public final ImageViewerActivity viewer;

    public final String fileName;

    /**
     * When true, the ImageSaveTask posted after saving also opens a share chooser for the saved
     * image.
     */
    public final boolean share;

    public ImageDownloadTask(ImageViewerActivity viewer, String url, Context context, String
            fileName, boolean share) {
        this.viewer = viewer;
        this.url = url;
        this.context = context;
        this.fileName = fileName;
        this.share = share;
    }

    @Override
    public final void run() {
        try {
            // A new client is built for each download, and the interceptor is added to that client
            // only.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new ImageViewerActivity$4());
            Response response = builder.build().newCall(new Request.Builder().url(this.url).build()).execute();
            if (response.isSuccessful()) {
                Uri uri = ImageViewerActivity.saveImage(this.context, response.body().bytes(), this.fileName);
                // Report the result back on the main thread
                new Handler(Looper.getMainLooper()).post(new ImageSaveTask(this.viewer, uri, this.context, this.share));
            } else {
                // A non-successful response is logged and closed. No ImageSaveTask is posted, so the
                // user sees no message.
                LogUtil.e("下载图片失败:" + this.url);
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new ImageSaveFailedTask(this.context));
        }
    }
}
