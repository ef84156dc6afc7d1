// Stands in for com.adam.swipetoloadlayout.OnRefreshListener (SwipeToLoadLayout library): called when a refresh starts.
package com.adam.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
