/*
 * Supplies drawables for Html image tags by returning a wrapper that first draws the app icon and,
 * once Glide delivers the bitmap, swaps in a scaled copy and makes the owning TextView lay out its
 * text again. Each getDrawable call creates one wrapper and one BitmapTarget; the target holds
 * that wrapper and sets its bounds and content from the load callback. The getter stores itself as
 * a tag on the TextView, and its two sets are public so the view can clear them when it leaves the
 * window.
 */
package com.jaldezo.huaren.widget.richtext;

import adam.com.baselib.util.LogUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldezo.huaren.R;

import java.util.HashSet;

/**
 * 替换掉Android默认的图片获取器，使用第三方Glide来加载图片
 */
public class GlideImageGeter implements Html.ImageGetter {
    public final Context context;
    public final TextView textView;

    public final HashSet<BitmapTarget> requestTargets;
    public final HashSet<GifDrawable> gifDrawables;


    public GlideImageGeter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        requestTargets = new HashSet<>();
        gifDrawables = new HashSet<>();
        // Stores this getter on the view under its tag key so code holding only the view can reach
        // it.
        textView.setTag(R.id.tag_key_imagegeter, this);
    }

    @Override
    public Drawable getDrawable(String url) {
        // The same wrapper instance is handed to Html and to the target, so the later swap changes
        // what the already-built image span draws.
        MyDrawableWrapper wrapper = new MyDrawableWrapper();

        Drawable placeholder = context.getResources().getDrawable(R.mipmap.ic_launcher_icon);
        placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
        wrapper.placeholder = placeholder;

        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        BitmapTarget requestTarget = new BitmapTarget(wrapper);
        builder.into(requestTarget);
        return wrapper;
    }


    /**
     * Draws whatever placeholder currently holds, first the icon and then the loaded bitmap, and
     * ignores its own bitmap.
     */
    public class MyDrawableWrapper extends BitmapDrawable {
        public Drawable placeholder;

        @Override
        public void draw(Canvas canvas) {
            try {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class BitmapTarget extends CustomTarget<Bitmap> {

        public final MyDrawableWrapper wrapper;

        public BitmapTarget(MyDrawableWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            final Bitmap bitmap = (Bitmap) resource;
            final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // 计算drawable的显示宽高，使得图片能够以适合的长宽显示
            double ratio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            LogUtil.e("width:"+width);
            LogUtil.e("height:"+height);
            // Width is clamped to 30..600 and height follows the aspect ratio, e.g. intrinsic
            // width 1200 with a 1200x800 bitmap gives ratio 0.667, width 600, height 400; width 20
            // gives width 30.
            if(width > 600)width=600;
            else
                if(width < 30)width=30;
            height=(int)(width*ratio);

            drawable.setBounds(0, 0, width, height);
            wrapper.setBounds(0, 0, width, height);
            wrapper.placeholder = drawable;
            // Setting the same text again forces a new layout so the span is measured with the new
            // bounds rather than its old size.
            textView.setText(textView.getText());
            textView.invalidate();
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }
    }
}
