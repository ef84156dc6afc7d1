/*
 * Wraps SeekBar so a caller registers one callback that receives the Slider itself, the new
 * progress and whether the user moved it, while touch start and stop go unreported.
 */
package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 滑动条: a SeekBar (range from android:max) that reports each progress change and whether the user made it.
 */
public class Slider extends SeekBar {

    public interface OnSetProgressListener {
        void onProgressChanged(Slider slider, int progress, boolean actionByUser);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any OnSeekBarChangeListener set earlier, since a SeekBar holds only one, and the
     * listener is called on each change without a null check.
     */
    public void setOnSetProgressListener(final OnSetProgressListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(Slider.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
