/*
 * onCreate makes a bare ImageView the whole content view and has Glide load the url into it. A
 * long press builds a time-stamped file name and starts ImageDownloadTask on a new thread.
 * saveImage inserts a MediaStore image row and writes the bytes into it.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * Shows the image named by the "url" extra. A long press saves it to the gallery.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra("url");
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(url).into(imageView);
        imageView.setOnLongClickListener(v -> {
            // For url .../pics/a.jpg this gives huaren_<millis>_a.jpg; the millisecond stamp keeps
            // repeated saves apart.
            String fileName = "huaren_" + System.currentTimeMillis() + "_" + Uri.parse(url).getLastPathSegment();
            new Thread(new ImageDownloadTask(this, url, this, fileName, false)).start();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /**
     * Writes the bytes into the gallery; returns the new item's Uri, or null when that fails.
     */
    public static Uri saveImage(Context context, byte[] bytes, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // The MIME type comes from the name's extension: a.jpg gives image/jpeg, and an unknown
        // extension gives null.
        values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(fileName));
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
