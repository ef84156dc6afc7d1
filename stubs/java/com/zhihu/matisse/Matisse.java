// Stands in for com.zhihu.matisse.Matisse (Matisse image picker, a fork with crop support): the builder starts the
// system picker (ACTION_GET_CONTENT for the chosen image types, several when maxSelectable > 1, offered with the
// camera when capture is on); obtainResult returns the picked Uris, or, when crop was asked for, the cropUri after
// the first pick is centre-cropped into it (aspect from the options' AspectRatioX/Y, square by default).
// restrictOrientation, thumbnailScale and imageEngine shape the library's own grid, which the system picker replaces.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** The last picker started; obtainResult finishes its crop / capture. */
    private static Matisse pending;

    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private boolean capture, crop;
    private int maxSelectable = 1;
    private CaptureStrategy captureStrategy;
    private UCrop.Options cropOptions;
    private Uri cropUri;
    private File captureFile;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * mediaTypeExclusive is ignored in this stub; in Matisse it decides whether images and videos
     * may be picked together in one selection.
     */
    public Matisse choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public Matisse capture(boolean enable) {
        capture = enable;
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    /**
     * This stub has no range check: a value of 1 or less just leaves multiple selection off.
     * Matisse instead throws IllegalArgumentException when max is below 1.
     */
    public Matisse maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public Matisse crop(boolean enable) {
        crop = enable;
        return this;
    }

    public Matisse cropOptions(UCrop.Options options) {
        cropOptions = options;
        return this;
    }

    public Matisse cropUri(Uri uri) {
        cropUri = uri;
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) types.add(type.mimeType);
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        if (maxSelectable > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent intent = pick;
        // With capture on but no strategy, this stub quietly offers no camera. Matisse throws a
        // RuntimeException asking for a CaptureStrategy when capture is enabled without one.
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, captureStrategy.authority, captureFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null Intent yields an empty list in this stub. Matisse reads its selection extra straight
     * from data, so null data throws a NullPointerException there.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Matisse picker = pending;
        pending = null;
        if (picker == null) return uris;
        if (uris.isEmpty() && picker.captureFile != null && picker.captureFile.length() > 0) {
            uris.add(Uri.fromFile(picker.captureFile));
        }
        if (picker.crop && picker.cropUri != null && !uris.isEmpty()) {
            try {
                picker.cropInto(uris.get(0));
                return Collections.singletonList(picker.cropUri);
            } catch (IOException e) {
                return uris;
            }
        }
        return uris;
    }

    private void cropInto(Uri source) throws IOException {
        float ratioX = 1, ratioY = 1;
        Bundle bundle = cropOptions == null ? new Bundle() : cropOptions.getOptionBundle();
        for (String key : bundle.keySet()) {
            if (key.endsWith("AspectRatioX") && bundle.getFloat(key) > 0) ratioX = bundle.getFloat(key);
            if (key.endsWith("AspectRatioY") && bundle.getFloat(key) > 0) ratioY = bundle.getFloat(key);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) throw new IOException("not an image: " + source);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cropW = Math.min(w, Math.round(h * ratioX / ratioY));
        int cropH = Math.min(h, Math.round(cropW * ratioY / ratioX));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        OutputStream out = "file".equals(cropUri.getScheme())
                ? new FileOutputStream(cropUri.getPath())
                : activity.getContentResolver().openOutputStream(cropUri);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
