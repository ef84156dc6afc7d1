/*
 * Fills a grid with the strings of the array_emotions resource, one per cell, and reuses a
 * recycled cell view when one is given.
 */
package com.jaldezo.huaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldezo.huaren.R;

public class GridEmotionAdapter extends BaseAdapter {
    public final String[] emotions;
    public final Context context;

    public GridEmotionAdapter(Context context) {
        this.context = context;
        // Loaded once, so the count and the cells reflect the resources as they were at
        // construction.
        this.emotions = context.getResources().getStringArray(R.array.array_emotions);
    }


    @Override
    public int getCount() {
        return emotions.length;
    }

    @Override
    public Object getItem(int position) {
        return emotions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of grid_emotion_item is cast to TextView below, so the layout must be a
            // bare TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_emotion_item, parent, false);
        }
        ((TextView) convertView).setText(emotions[position]);
        return convertView;
    }
}
