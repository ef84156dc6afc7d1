/*
 * Draws one anti-aliased filled circle centred in the view, its diameter equal to the thickness
 * set and its colour the paint's; each setter stores its value and redraws.
 */
package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画笔粗细预览: a dot as wide as the stroke, in the stroke's colour.
 */
public class ThicknessPreviewView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thickness;

    public ThicknessPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is half the thickness, so a thickness of 10 draws a dot 10 pixels wide.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, thickness / 2, paint);
    }
}
