/*
 * Drives a RecyclerView from a list of Visitable items. Each item names its own view type through
 * the shared TypeFactory. The adapter inflates that type as a layout resource, the factory builds
 * the matching AdamBaseHolder, and that holder's bind receives the item. The list is stored as
 * given and not copied, so later changes to it appear only after the usual notify calls.
 */
package com.jaldezo.huaren.multitype;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.adapter.v2.factory.HomeTypeFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Every element must implement Visitable, or the casts in getItemViewType and onBindViewHolder
     * throw ClassCastException.
     */
    public final List items;
    public final TypeFactory typeFactory;

    public MultiTypeAdapter(HomeTypeFactory typeFactory, ArrayList items) {
        this.items = items;
        this.typeFactory = typeFactory;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final int getItemViewType(int position) {
        return ((Visitable) items.get(position)).type(typeFactory);
    }

    @SuppressLint("InflateParams")
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 即布局 id
        View view = View.inflate(parent.getContext(), viewType, null);
        // The holder returned here must be an AdamBaseHolder, because onBindViewHolder casts to
        // that type before binding.
        return typeFactory.createViewHolder(viewType, view);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AdamBaseHolder) holder).bind((Visitable) items.get(position));
    }
}
