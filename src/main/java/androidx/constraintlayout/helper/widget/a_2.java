package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's own Runnable (kept at its obfuscated name): posted to the main thread by
 * ImageDownloadTask when the download fails, it tells the user the image was not saved.
 */
public final class a_2 implements Runnable {
    public final Context context;

    public a_2(Context context, int type) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
