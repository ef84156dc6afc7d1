/*
 * ViewPager whose swiping can be switched off. While scrollEnabled is false, both touch hooks
 * return false without calling the superclass, so the pager neither intercepts nor handles touches
 * and the current page stays put. Scrolling starts enabled and is toggled through setScrollState.
 */
package com.jaldezo.huaren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {

    public boolean scrollEnabled;

    public BaseViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false leaves the gesture to the child views.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setScrollState(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
