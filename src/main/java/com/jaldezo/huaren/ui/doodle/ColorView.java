/*
 * Fills its padded area with one solid color, as a preview swatch. When XML attributes are
 * present, the starting color is the first entry of singleAttrAlt, defaulting to black. Otherwise
 * it is black. setColor triggers a redraw only when the value actually changes.
 */
package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaldezo.huaren.R;

/**
 * 画笔颜色
 */
public class ColorView extends View {

  public int color;

  public ColorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.singleAttrAlt);
      setColor(ta.getColor(0, Color.BLACK));
      ta.recycle();
    } else {
      color = Color.BLACK;
    }
  }

  public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.singleAttrAlt);
      setColor(ta.getColor(0, Color.BLACK));
      ta.recycle();
    } else {
      color = Color.BLACK;
    }
  }

  public int getColor() {
    return color;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Clipping to the area inside the padding keeps drawColor from painting over the padding.
    // restoreToCount then removes the clip before the canvas is used further.
    final int count = canvas.save();
    canvas.clipRect(
        getPaddingLeft(),
        getPaddingTop(),
        getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    canvas.drawColor(color);
    canvas.restoreToCount(count);
  }

  public void setColor(int color) {
    // An unchanged color skips invalidate, so repeated calls with the same value cause no redraw.
    if (color != this.color) {
      this.color = color;
      invalidate();
    }
  }
}
