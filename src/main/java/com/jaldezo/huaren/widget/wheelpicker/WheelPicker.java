/*
 * Draws up to five rows of items around a selected position and moves that position by dragging.
 * onMeasure sizes the height to five rows, each twice the text size. onDraw places each row
 * relative to the centre plus the drag offset. onTouchEvent adds the finger's travel to offset and
 * turns each half row of it into a one-item step, then on release clears the offset and reports
 * the item. position and offset are the state that drawing and touch share.
 */
package com.jaldezo.huaren.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: five rows, the middle one selected. Dragging moves the selection
 * row by row; the listener hears the item selected when the finger lifts.
 */
public class WheelPicker extends View implements IWheelPicker, IDebug {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private OnItemSelectedListener listener;
    private int position;
    private int selectedTextColor = Color.BLACK;
    private float textSize;
    private boolean curved;
    /**
     * Pixels the wheel is dragged past the settled position; while moving it stays within half a
     * row except at the first or last item, and it returns to 0 on release.
     */
    private float offset;
    private float lastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 18sp in pixels; scaledDensity includes the user's font scale.
        textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setData(List data) {
        this.data = data;
        // Clamps the old position into the new list: with 3 items a position of 7 becomes 2, and
        // an empty list gives max(0, -1) = 0.
        position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stored as given; onDraw skips any row whose index falls outside the list.
     */
    public void setSelectedItemPosition(int position) {
        this.position = position;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return position;
    }

    /**
     * size is taken as pixels, unlike the constructor's scaled 18sp; requestLayout is needed
     * because row height, and so the measured height, derives from it.
     */
    public void setItemTextSize(int size) {
        textSize = size;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    /** Rows away from the middle are drawn smaller, as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    private float rowHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for five rows: a textSize of 54 px gives rowHeight 108 and a request of 540,
        // which resolveSize limits by the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int index = position + row;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            // When curved, text shrinks 15% per row away from the middle, so rows ±1 are at 85%
            // and rows ±2 at 70%.
            paint.setTextSize(curved ? textSize * (1 - 0.15f * Math.abs(row)) : textSize);
            paint.setColor(row == 0 ? selectedTextColor : Color.GRAY);
            // Subtracting half of descent plus ascent (ascent is negative) lowers the baseline so
            // the glyphs centre on the row's line.
            float y = center + row * rowHeight() + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of downward travel steps to the previous item and gives back a
                // full row: with rowHeight 100 and offset 130, position drops by one and offset
                // becomes 30. At the first item the offset keeps growing.
                while (offset > rowHeight() / 2 && position > 0) {
                    position--;
                    offset -= rowHeight();
                }
                while (offset < -rowHeight() / 2 && position < data.size() - 1) {
                    position++;
                    offset += rowHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // Fires on every lift or cancel, even when the position did not change; the size
                // check skips an empty list.
                if (listener != null && position < data.size()) {
                    listener.onItemSelected(this, data.get(position), position);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
