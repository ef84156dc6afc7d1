/*
 * Shows HTML with remote images: each setRichText call builds a fresh GlideImageGeter, rewrites a
 * few known URL patterns, parses the markup and puts a click span over every image so a tap
 * reports the full image URL list and the tapped index. Loaded bitmaps refresh the text through
 * the getter's target, and detaching from the window empties the getter's sets, stopping and
 * unhooking each GIF first. The listener may be set before or after setRichText because the click
 * span reads the field at tap time.
 */
package com.jaldezo.huaren.widget.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 用来显示html src图片的TextView
 */
public class RichText extends AppCompatTextView implements Drawable.Callback, View.OnAttachStateChangeListener {
    public GlideImageGeter imageGetter;

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnAttachStateChangeListener(this);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any drawable that uses this view as its callback triggers a redraw of the whole view.
        invalidate();
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // 清除图片获取器中保存的资源
        imageGetter.requestTargets.clear();

        HashSet<GifDrawable> gifDrawables = imageGetter.gifDrawables;
        for (GifDrawable drawable : gifDrawables) {
            drawable.setCallback(null);
            drawable.stop();
        }
        gifDrawables.clear();

    }

    public void setRichText(String text) {
        // 重新创建一个图片获取器
        imageGetter = new GlideImageGeter(getContext(), RichText.this);
        // Collapses a doubled forum host prefix into a single http one.
        text=text.replace("https://forums.community.examplehttp://forums.community.example","http://forums.community.example");
        // Replaces an object block holding an embed with a link; $1 keeps the quotes, so the src
        // "v.swf" becomes an anchor with href "v.swf" and visible text "v.swf" in quotes, and
        // since the dot skips newlines a block split across lines is left as it is.
        text=text.replaceAll("<object.*?<embed src=(\".*?\").*?<\\/embed><\\/object>","<a href=$1>$1</a>");
        // Rewrites long video embed paths to the short link form.
        text=text.replace("https://www.youtube.com/v/","https://youtu.be/");
        Spanned spanned = Html.fromHtml(
                text,
                imageGetter,
                null
        );
        SpannableStringBuilder spannableStringBuilder;
        if (spanned instanceof SpannableStringBuilder) {
            spannableStringBuilder = (SpannableStringBuilder) spanned;
        } else {
            spannableStringBuilder = new SpannableStringBuilder(spanned);
        }
        ImageSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ImageSpan.class);
        // Shared by every click span; it is full by the time any tap happens, so each index points
        // into the complete list.
        final ArrayList<String> imageUrls = new ArrayList<>();
        int len = spans.length;
        for (int i = 0; i < len; i++) {
            // Copied into a final local so each click span keeps its own position.
            final int index = i;
            ImageSpan span = spans[index];
            String imageUrl = span.getSource();
            final int start = spannableStringBuilder.getSpanStart(span);
            final int end = spannableStringBuilder.getSpanEnd(span);
            imageUrls.add(imageUrl);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(imageUrls, index);
                    }
                }
            };
            // Any click span overlapping the image, including a link wrapped around it, is removed
            // in full, so tapping the image reaches only the image handler.
            ClickableSpan[] clickableSpans = spannableStringBuilder.getSpans(start, end, ClickableSpan.class);
            if (clickableSpans != null && clickableSpans.length != 0) {
                for (ClickableSpan span2 : clickableSpans) {
                    spannableStringBuilder.removeSpan(span2);
                }
            }
            spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spanned);
        // Without a link movement method the click spans would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }


    public OnRichTextImageClickListener imageClickListener;

    /**
     * 功能：图片点击事件回调
     */
    public void setOnRichTextImageClickListener(OnRichTextImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public interface OnRichTextImageClickListener {
        void onImageClick( ArrayList imgUrlList, int index);
    }
}
