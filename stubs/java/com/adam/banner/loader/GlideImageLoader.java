// Stands in for com.adam.banner.loader.GlideImageLoader (banner library): shows one page's image with Glide.
package com.adam.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
