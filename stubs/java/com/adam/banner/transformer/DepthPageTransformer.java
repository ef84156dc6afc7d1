// Stands in for com.adam.banner.transformer.DepthPageTransformer (banner library): the leaving page fades and
// shrinks in place while the next one slides over it.
package com.adam.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        boolean leaving = position > 0 && position < 1;
        float scale = leaving ? 0.75f + 0.25f * (1 - position) : 1;
        page.setAlpha(position <= -1 || position >= 1 ? 0 : leaving ? 1 - position : 1);
        page.setTranslationX(leaving ? page.getWidth() * -position : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
