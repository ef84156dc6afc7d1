/*
 * Shows bookmarked topics in a RecyclerView, with one row per CollectBean in items showing its
 * title, bookmark time, poster and forum name. Tapping a row opens TopicDetailAcivityV2 with that
 * topic's tid and fid, while tapping the row's icon only reports the tid to the optional listener.
 * The caller sets items before the adapter is attached, because getItemCount reads its size
 * directly, and the caller also replaces that list and notifies the adapter.
 */
package com.jaldezo.huaren.adapter.v2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.CollectBean;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list whose index equals the adapter position; it must be non-null once the
     * RecyclerView asks for a count.
     */
    public List<CollectBean> items;
    /**
     * Optional; when it is null, icon taps do nothing.
     */
    public CollectListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while the parent
        // still resolves the layout params.
        View view = inflater.inflate(R.layout.item_collect_list, parent, false);

        CollectHolder holder = new CollectHolder(view);
        // Views are looked up once and cached on the holder, so binding never searches the row's
        // view tree again.
        holder.titleView = view.findViewById(R.id.tv_collect_title);
        holder.timeView = view.findViewById(R.id.tv_collect_time);
        holder.forumView = view.findViewById(R.id.tv_collect_forum);
        holder.posterView = view.findViewById(R.id.tv_collect_poster);
        holder.collectIcon = view.findViewById(R.id.iv_collect_icon);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final CollectHolder collectHolder = (CollectHolder) holder;

        // Appending "" turns each field into a String before setText, so a null value shows as the
        // text null.
        collectHolder.titleView.setText(items.get(position).getTitle() + "");

        String time = items.get(position).getBookmarkTime() + "";
        collectHolder.timeView.setText(time);

        String poster = items.get(position).getPoster() + "";
        collectHolder.posterView.setText(poster);

        String forum = items.get(position).getForumName() + "";
        collectHolder.forumView.setText(forum);

        // A fresh listener is set on every bind, replacing any listener left from the item this
        // holder showed before.
        collectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Context context = collectHolder.itemView.getContext();

                Intent intent = new Intent(context, TopicDetailAcivityV2.class);
                // The tid and fid are read from items when the click happens, using the position
                // captured at bind time.
                intent.putExtra("tid", items.get(position).getTid());
                intent.putExtra("fid", items.get(position).getFid());

                context.startActivity(intent);
            }
        });

        // The icon has its own click listener, so a tap on it is consumed there and does not also
        // open the topic.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onCollectClick(items.get(position).getTid());
                }
            }
        };

        collectHolder.collectIcon.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CollectHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timeView;
        public TextView forumView;
        public TextView posterView;
        public ImageView collectIcon;

        public CollectHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface CollectListener {
        /**
         * Receives the tid of the row whose icon was tapped.
         */
        void onCollectClick(int tid);
    }
}
