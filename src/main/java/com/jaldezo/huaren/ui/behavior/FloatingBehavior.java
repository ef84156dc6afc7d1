/*
 * A coordinator behaviour that hides a floating action button while content scrolls down and
 * brings it back when content scrolls up. It reacts only to vertical nested scrolls.
 */
package com.jaldezo.huaren.ui.behavior;

import adam.com.baselib.util.LogUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingBehavior extends FloatingActionButton.Behavior {



    public FloatingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        LogUtil.e("===========ases====" + nestedScrollAxes);
        // Exact equality, so a scroll reporting both axes at once is not tracked.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        LogUtil.e("---dyConsumed--"+ dyConsumed+"----"+child.getVisibility()+"----"+child);
        // A downward scroll slides the button below the screen by its height plus its bottom
        // margin and shrinks it to zero. For example, height 56 with margin 16 moves it 72 pixels.
        // Its visibility is never changed.
        if (dyConsumed > 0) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int marginBottom = params.bottomMargin;
            child.animate().translationY(child.getHeight() + marginBottom).scaleX(0).scaleY(0).setInterpolator(new LinearInterpolator()).start();

        } else if (dyConsumed < 0) {
            // Any upward scroll restores position and scale; a zero dyConsumed changes nothing.
            child.animate().translationY(0).scaleX(1).scaleY(1).setInterpolator(new LinearInterpolator()).start();
        }
    }
}
