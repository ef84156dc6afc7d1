/*
 * Binds a thread's posts into RecyclerView rows and turns taps on each row's buttons into
 * callbacks on two listener interfaces that the host supplies. The public fields posts,
 * filterUserId, hasPoll and poll are shared state that every bind and click reads, so the host
 * sets them before rows are drawn. onCreateViewHolder inflates one layout and caches its views in
 * a DetailHolder. onBindViewHolder fills those views from the PostBean at the row's position,
 * shows the poll block only on the first row, wires the click handlers, and sets text sizes from
 * the stored font preference.
 */
package com.jaldezo.huaren.adapter.v2;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adam.com.baselib.util.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.adapter.VoteAdapter;
import com.jaldezo.huaren.bean.v2.PollInfoBean;
import com.jaldezo.huaren.bean.v2.PollOptionsBean;
import com.jaldezo.huaren.bean.v2.PostBean;
import com.jaldezo.huaren.ui.activity.ImageViewerActivity;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.widget.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapterV2 extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to PostBean wherever they are read. It must be non-null
     * before the RecyclerView asks for the item count or binds a row, and its order is the row
     * order.
     */
    public List posts;
    public OnItemClickListener itemClickListener;
    public VoteListener voteListener;
    /**
     * When above zero, the filter button reads "查看全部" and its click reports uid 0. At zero or
     * below it reads "只看该用户" and reports the poster's id.
     */
    public int filterUserId;
    /**
     * The poll block needs this flag to be true and poll to have both options and settings, and
     * even then it appears only on row 0.
     */
    public boolean hasPoll;
    public PollInfoBean poll;

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses this single layout because getItemViewType isn't overridden. Passing
        // false for attachToRoot leaves adding the view to the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_test2, parent, false);
        // Each view is looked up once here and kept in the holder, so a bind on scroll needs no
        // findViewById calls.
        DetailHolder holder = new DetailHolder(inflate);
        holder.posterName = inflate.findViewById(R.id.item_detail_poster_name_tv);
        holder.postTime = inflate.findViewById(R.id.item_detail_post_time_tv);
        holder.optionsButton = inflate.findViewById(R.id.topic_detail_item_rl_options_button);
        holder.content = inflate.findViewById(R.id.item_detail_content_tv);
        holder.avatar = inflate.findViewById(R.id.item_detail_avatar_iv);
        holder.replyButton = inflate.findViewById(R.id.tv_item_reply_button);
        holder.filterButton = inflate.findViewById(R.id.tv_item_view_filter_button);
        holder.deleteButton = inflate.findViewById(R.id.tv_item_delete_button);
        holder.pollOptionList = inflate.findViewById(R.id.recycle_vote);
        holder.pollLayout = inflate.findViewById(R.id.llayout_vote);
        holder.pollExpiration = inflate.findViewById(R.id.txt_vote_time);
        holder.voteButton = inflate.findViewById(R.id.tv_vote_button);
        holder.pollVoteCount = inflate.findViewById(R.id.txt_vote_count);
        holder.quoteButton = inflate.findViewById(R.id.tv_item_quote_button);
        holder.praiseButton = inflate.findViewById(R.id.tv_item_praise_button);
        holder.devalueButton = inflate.findViewById(R.id.tv_item_devalue_button);
        holder.shareButton = inflate.findViewById(R.id.tv_item_share_button);

        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns only DetailHolder instances.
        DetailHolder viewHolder = (DetailHolder) holder;
        String floor = "";
        int floorNum = 0;
        if (position != posts.size()) {
            // The floor shown is the post's own layer, so it stays right after a jump or a prepend.
            floorNum = position + 1;
            // A post whose layer is 12 gets "#12", which is shown after the post time, as in
            // "<time> #12".
            floor = "#" + ((PostBean) posts.get(position)).getLayer();
        }

        // The delete button shows only when the stored "user_id" (0 when unset) equals the post's
        // poster id. Both branches set visibility because a recycled holder keeps whatever the
        // previous row left.
        if (PreferenceUtil.getInstance().preference.getInt("user_id", 0) == ((PostBean) posts.get(position)).getPosterId()) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        if (filterUserId > 0) {
            viewHolder.filterButton.setText("查看全部");
        } else {
            viewHolder.filterButton.setText("只看该用户");
        }

        int finalFloorNum = floorNum;

        // Every part of this condition is checked before poll settings are dereferenced below. The
        // else branch hides the block again for recycled holders that once showed row 0.
        if (position == 0 && hasPoll && poll != null && poll.getPollOptions() != null && poll.getPollSetting() != null) {
            viewHolder.pollOptionList.setVisibility(View.VISIBLE);
            viewHolder.pollLayout.setVisibility(View.VISIBLE);
            //投票截止时间
            viewHolder.pollExpiration.setText("投票截止时间：" + poll.getPollSetting().getExpiration());
            //已有人参与投票
            viewHolder.pollVoteCount.setText("已有" + poll.getPollSetting().getSumVotesCount() + "人参与投票");

            // The total is summed from each option's vote count rather than taken from the
            // settings. For options with 3, 5 and 0 votes, the adapter gets 8, and it gets 0 when
            // no option has votes.
            int sumOptionCount = 0;
            List<PollOptionsBean> pollOptions = poll.getPollOptions();
            for (int i = 0; i < pollOptions.size(); i++) {
                int count = pollOptions.get(i).getVotesCount();
                sumOptionCount += count;
            }
            // A new VoteAdapter is built on every bind of row 0, so any choices held in it last
            // only until the row is rebound.
            VoteAdapter voteAdapter = new VoteAdapter(pollOptions);
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
            voteAdapter.maxSelections = poll.getPollSetting().getMaxChoices();
            voteAdapter.showResults = sumOptionCount;
            // Messages from the option list are passed unchanged to voteListener, and are dropped
            // if no listener is set.
            voteAdapter.listener = new VoteAdapter.VoteItemListener() {

                @Override
                public void onMessage(@NonNull String message) {
                    if (voteListener != null) {
                        voteListener.onOptionClick("" + message);
                    }
                }
            };
            View.OnClickListener submitClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voteListener != null) {
                        // The selection is read at tap time, so it reflects the choices made since
                        // the last bind.
                        ArrayList selectedIds = voteAdapter.selectedIds;
                        poll.getPollSetting().getPollId();
                        voteListener.onVoteSubmit(selectedIds);
                    }
                }
            };
            viewHolder.voteButton.setOnClickListener(submitClickListener);

            viewHolder.pollOptionList.setLayoutManager(layoutManager);
            viewHolder.pollOptionList.setAdapter(voteAdapter);
        } else {
            viewHolder.pollOptionList.setVisibility(View.GONE);
            viewHolder.pollLayout.setVisibility(View.GONE);
        }
        viewHolder.posterName.setText("" + ((PostBean) posts.get(position)).getPoster());
        viewHolder.postTime.setText(((PostBean) posts.get(position)).getPostTime() + " " + floor);
        viewHolder.content.setRichText(((PostBean) posts.get(position)).getMessage());
        // Glide loads the avatar as a string into the avatar view with a circular crop, and the
        // request is tied to the row's context.
        Glide.with(viewHolder.itemView.getContext())
                .load("" + ((PostBean) posts.get(position)).getPosterBean().getAvatar())
                .circleCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.avatar);

        // The handler's position parameter is the tapped image's index in urlList, not the row
        // position. The viewer gets that URL under "url" and the whole list under "images".
        viewHolder.content.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void onImageClick(ArrayList urlList, int position) {
                for (int i = 0; i < urlList.size(); i++) {
                    LogUtil.e("url" + i + ":" + urlList.get(i));
                }
                LogUtil.e("now" + position);
                Intent intent = new Intent(viewHolder.itemView.getContext(), ImageViewerActivity.class);
                intent.putExtra("url", (String) urlList.get(position));
                intent.putStringArrayListExtra("images", urlList);
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
        String praiseText = "" + ((PostBean) posts.get(position)).getPraiseCount();
        viewHolder.praiseButton.setText(praiseText);

        String devalueText = "" + ((PostBean) posts.get(position)).getDevalueCount();
        viewHolder.devalueButton.setText(devalueText);


        // Each click handler captures the position at bind time and reads posts when tapped. If
        // posts changes without a rebind, the tap reaches whatever post now sits at that index.
        View.OnClickListener replyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onReplyClick((PostBean) posts.get(position));
                }
            }
        };
        viewHolder.replyButton.setOnClickListener(replyListener);

        View.OnClickListener filterListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onViewFilterClick((PostBean) posts.get(position),
                            (filterUserId > 0) ? 0 : ((PostBean) posts.get(position)).getPosterId());
                }
            }
        };
        viewHolder.filterButton.setOnClickListener(filterListener);

        View.OnClickListener deleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onDeleteClick((PostBean) posts.get(position));
                }
            }
        };
        viewHolder.deleteButton.setOnClickListener(deleteListener);

        View.OnClickListener avartarListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    PostBean involvedUserBean = (PostBean) posts.get(position);
                }
            }
        };
        viewHolder.avatar.setOnClickListener(avartarListener);

        View.OnClickListener optionsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    PostBean involvedUserBean = (PostBean) posts.get(position);
                }
            }
        };
        viewHolder.optionsButton.setOnClickListener(optionsListener);

        View.OnClickListener praiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The row position is passed along with the post so the host can refresh just
                    // this row after the praise count changes.
                    itemClickListener.onPraiseClick((PostBean) posts.get(position), position);
                }
            }
        };
        viewHolder.praiseButton.setOnClickListener(praiseListener);

        View.OnClickListener devalueListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Mirrors praise: the post and its row position go to the host.
                    itemClickListener.onDevalueClick((PostBean) posts.get(position), position);
                }
            }
        };
        viewHolder.devalueButton.setOnClickListener(devalueListener);

        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    PostBean involvedUserBean = (PostBean) posts.get(position);
                    // Share reports no post, so the host decides what to share.
                    itemClickListener.onShareClick();
                }
            }
        };
        viewHolder.shareButton.setOnClickListener(shareListener);


        View.OnClickListener quoteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    try {
                        String msg = Html.fromHtml(((PostBean) posts.get(finalFloorNum - 1)).getMessage()).toString();
                        if (msg.length() > 15) {
                            msg = msg.substring(0, 14) + "...";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The host receives the post at this row to build the quote.
                    itemClickListener.onQuoteClick((PostBean) posts.get(position));
                }
            }
        };
        viewHolder.quoteButton.setOnClickListener(quoteListener);

        // The "font_size" preference defaults to 1. Values outside 1 to 4 change no sizes, so the
        // views keep their layout sizes or those a recycled holder last had. Only seven text views
        // are sized here; the praise, devalue and share buttons keep their layout size.
        switch (PreferenceUtil.getInstance().preference.getInt("font_size", 1)) {
            case 1:
                // Standard size: content at 16sp, names and buttons at 13sp, time one step
                // smaller.
                viewHolder.posterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewHolder.postTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                viewHolder.replyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewHolder.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewHolder.filterButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewHolder.quoteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // 标准
                break;
            case 2:
                // 大
                viewHolder.posterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewHolder.postTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                viewHolder.replyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewHolder.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewHolder.filterButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewHolder.quoteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                // 特大
                viewHolder.posterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewHolder.postTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                viewHolder.replyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewHolder.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewHolder.filterButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewHolder.quoteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 4:
                // 极大
                viewHolder.posterName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                viewHolder.postTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                viewHolder.replyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                viewHolder.deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                viewHolder.filterButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                viewHolder.quoteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }


    }

    /**
     * Host-side actions for a row's buttons. The pos arguments are the adapter position captured
     * when the row was bound.
     */
    public interface OnItemClickListener {
        void onReplyClick(PostBean involvedUserBean);

        /**
         * uid is the poster id to filter by, or 0 to clear the filter.
         */
        void onViewFilterClick(PostBean involvedUserBean, int uid);

        void onDeleteClick(PostBean involvedUserBean);

        void onPraiseClick(PostBean involvedUserBean, int pos);

        void onDevalueClick(PostBean involvedUserBean, int pos);

        void onShareClick();

        void onQuoteClick(PostBean involvedUserBean);
    }


    /**
     * Inner class whose fields are filled by onCreateViewHolder right after construction; the
     * constructor only hands the view to the base class.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {

        public TextView posterName; //发帖人昵称
        public TextView postTime; //发帖时间
        /**
         * Has a click handler, but no action reaches the host.
         */
        public TextView optionsButton;
        public RichText content; //帖子内容
        public ImageView avatar; //发帖人头像
        public TextView replyButton; //回复按钮
        public TextView filterButton;  //只看该用户/查看全部按钮
        public TextView deleteButton; //删除按钮，仅自己的帖子显示
        /**
         * List of poll options, given a fresh layout manager and VoteAdapter on each bind of row
         * 0.
         */
        public RecyclerView pollOptionList;
        public LinearLayout pollLayout;
        public TextView pollExpiration;
        public TextView voteButton;
        public TextView pollVoteCount;
        public TextView quoteButton;
        public TextView praiseButton;
        public TextView devalueButton;
        public TextView shareButton;

        /**
         * Takes only the inflated row view, and the fields are filled by onCreateViewHolder right
         * after.
         */
        public DetailHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        // The count is the whole list, so every element of posts becomes one row.
        return posts.size();
    }

    /**
     * 投票回调
     */
    public interface VoteListener {
        /**
         * Receives the message text forwarded from the VoteAdapter's listener.
         */
        void onOptionClick(String message);

        /**
         * Receives the VoteAdapter's selected option ids at the moment the vote button is tapped.
         */
        void onVoteSubmit(ArrayList selectedIds);
    }
}
