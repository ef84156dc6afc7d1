/*
 * Toolbar whose title, right-hand text, right-hand images and back area are child views looked up
 * by id once inflation finishes. onFinishInflate has to run before any setter, since every setter
 * dereferences a field that it fills. On a layout lacking one of those ids, findViewById returns
 * null and the matching setter throws NullPointerException. The setTitle overrides write to the
 * custom title TextView instead of Toolbar's own title.
 */
package com.jaldezo.huaren.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jaldezo.huaren.R;

public class BaseToolBar extends Toolbar implements IToolBar {

    public LinearLayout backLayout;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;
    public ImageView rightQrcodeImage;

    public BaseToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declared final, so no subclass can override it and the lookups the setters rely on always
     * run.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        titleText = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.tv_right_text);
        rightImage = findViewById(R.id.iv_right_image);
        rightQrcodeImage = findViewById(R.id.iv_right_qrcode_image);
        backLayout = findViewById(R.id.back_ly);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backLayout.setOnClickListener(listener);
    }

    public void setBackVisibility(int visibility) {
        backLayout.setVisibility(visibility);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setOnRightImgClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    public void setOnRightQrcodeClickListener(OnClickListener listener) {
        rightQrcodeImage.setOnClickListener(listener);
    }

    /**
     * Overrides Toolbar.setTitle, so the text goes to title_tv rather than the toolbar's built-in
     * title; the CharSequence overload below does the same.
     */
    @Override
    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    @Override
    public void setTitle(CharSequence text) {
        titleText.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    /**
     * The string goes through Color.parseColor, for example "#FF0000"; an unparseable string
     * throws IllegalArgumentException.
     */
    public void setRightColor(String color) {
        rightText.setTextColor(Color.parseColor(color));
    }

    /**
     * drawable is a resource id, resolved to a Drawable through getResources().getDrawable.
     */
    public void setRightImg(int drawable) {
        rightImage.setImageDrawable(getResources().getDrawable(drawable));
    }

    public void setRightQrcodeImg(int drawable) {
        rightQrcodeImage.setImageDrawable(getResources().getDrawable(drawable));
    }
}
