/*
 * Adapter callback for a bookmark's delete action: wraps the tapped tid in a one-element list and
 * shows a confirmation dialog before any delete is sent.
 */
package com.jaldezo.huaren.ui.activity.v2;

import androidx.appcompat.app.AlertDialog;

import com.jaldezo.huaren.adapter.v2.CollectListAdapter;

import java.util.ArrayList;

class CollectListActivity$2 implements CollectListAdapter.CollectListener {
    public final CollectListActivity activity;

    public CollectListActivity$2(final CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCollectClick(final int tid) {
        final ArrayList<Integer> tidList = new ArrayList<Integer>();
        tidList.add(tid);
        // Only the confirm button deletes; the cancel button has no listener, so it just closes
        // the dialog.
        new AlertDialog.Builder(this.activity.activity).setTitle("删除提醒").setMessage("确定删除").setPositiveButton("确定", new CollectListActivity$2$1(this, tidList)).setNegativeButton("不了", null).show();
    }
}
