/*
 * Scroll listener for the category list that puts the activity's swipe layout into its
 * loading-more state once scrolling stops at the bottom.
 */
package com.jaldezo.huaren.ui.activity.v2;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

class CatelistActivity$1 extends RecyclerView.OnScrollListener {
    public final CatelistActivity activity;

    public CatelistActivity$1(final CatelistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // Idle at the bottom of the list: trigger load more
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
            // The activity registers itself as this layout's load-more listener, and that listener
            // requests the next page.
            this.activity.swipeLayout.setLoadingMore(true);
        }
    }
}
