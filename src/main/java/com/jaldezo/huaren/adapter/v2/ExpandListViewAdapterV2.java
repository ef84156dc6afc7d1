/*
 * Feeds a two-level ExpandableListView from cates: each CateBean is a group header and its
 * getSubCates() list supplies the child rows. Group rows show the name with today's post count and
 * an open/closed arrow, and child rows show the subcategory name and a collect icon chosen from
 * isCollect(). Both row types reuse convertView through a holder kept in its tag. A tap on a
 * child's icon passes the group and child indexes to listener. The adapter does not change
 * isCollect itself, so the receiver has to update the bean and refresh the list before the icon
 * changes.
 */
package com.jaldezo.huaren.adapter.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.CateBean;

import java.util.List;

public class ExpandListViewAdapterV2 extends BaseExpandableListAdapter {

    /**
     * Must be set before the list queries counts, and each entry's getSubCates() must be non-null
     * because getChildrenCount calls size() on it.
     */
    public List<CateBean> cates;
    /**
     * Optional; when it is null, taps on a child's collect icon are ignored.
     */
    public CollectListener listener;

    @Override
    public int getGroupCount() {
        return cates.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cates.get(groupPosition).getSubCates().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cates.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cates.get(groupPosition).getSubCates().get(childPosition);
    }

    /**
     * Ids are the categories' fids, so they stay with a category when cates is reordered.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return cates.get(groupPosition).getFid();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids also come from getFid, and hasStableIds below tells the widget that these ids
        // stay tied to the same item.
        return cates.get(groupPosition).getSubCates().get(childPosition).getFid();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;

        // With no recycled view, inflate one and store its found views in a holder on the tag, so
        // later recycled calls skip findViewById.
        if (convertView == null) {

            holder = new GroupViewHolder();

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_category_title, parent, false);

            holder.titleView = convertView.findViewById(R.id.tv_category_title);
            holder.arrowIcon = convertView.findViewById(R.id.iv_arrow_view);
            convertView.setTag(holder);
        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }

        // The clean name is followed by today's count in parentheses; a name A with 12 posts today
        // reads A(今日：12).
        holder.titleView.setText(cates.get(groupPosition).getCleanName() + "(今日：" + cates.get(groupPosition).getPostsCountToday() + ")");

        // The last group gets an INVISIBLE arrow rather than GONE, so it keeps its space and
        // titles line up with the other groups.
        if (groupPosition == cates.size() - 1) {

            holder.arrowIcon.setVisibility(View.INVISIBLE);
            holder.arrowIcon.setImageResource(R.drawable.ic_expand);
        } else {

            // Visibility is restored here because this may be a recycled view that last showed the
            // final group with a hidden arrow.
            holder.arrowIcon.setVisibility(View.VISIBLE);

            // ic_expand is shown while the group is open and ic_collapse while it is closed.
            if (isExpanded) {
                //展开
                holder.arrowIcon.setImageResource(R.drawable.ic_expand);
            } else {
                //收起
                holder.arrowIcon.setImageResource(R.drawable.ic_collapse);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        if (convertView == null) {

            holder = new ChildViewHolder();

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_category, parent, false);

            holder.nameView = convertView.findViewById(R.id.tv_category_name);
            holder.collectIcon = convertView.findViewById(R.id.iv_collect_state);
            convertView.setTag(holder);
        } else {

            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.nameView.setText(cates.get(groupPosition).getSubCates().get(childPosition).getCleanName() + "");

        //收藏
        if (cates.get(groupPosition).getSubCates().get(childPosition).isCollect()) {

            // Both branches set the image, so a recycled row never keeps the previous child's
            // icon.
            holder.collectIcon.setImageResource(R.drawable.ic_collect);
        } else {

            holder.collectIcon.setImageResource(R.drawable.ic_diy_collect);
        }

        //点击收藏
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    CateBean subCate = cates.get(groupPosition).getSubCates().get(childPosition);
                    // Only the positions are passed, so the receiver must resolve them against the
                    // same cates ordering this adapter shows.
                    listener.onChildCollectClick(groupPosition, childPosition);
                }
            }
        };

        // Setting the listener on every bind replaces the one left from the view's previous child.
        holder.collectIcon.setOnClickListener(clickListener);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks for every subcategory row.
        return true;
    }

    public class GroupViewHolder {

        public TextView titleView;
        public ImageView arrowIcon;
    }

    public class ChildViewHolder {

        public TextView nameView;
        public ImageView collectIcon;
    }

    public interface CollectListener {
        /**
         * The indexes point into cates and into that group's getSubCates() list.
         */
        void onChildCollectClick(int groupIndex, int childIndex);
    }
}
