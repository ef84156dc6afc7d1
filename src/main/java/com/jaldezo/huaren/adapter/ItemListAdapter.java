/*
 * Shows a forum topic list that mixes topic rows with banner ad rows. getItemViewType maps each
 * ItemListBean's own view type to an adapter type. onCreateViewHolder then builds either an
 * ItemHolder with its cached views or an AdHolder whose ad is requested at once, and
 * onBindViewHolder fills only ItemHolders. Topic rows read two preferences at each bind, one for
 * thumbnails and one for text size, and open either the image viewer or the topic detail screen
 * when tapped.
 */
package com.jaldezo.huaren.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.ItemListBean;
import com.jaldezo.huaren.ui.activity.ImageViewerActivity;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter view type for topic rows, fixed at 1; any other type produced by getItemViewType, in
     * practice 0, means an ad row.
     */
    public final int itemViewType;
    /**
     * ItemListBean entries, shared with the caller's list object since the constructor only
     * assigns it.
     */
    public final List items;

    public ItemListAdapter(ArrayList list) {
        itemViewType = 1;
        items = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Compares against itemViewType rather than a literal so that this check and the mapping
        // in getItemViewType agree.
        if (i == itemViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list,viewGroup,false);
            ItemHolder itemHolder = new ItemHolder(view);
            itemHolder.author= (TextView) view.findViewById(R.id.recycler_author);
            itemHolder.lastPostTime = (TextView) view.findViewById(R.id.last_post_time);
            itemHolder.title= (TextView) view.findViewById(R.id.recycler_tittle);
            itemHolder.replyCount = (TextView) view.findViewById(R.id.reply_count);
            itemHolder.imageView = (ImageView) view.findViewById(R.id.img_touxiang);
            itemHolder.avatarView = (ImageView) view.findViewById(R.id.recycler_avatar);
            itemHolder.viewCount = (TextView) view.findViewById(R.id.view_count);
            return itemHolder;
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adview_layout,viewGroup,false);
            AdHolder adHolder = new AdHolder(view);
            AdView mAdView = view.findViewById(R.id.adview);
            // The ad request is made once, when the holder is created; binding never touches an
            // AdHolder, so a recycled ad row keeps the ad it already loaded.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            return adHolder;
        }
    }

    /**
     * The bean's view type is inverted: bean type 0, a normal topic, becomes adapter type 1 and
     * builds an ItemHolder, while bean type 1, an ad, or any other value becomes 0 and builds an
     * AdHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //0-是正常条目，1-是广告条目
        if (((ItemListBean) items.get(position)).getViewType() == 0) {
            return itemViewType;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows fall through with nothing to bind.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The empty-string prefix converts each field to text, so a null value shows as
            // "null".
            String author = ""+((ItemListBean)items.get(position)).getAuthor();
            itemHolder.author.setText(author);
            String lastPostTime = "" + ((ItemListBean)items.get(position)).getLast_post_time();
            itemHolder.lastPostTime.setText(lastPostTime);
            String title = "" + ((ItemListBean)items.get(position)).getTitle();
            itemHolder.title.setText(title);
            String replyCount = "" + ((ItemListBean)items.get(position)).getReply_count();
            itemHolder.replyCount.setText(replyCount);
            // The thumbnail appears only when the list_image_show preference (default true) is on
            // and the bean has at least one URL; only the first URL is loaded. Otherwise the view
            // is hidden, so a recycled row cannot show an earlier topic's image.
            if (PreferenceUtil.getInstance().preference.getBoolean("list_image_show",true) && ((ItemListBean)items.get(position)).getImg_url() != null &&((ItemListBean)items.get(position)).getImg_url().size() > 0) {
                itemHolder.imageView.setVisibility(View.VISIBLE);
                Glide.with(itemHolder.itemView.getContext()).load(((ItemListBean)items.get(position)).getImg_url().get(0)).into(itemHolder.imageView);
            } else {
                itemHolder.imageView.setVisibility(View.GONE);
            }

            // Opens the image viewer with the first thumbnail URL, reading the bean again at tap
            // time with the position bound here.
            itemHolder.imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Context context=itemHolder.itemView.getContext();
                    Intent mIntent = new Intent(context, ImageViewerActivity.class);
                    mIntent.putExtra("url",((ItemListBean)items.get(position)).getImg_url().get(0));
                    itemHolder.itemView.getContext().startActivity(mIntent);
                }
            });
            // A tap elsewhere on the row opens the topic detail screen with the topic id as "tid"
            // and the forum id as "fid".
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context=itemHolder.itemView.getContext();
                    Intent intent = new Intent(context, TopicDetailAcivityV2.class);
                    intent.putExtra("tid",((ItemListBean)items.get(position)).getTopic_id());
                    intent.putExtra("fid",((ItemListBean)items.get(position)).getFid());
                    itemHolder.itemView.getContext().startActivity(intent);
                }
            });
            // The avatar is loaded at every bind and cropped to a circle by Glide's
            // circleCropTransform.
            Glide.with(itemHolder.itemView.getContext()).load(((ItemListBean)items.get(position)).getUser_avatar_url()).apply(RequestOptions.circleCropTransform()).into(itemHolder.avatarView);
            String viewCount = "" + ((ItemListBean)items.get(position)).getView_count();
            itemHolder.viewCount.setText(viewCount);

            // The font_size preference, default 1, picks one of four sp sets; for example, level 2
            // gives a 17sp title, 14sp author, reply and view counts, and a 13sp time. Any other
            // value skips the switch, so the text keeps the sizes from the layout or from this
            // holder's previous bind.
            switch (PreferenceUtil.getInstance().preference.getInt("font_size",1)) {
                case 1:
                    itemHolder.author.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    itemHolder.lastPostTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    itemHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    itemHolder.replyCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    itemHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    break;
                case 2:
                    itemHolder.author.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    itemHolder.lastPostTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                    itemHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                    itemHolder.replyCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    itemHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    break;
                case 3:
                    itemHolder.author.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    itemHolder.lastPostTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    itemHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                    itemHolder.replyCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    itemHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    break;
                case 4:
                    itemHolder.author.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    itemHolder.lastPostTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                    itemHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
                    itemHolder.replyCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    itemHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    break;
            }

        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Caches the topic row's views, which are looked up once in onCreateViewHolder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView replyCount;
        public TextView author;
        public TextView lastPostTime;
        public TextView viewCount;
        public ImageView imageView;
        public ImageView avatarView;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds an ad row and keeps no fields, because nothing is bound to it later.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
