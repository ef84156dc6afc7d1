package com.jaldezo.huaren.ui.doodle;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * 动画效果
 */
public class AnimationUtils {

    /** 以最大速度开始并逐渐减速 */
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator =
            new LinearOutSlowInInterpolator();

    /** 逐渐加速直至结束 */
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator =
            new FastOutLinearInInterpolator();
}
