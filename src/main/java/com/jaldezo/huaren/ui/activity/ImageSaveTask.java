/*
 * Runs on the main thread after a download to report the saved image. A null Uri means saving
 * failed, and only a failure toast is shown. Otherwise a success toast is shown and, when share is
 * set, a chooser is started from the viewer for an ACTION_SEND intent that carries the Uri as
 * EXTRA_STREAM.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

public final class ImageSaveTask implements Runnable {
    public final Uri uri;

    public final Context context;

    public final ImageViewerActivity viewer;

    public final boolean share;

    public ImageSaveTask(ImageViewerActivity viewer, Uri uri, Context context, boolean share) {
        this.viewer = viewer;
        this.uri = uri;
        this.context = context;
        this.share = share;
    }

    @Override
    public final void run() {
        if (this.uri != null) {
            Toast.makeText(this.context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            if (this.share) {
                String type = this.viewer.getContentResolver().getType(this.uri);
                // Fall back to the file extension, then to a generic image type
                if (TextUtils.isEmpty(type)) {
                    // For example, a Uri string ending in ".png" with no type from the resolver
                    // gives the extension "png" and so "image/png".
                    type = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this.uri.toString()));
                    if (TextUtils.isEmpty(type)) {
                        type = "image/*";
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, this.uri);
                intent.setType(type);
                this.viewer.startActivity(Intent.createChooser(intent, "分享图片"));
            }
        } else {
            Toast.makeText(this.context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
