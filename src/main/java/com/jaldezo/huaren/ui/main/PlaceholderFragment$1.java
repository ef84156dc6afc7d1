/*
 * Observer that writes each emitted value into the captured TextView; the value is cast to String,
 * so any other type throws ClassCastException.
 */
package com.jaldezo.huaren.ui.main;

import android.widget.TextView;

import androidx.lifecycle.Observer;

class PlaceholderFragment$1 implements Observer {
    public final TextView textView;

    public PlaceholderFragment$1(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object it) {
        this.textView.setText((String) it);
    }
}
