/*
 * VideoView that fills whatever size its parent offers rather than keeping the video's aspect
 * ratio.
 */
package com.jaldezo.huaren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView
        extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure still runs, and its result is then replaced. With an EXACTLY or
        // AT_MOST spec, getDefaultSize returns the spec's size, for example 1080 wide; with
        // UNSPECIFIED it returns the default of 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Take the size offered by the parent instead of the video's aspect ratio
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }
}
