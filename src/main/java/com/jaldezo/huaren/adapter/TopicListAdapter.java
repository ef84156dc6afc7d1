/*
 * Shows MyTopicBean topics as item_topic_list rows with title, post time, replies and views.
 * Tapping a row opens TopicDetailAcivityV2 with that topic's tid and fid. onCreateViewHolder looks
 * up the four text views once and stores them on a TopicListHolder, which onBindViewHolder fills
 * for each position.
 */
package com.jaldezo.huaren.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.MyTopicBean;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter {

    /**
     * Public and set by no constructor, so it must be assigned before the RecyclerView asks for a
     * count, or getItemCount throws on null.
     */
    public List<MyTopicBean> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicListHolder topicListHolder = (TopicListHolder) holder;
        TextView titleText = topicListHolder.titleText;
        // Appending "" turns each value into text; a null title shows as the word null.
        titleText.setText(items.get(position).getTitle() + "");
        String postTimeValue = items.get(position).getPostTime() + "";
        /* 发帖时间 post time */
        topicListHolder.postTimeText.setText(postTimeValue);
        String repliesValue = items.get(position).getReplies() + "";
        topicListHolder.repliesText.setText(repliesValue);
        String viewValue = items.get(position).getViews() + "";
        topicListHolder.viewsText.setText(viewValue);
        // The click reads items at the position captured at bind time, so it opens the topic at
        // that index when tapped.
        topicListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(topicListHolder.itemView.getContext(), TopicDetailAcivityV2.class);
                intent.putExtra("tid", items.get(position).getTid());
                intent.putExtra("fid", items.get(position).getFid());
                topicListHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_topic_list, group, false);
        TopicListHolder holder = new TopicListHolder(view);
        // The holder's fields are set here, before it is returned, so binding can use them
        // directly.
        TextView textView = (TextView) view.findViewById(R.id.title_text);
        holder.titleText = textView;
        holder.postTimeText = (TextView) view.findViewById(R.id.post_time_text);
        holder.viewsText = (TextView) view.findViewById(R.id.view_text);
        holder.repliesText = (TextView) view.findViewById(R.id.reply_text);
        return holder;
    }

    public class TopicListHolder extends RecyclerView.ViewHolder {
        public TextView postTimeText;
        public TextView repliesText;
        public TextView titleText;
        public TextView viewsText;

        public TopicListHolder(View view) {
            super(view);
        }
    }
}
