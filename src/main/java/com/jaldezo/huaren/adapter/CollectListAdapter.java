/*
 * Shows a list of favourited topics in a RecyclerView. onCreateViewHolder inflates collect_item
 * and caches its four text views in a CollectHolder, and onBindViewHolder fills them from the
 * FavBean at the bound position. Tapping a row opens TopicDetailAcivityV2 for that topic. The
 * favorites list is a public field with no constructor to set it, so the caller must assign it
 * before the RecyclerView first asks for the item count.
 */
package com.jaldezo.huaren.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.FavBean;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    /**
     * Holds FavBean items, which are cast on each read; getItemCount dereferences it directly, so
     * it must be non-null whenever the adapter is attached.
     */
    public List favorites;

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectHolder collectHolder = (CollectHolder) holder;
        // Prefixing with an empty string turns any value, including a number or null, into text,
        // so a null title shows as "null".
        String string = "" + ((FavBean)favorites.get(position)).getTitle();
        collectHolder.titleView.setText(string);
        String string1 = "" + ((FavBean)favorites.get(position)).getFavtime();
        collectHolder.timeView.setText(string1);
        String string2 = "" + ((FavBean)favorites.get(position)).getReplyCount();
        collectHolder.replyCountView.setText(string2);
        String string3 = "" + ((FavBean)favorites.get(position)).getViewCount();
        collectHolder.viewCountView.setText(string3);
        collectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(collectHolder.itemView.getContext(), TopicDetailAcivityV2.class);
                // The topic's tid and fid go as extras under those keys; the list is read at click
                // time, using the position this row was bound with.
                intent.putExtra("tid",((FavBean)favorites.get(position)).getTid());
                intent.putExtra("fid",((FavBean)favorites.get(position)).getFid());
                collectHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View _v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collect_item,viewGroup,false);
        CollectHolder collectHolder = new CollectHolder(_v);
        collectHolder.titleView = (TextView) _v.findViewById(R.id.collect_title);
        collectHolder.timeView = (TextView) _v.findViewById(R.id.last_post_time);
        collectHolder.viewCountView = (TextView) _v.findViewById(R.id.view_count);
        collectHolder.replyCountView = (TextView) _v.findViewById(R.id.reply_count);
        return collectHolder;
    }

    public class CollectHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView viewCountView;
        public TextView replyCountView;

        public CollectHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
