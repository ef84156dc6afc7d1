/*
 * Adapter for an expandable list whose group rows are inflated from forum_group_item and child
 * rows from forum_child_item. Each new row view stores its holder as a tag, so a recycled
 * convertView skips both inflation and the findViewById lookups. Group and child ids are simply
 * their positions, hasStableIds reports true, and every child is selectable.
 */
package com.jaldezo.huaren.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldezo.huaren.R;

public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    @Override
    public int getGroupCount() {
        throw null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        throw null;
    }

    @Override
    public Object getGroup(int groupPosition) {
        throw null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        throw null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Example: the third group gets id 2; these ids are unique among groups only.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since the first child of every group gets 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated with attachToRoot false because the list view adds the returned view
            // itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_group_item,parent,false);
            holder.titleView = (TextView) convertView.findViewById(R.id.group_item_title);
            ImageView groupIconView = (ImageView) convertView.findViewById(R.id.group_icon);
            // The tag carries the holder to later calls that receive this view as convertView.
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        TextView tvTitle =holder.titleView;
        throw null;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_child_item,parent,false);
            // The root of forum_child_item is used directly as the TextView, so that layout must
            // be a bare TextView.
            holder.textView = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        TextView tvTitle =holder.textView;
        throw null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class GroupViewHolder {
        public TextView titleView;
    }

    public class ChildViewHolder {
        public TextView textView;
    }

}
