/*
 * Shows one user's posts in a paged list with pull-to-refresh and load-more. currentPage and
 * pageCount are shared between onLoadMore, onRefresh, showToast and showUserPosts. onLoadMore
 * moves currentPage forward, showUserPosts sets pageCount from the server and appends rows,
 * showToast moves back one page after a failure, and onRefresh resets both to 1. The adapter holds
 * the same posts list that the presenter's results are added to, so calling notifyDataSetChanged
 * is enough to redraw.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.R;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.UserPostAdapter;
import com.jaldezo.huaren.presenter.UserPostPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.UserPostView;

import java.util.ArrayList;
import java.util.List;

public class MyPostsListActivity extends HuarenActivity implements UserPostView, OnRefreshListener, OnLoadMoreListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeToLoadLayout refreshLayout;
    /**
     * A 1-based page number. pageCount starts at 1 so that load-more stops after page 1 until the
     * server reports a real total.
     */
    public int currentPage = 1;
    public int pageCount = 1;
    public int userId;
    public UserPostPresenter userPostPresenter;
    public ArrayList<com.jaldezo.huaren.bean.UserPostBean> posts;
    public UserPostAdapter postAdapter;

    @Override
    public void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setToolBarTitle("帖子");
        activityConfig.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return com.jaldezo.huaren.R.layout.activity_user_posts;
    }

    @Override
    public void getAParams() {
        super.getAParams();
        // An explicit "uid" extra wins. Otherwise the stored user_id is used, and 0 when none is
        // stored.
        userId = getIntent().getIntExtra("uid", PreferenceUtil.getInstance().preference.getInt("user_id", 0));
    }

    @Override
    public void initData() {
        super.initData();
        posts = new ArrayList<>();
        postAdapter = new UserPostAdapter();
        // The adapter shares this list object, so addAll and clear on posts change what is
        // displayed.
        postAdapter.items = posts;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(postAdapter);

        userPostPresenter = new UserPostPresenter();
        userPostPresenter.postView = this;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Stopping at the bottom (no more downward scroll possible) starts load-more by
                // hand, which makes SwipeToLoadLayout call onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    refreshLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(com.jaldezo.huaren.R.id.recycler_posts);
        layoutManager = new LinearLayoutManager(activity);
        // The swipe layout's id comes from the baselib R imported at the top, while the layout and
        // recycler ids use the app's own R.
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. With pageCount 3 and currentPage 3, it becomes 4,
        // which is more than 3, so the spinners stop and "no more" is shown without any request.
        currentPage++;
        if (pageCount < currentPage) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);

            ToastUtil.show(activity, "没有更多了");
            return;
        }
        userPostPresenter.loadPosts(activity, userId, currentPage);

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        pageCount = 1;
        // Old rows are cleared and redrawn before the request, so page 1 does not get added after
        // the stale list.
        posts.clear();
        postAdapter.notifyDataSetChanged();
        userPostPresenter.loadPosts(activity, userId, currentPage);
    }

    @Override
    public void requestNet() {
        super.requestNet();
        userPostPresenter.loadPosts(activity, userId, currentPage);
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showUserPosts(List postList, Object pageCount) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        // The page total arrives as an untyped Object, and the code expects a Double, so 3.0
        // becomes 3. Any other type throws ClassCastException here.
        this.pageCount = ((Double) pageCount).intValue();
        if (postList != null) {
            posts.addAll(postList);
            postAdapter.notifyDataSetChanged();
        }
    }
}
