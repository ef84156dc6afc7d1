package com.jaldezo.huaren.ui.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * Posted to the main thread by ImageDownloadTask when the download fails, it tells the user the
 * image was not saved.
 */
public final class ImageSaveFailedTask implements Runnable {
    public final Context context;

    public ImageSaveFailedTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
