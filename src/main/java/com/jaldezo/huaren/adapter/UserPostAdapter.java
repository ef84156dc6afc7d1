/*
 * Lists UserPostBean entries as item_user_post rows showing title, last post time, reply count and
 * view count. Tapping a row opens TopicDetailAcivityV2 with that entry's tid and fid.
 * onCreateViewHolder caches the four text views on a UserPostHolder, which onBindViewHolder fills
 * from the bean at each position.
 */
package com.jaldezo.huaren.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.UserPostBean;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.util.List;

public class UserPostAdapter extends RecyclerView.Adapter {

    /**
     * Public and set by no constructor, so it must be assigned before the RecyclerView asks for a
     * count, or getItemCount throws on null.
     */
    public List<UserPostBean> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserPostHolder postHolder = (UserPostHolder) holder;
        TextView titleText = postHolder.titleText;
        titleText.setText(items.get(position).getTitle() + "");
        // Each value is turned into text by appending "", so a null field shows as the word null.
        String postTimeValue = items.get(position).getLastPostTime() + "";
        /* 发帖时间 last post time */
        postHolder.lastPostTimeText.setText(postTimeValue);
        String replyCountValue = items.get(position).getReplyCount() + "";
        postHolder.replyCountText.setText(replyCountValue);
        String viewCountValue = items.get(position).getViewCount() + "";
        postHolder.viewCountText.setText(viewCountValue);
        // The click reads items at the position captured at bind time, so it opens whatever entry
        // sits at that index when tapped.
        postHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(postHolder.itemView.getContext(), TopicDetailAcivityV2.class);
                intent.putExtra("tid", items.get(position).getTid());
                intent.putExtra("fid", items.get(position).getFid());
                postHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_user_post, group, false);
        UserPostHolder postHolder = new UserPostHolder(view);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        postHolder.titleText = titleText;
        // Holder field names differ from the layout ids: lastPostTimeText is post_time_text,
        // viewCountText is view_text, and replyCountText is reply_text.
        postHolder.lastPostTimeText = (TextView) view.findViewById(R.id.post_time_text);
        postHolder.viewCountText = (TextView) view.findViewById(R.id.view_text);
        postHolder.replyCountText = (TextView) view.findViewById(R.id.reply_text);
        return postHolder;
    }

    public class UserPostHolder extends RecyclerView.ViewHolder {
        public TextView lastPostTimeText;
        public TextView replyCountText;
        public TextView titleText;
        public TextView viewCountText;

        public UserPostHolder(View view) {
            super(view);
        }
    }

}
