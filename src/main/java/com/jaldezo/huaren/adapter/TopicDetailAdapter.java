/*
 * Creates rows for a topic's detail list in two view types. Type 1 inflates item_topic_detail and
 * looks up its author, time, floor, rich-text content, icon, poll and reply views. Any other type
 * inflates item_ad and starts loading a banner ad. getItemViewType reports 1 for every position,
 * and both holder classes keep only the row view.
 */
package com.jaldezo.huaren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.widget.richtext.RichText;

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Only viewType 1 builds a detail row; every other value falls through to the ad row
        // below.
        if (viewType == 1) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_topic_detail, group, false);
            DetailHolder holder = new DetailHolder(view);
            TextView authorText = (TextView) view.findViewById(R.id.user_name_text);
            TextView postTimeText = (TextView) view.findViewById(R.id.post_time_text);
            TextView floorText = (TextView) view.findViewById(R.id.floor_text);
            TextView likeText = (TextView) view.findViewById(R.id.title_text);
            RichText richText = (RichText) view.findViewById(R.id.content_text2);
            ImageView badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
            ImageView statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            // The poll views sit in the same detail layout as the post views, so every detail row
            // inflates both groups.
            TextView pollTotalText = (TextView) view.findViewById(R.id.total_text);
            TextView pollDeadlineText = (TextView) view.findViewById(R.id.deadline_text);
            TextView pollStatusText = (TextView) view.findViewById(R.id.poll_status_text);
            RecyclerView pollRecycler = (RecyclerView) view.findViewById(R.id.poll_recycler);
            LinearLayout pollVoteLayout = (LinearLayout) view.findViewById(R.id.poll_layout);
            TextView timeText = (TextView) view.findViewById(R.id.time_text);
            TextView modeText = (TextView) view.findViewById(R.id.mode_text);
            TextView resultText = (TextView) view.findViewById(R.id.result_text);
            TextView replyText = (TextView) view.findViewById(R.id.detail_reply_text);
            return holder;
        }
        // loadAd runs while the holder is being created, using a default AdRequest, so each newly
        // created ad holder issues its own request.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_ad, group, false);
        AdHolder adHolder = new AdHolder(view);
        ((AdView) view.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        return adHolder;
    }

    /**
     * Returns 1 whatever the position, and onCreateViewHolder maps that value to the detail
     * layout.
     */
    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    /**
     * Keeps no view references; the AdView is reached only inside onCreateViewHolder.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for type-1 rows; it stores only the row view handed to RecyclerView.ViewHolder.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {
        public DetailHolder(View view) {
            super(view);
        }
    }

    /**
     * Both listener interfaces here declare no methods.
     */
    public interface OnItemClickListener {
    }

    public interface VoteListener {
    }

}
