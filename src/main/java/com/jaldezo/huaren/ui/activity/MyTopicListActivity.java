/*
 * Shows the signed-in user's topics, posts or digest topics in one paged list, chosen by the
 * "type" extra (1, 2 or 3). The type is passed to UserTopicPresenter with every page request.
 * Paging works through the shared currentPage and pageCount fields: onLoadMore advances, showToast
 * moves back one page on error, showUserTopics records the server's page total and appends rows,
 * and onRefresh resets to page 1. The adapter is given the same topics list that results are added
 * to.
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
import com.jaldezo.huaren.adapter.TopicListAdapter;
import com.jaldezo.huaren.bean.v2.MyTopicWrapper;
import com.jaldezo.huaren.presenter.UserTopicPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.UserTopicView;

import java.util.ArrayList;

public class MyTopicListActivity extends HuarenActivity implements UserTopicView, OnRefreshListener, OnLoadMoreListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TopicListAdapter topicAdapter;

    public ArrayList<com.jaldezo.huaren.bean.v2.MyTopicBean> topics;
    public int currentPage = 1;
    public int pageCount = 1;

    /**
     * Read in getAParams, with 1 as the default. It picks both the toolbar title and which list
     * the presenter loads.
     */
    public int listType;

    public SwipeToLoadLayout refreshLayout;

    public UserTopicPresenter userTopicPresenter;

    @Override
    public void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "出错了", activity);
    }

    @Override
    public void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setDisplayHomeAsUpEnabled(true);
        // Type 1 gets the topics title. Every other type, including the digest list's 3, gets the
        // posts title.
        if (listType == 1) {
            activityConfig.setToolBarTitle("我的主题");
        } else {
            activityConfig.setToolBarTitle("我的帖子");
        }
    }

    @Override
    public int getLayoutId() {
        return com.jaldezo.huaren.R.layout.activity_my_topic_list;
    }

    @Override
    public void getAParams() {
        super.getAParams();
        listType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initData() {
        super.initData();
        topics = new ArrayList<>();
        topicAdapter = new TopicListAdapter();
        // Shares this list object with the adapter, so changes to topics appear after
        // notifyDataSetChanged.
        topicAdapter.items = topics;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topicAdapter);

        userTopicPresenter = new UserTopicPresenter();
        userTopicPresenter.topicView = this;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Reaching the bottom while idle starts load-more by hand, which leads
                // SwipeToLoadLayout to call onLoadMore.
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
        // This id is resolved through the baselib R imported at the top, not the app's R used for
        // the layout and recycler.
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onLoadMore() {
        // With pageCount 2 and currentPage 2, the increment gives 3, which is more than 2, so the
        // spinners stop and "no more" shows without any request.
        currentPage++;
        if (pageCount < currentPage) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            ToastUtil.show(activity, "没有更多了");
            return;
        }
        userTopicPresenter.loadTopics(activity, currentPage, listType);

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        pageCount = 1;
        // Emptying and redrawing before the request keeps stale rows from staying ahead of the
        // fresh page 1.
        topics.clear();
        topicAdapter.notifyDataSetChanged();
        userTopicPresenter.loadTopics(activity, currentPage, listType);
    }

    @Override
    public void showUserTopics(MyTopicWrapper wrapper) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        pageCount = wrapper.getPageCount();
        // Only the first non-null list is added, checked in the order topics, posts, digests. A
        // response with none of them adds nothing but still updates pageCount and redraws.
        if (wrapper.getTopicList() != null) {
            topics.addAll(wrapper.getTopicList());
        } else if (wrapper.getPostList() != null) {
            topics.addAll(wrapper.getPostList());
        } else if (wrapper.getDigestList() != null) {
            topics.addAll(wrapper.getDigestList());
        }

        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestNet() {
        super.requestNet();
        userTopicPresenter.loadTopics(activity,currentPage,listType);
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
}
