// Stands in for com.adam.swipetoloadlayout.SwipeToLoadLayout (a SwipeToLoadLayout library fork): wraps its
// @id/swipe_target child; pulling down at the top refreshes, pulling up at the end (or scrolling a RecyclerView
// target to its end) loads more. A small spinner shows at the top / bottom while either runs.
package com.adam.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loadingMore, refreshEnabled = true;
    private View target;
    private ProgressBar header, footer;
    private final int touchSlop, triggerDistance;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up, 0 none

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = findViewById(com.jaldezo.huaren.R.id.swipe_target);
        if (target == null) target = getChildAt(0);
        if (scrollable() instanceof RecyclerView) {
            ((RecyclerView) scrollable()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    // Starting a load when the list comes to rest at its end is this stub's own
                    // behaviour; the library's layout does not load more on scroll by itself.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) setLoadingMore(true);
                }
            });
        }
        header = spinner(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = spinner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /** The view whose scroll position decides the pulls: the target, or the list a wrapper target holds. */
    private View scrollable() {
        if (target instanceof ViewGroup && !(target instanceof RecyclerView) && ((ViewGroup) target).getChildCount() > 0) {
            return ((ViewGroup) target).getChildAt(0);
        }
        return target;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (refreshing || loadingMore || !refreshEnabled || refreshListener == null) return;
            refreshing = true;
            show(header, true);
            // Here onRefresh runs at once inside this call; the library's layout first scrolls its
            // header into place and calls onRefresh when that scroll ends.
            refreshListener.onRefresh();
        } else {
            refreshing = false;
            show(header, false);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore) {
            if (refreshing || loadingMore || loadMoreListener == null) return;
            loadingMore = true;
            show(footer, true);
            loadMoreListener.onLoadMore();
        } else {
            loadingMore = false;
            show(footer, false);
        }
    }

    private void show(View spinner, boolean visible) {
        if (spinner != null) spinner.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Decides whether a vertical move of dy starts a pull; returns true when it does. */
    private boolean startDrag(float dy) {
        View v = scrollable();
        if (v == null || refreshing || loadingMore) return false;
        if (dy > touchSlop && refreshEnabled && refreshListener != null && !v.canScrollVertically(-1)) drag = 1;
        else if (dy < -touchSlop && loadMoreListener != null && !v.canScrollVertically(1)) drag = -1;
        return drag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            return startDrag(ev.getY() - downY);
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0 && !startDrag(dy)) return true;
                if (target != null) target.setTranslationY(drag > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (target != null) target.setTranslationY(0);
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && drag * dy / 2 >= triggerDistance;
                if (far && drag > 0) setRefreshing(true);
                else if (far && drag < 0) setLoadingMore(true);
                drag = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
