/*
 * Confirm-button handler of the delete dialog that hands the captured id list to the activity's
 * delete presenter; the activity, as that presenter's view, receives the outcome.
 */
package com.jaldezo.huaren.ui.activity.v2;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

class CollectListActivity$2$1 implements DialogInterface.OnClickListener {
    public final CollectListActivity$2 listener;
    public final List ids;

    public CollectListActivity$2$1(final CollectListActivity$2 listener, final ArrayList ids) {
        this.listener = listener;
        this.ids = ids;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, and the cast back to ArrayList holds because the
        // constructor only takes an ArrayList.
        this.listener.activity.deletePresenter.deleteBookmarks(this.listener.activity.activity, (ArrayList)this.ids);
    }
}
