/*
 * Displays one remote JPEG in an ImageView. It loads the image with Glide bound to this activity's
 * lifecycle, so the request is dropped when the activity is destroyed.
 */
package com.jaldezo.huaren.ui.activity.v2;

import adam.com.baselib.ui.BaseActivity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldezo.huaren.R;

public class TestActivity extends BaseActivity {
    public ImageView imageView;
    public final String imageUrl = "https://imgs.forum.example/jpeg,q30/upload/2021/12/20/c7d062cce84b4af38314357c84b67f89.jpeg";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        imageView = (ImageView) findViewById(R.id.image_view);
        Glide.with(this)
                .load(imageUrl)
                .into(imageView);
    }
}
