/*
 * Turns a list of SearchBean results into item_search rows. onCreateViewHolder inflates the row
 * and caches its views in a SearchHolder. onBindViewHolder then fills author, post time, title,
 * replies and views from the bean at that position. On every bind it hides both icons, sets text
 * sizes from the stored font_size preference, and attaches a click listener that opens
 * TopicDetailAcivityV2 with the result's tid and fid.
 */
package com.jaldezo.huaren.adapter;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.SearchBean;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so the row count and contents
     * follow that list.
     */
    public final List<SearchBean> items;

    public SearchAdapter(ArrayList<SearchBean> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SearchHolder instances.
        SearchHolder searchHolder = (SearchHolder) holder;
        TextView authorText = searchHolder.authorText;
        // Concatenating with "" turns any value into text, so a null field shows as the word null.
        authorText.setText("" + items.get(position).getTopicAuthorUserName());
        String postTimeValue = "" + items.get(position).getTopicPostTime();
        TextView postTimeText = searchHolder.postTimeText;
        postTimeText.setText(postTimeValue);
        String titleValue = "" + items.get(position).getTopicTitle();
        TextView titleText = searchHolder.titleText;
        titleText.setText(titleValue);
        String repliesValue = "" + items.get(position).getReplies();
        TextView repliesText = searchHolder.repliesText;
        repliesText.setText(repliesValue);
        // Both icons are set to GONE on each bind, so no bound row shows a badge or status icon.
        searchHolder.badgeIcon.setVisibility(View.GONE);
        // The listener reads items at the position captured when the row was bound, so it opens
        // whichever result sits at that index at click time.
        searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(searchHolder.itemView.getContext(), TopicDetailAcivityV2.class);
                // The topic id and forum id travel as the extras tid and fid, and the activity is
                // started from the row's own context.
                intent.putExtra("tid", items.get(position).getTid());
                intent.putExtra("fid", items.get(position).getForumId());
                searchHolder.itemView.getContext().startActivity(intent);
            }
        });
        searchHolder.statusIcon.setVisibility(View.GONE);
        String viewsValue = "" + items.get(position).getViews();
        TextView viewsText = searchHolder.viewsText;
        viewsText.setText(viewsValue);
        // text sizes follow the user's font size setting (1 = smallest, 4 = largest)
        int fontSize = PreferenceUtil.getInstance().preference.getInt("font_size", 1);
        // Each level keeps the same spread: title largest, post time one sp below the other texts.
        // For example, level 3 gives title 18sp, author, replies and views 15sp, and time 14sp. A
        // value outside 1 to 4 sets nothing, so the views keep their current sizes, which on a
        // recycled row are those from its previous bind.
        if (fontSize != 1) {
            if (fontSize != 2) {
                if (fontSize != 3) {
                    if (fontSize == 4) {
                        authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                        postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.0F);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0F);
                        repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                        viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    }
                } else {
                    authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                    postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                    viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                }
            } else {
                authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            }
        } else {
            authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved against it.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_search, group, false);
        SearchHolder searchHolder = new SearchHolder(view);
        // Each view is found once here and kept on the holder, so binding does no lookups.
        searchHolder.authorText = (TextView) view.findViewById(R.id.user_name_text);
        searchHolder.postTimeText = (TextView) view.findViewById(R.id.post_time_text);
        searchHolder.titleText = (TextView) view.findViewById(R.id.topic_title_text);
        searchHolder.repliesText = (TextView) view.findViewById(R.id.reply_text);
        searchHolder.badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
        searchHolder.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        searchHolder.viewsText = (TextView) view.findViewById(R.id.view_text);
        return searchHolder;
    }

    /**
     * Plain cache of row views; its fields stay null until onCreateViewHolder fills them right
     * after construction.
     */
    public class SearchHolder extends RecyclerView.ViewHolder {
        public TextView authorText;
        public TextView postTimeText;
        public TextView repliesText;
        public TextView titleText;
        public ImageView badgeIcon;
        public ImageView statusIcon;
        public TextView viewsText;

        public SearchHolder(View view) {
            super(view);
        }
    }

}
