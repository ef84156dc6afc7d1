// Stands in for com.adam.swipetoloadlayout.OnLoadMoreListener (SwipeToLoadLayout library): called when loading more starts.
package com.adam.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
