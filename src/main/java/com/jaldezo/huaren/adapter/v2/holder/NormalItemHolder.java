/*
 * Binds one topic row to a list item view. The constructor finds the six child views once and
 * keeps them in final fields, so bind only writes to them. bind sets the bean's poster, time,
 * title, replies and views as text and hides the image. It also sets a click that opens the topic
 * detail screen with the bean's tid, and sizes the text from the stored font_size preference.
 */
package com.jaldezo.huaren.adapter.v2.holder;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.ItemListBean;
import com.jaldezo.huaren.multitype.AdamBaseHolder;
import com.jaldezo.huaren.multitype.Visitable;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.util.PreferenceUtil;

public class NormalItemHolder extends AdamBaseHolder<ItemListBean> {
    public NormalItemHolder(View view) {
        super(view);
        this.posterText = (TextView) view.findViewById(R.id.poster);
        this.postTimeText = (TextView) view.findViewById(R.id.postTime);
        this.titleText = (TextView) view.findViewById(R.id.title);
        this.repliesText = (TextView) view.findViewById(R.id.replies);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.viewsText = (TextView) view.findViewById(R.id.views);
    }

    public final TextView posterText;
    public final TextView postTimeText;
    public final TextView titleText;
    public final TextView repliesText;
    public final ImageView imageView;
    public final TextView viewsText;

    @Override
    public final void bind(final Visitable visitable) {
        ItemListBean bean = (ItemListBean) visitable;
        // Each value is concatenated with "", so a number shows as its digits and a null shows as
        // the text "null".
        posterText.setText(bean.getPoster() + "");
        postTimeText.setText(bean.getPostTime() + "");
        titleText.setText(bean.getTitle() + "");
        repliesText.setText(bean.getReplies() + "");
        // The image view is hidden on every bind, so no row bound by this holder displays it.
        imageView.setVisibility(View.GONE);
        viewsText.setText(bean.getViews() + "");
        // A new listener replaces the previous one on each bind, so a recycled row opens the topic
        // of the bean bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), TopicDetailAcivityV2.class);
                intent.putExtra("tid", bean.getTid());
                itemView.getContext().startActivity(intent);
            }
        });

        PreferenceUtil mPreferenceUtil = PreferenceUtil.getInstance();
        // font_size picks one of four size sets and reads as 1 when the key is absent. In levels 1
        // to 3 each step adds 1sp to every field: for level 2 the title is 17sp, poster, replies
        // and views are 14sp, and the time is 13sp.
        int i = mPreferenceUtil.preference.getInt("font_size", 1);
        switch (i) {
            case 1: {
                posterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
            break;
            case 2: {
                posterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            break;
            case 3: {
                posterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            break;
            // Level 4 jumps further: the title goes to 28sp, the time to 19sp and the other fields
            // to 20sp.
            case 4: {
                posterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                postTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                viewsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
            break;
            // Any value outside 1 to 4 changes no sizes, leaving whatever sizes the views already
            // had.
            default:
                break;
        }
    }
}
