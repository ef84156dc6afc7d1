/*
 * Paged list of collected items with pull-to-refresh and load-more. currentPage and totalPages are
 * shared by all the callbacks. Refresh clears the list and asks for page 1. Load-more advances the
 * page and asks for it, unless the page is past totalPages. The presenter answers through
 * showCollects, which appends rows and updates totalPages, or through showToast, which stops both
 * spinners and steps the page back. dataList is the same list object the adapter displays, so it
 * is mutated in place and never replaced.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.R;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.CollectListAdapter;
import com.jaldezo.huaren.presenter.CollectListPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.CollectListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */

public class CollectListActivity extends HuarenActivity implements CollectListView, OnRefreshListener, OnLoadMoreListener {
    

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CollectListAdapter adapter;
    public CollectListPresenter presenter;
    /**
     * Shared by reference with adapter.favorites, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    public ArrayList dataList;
    public SwipeToLoadLayout refreshLayout;

    public int currentPage=1;
    /**
     * Starts at 1, so before the first reply a load-more makes currentPage 2 > 1 and only shows
     * "no more".
     */
    public int totalPages=1;


    @Override
    public void requestNet() {
        super.requestNet();
        // Requests whichever page currentPage holds, which is 1 at first start.
        presenter.loadCollectPage(activity,currentPage);
    }

    @Override
    public void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        // Steps back so a retry asks for the same page again; page 1 never drops below 1.
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public int getLayoutId() {
        return com.jaldezo.huaren.R.layout.activity_collect_list;
    }

    @Override
    public void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
        config.setToolBarTitle("收藏");
    }


    @Override
    public void initData() {
        super.initData();
        dataList = new ArrayList();
        adapter = new CollectListAdapter();
        adapter.favorites = dataList;

        // layoutManager is created in initView, so initView must run before initData.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = new CollectListPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down (direction 1), the
                // layout's loading-more state is switched on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到底时
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        refreshLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(com.jaldezo.huaren.R.id.recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        refreshLayout = findViewById(R.id.swipe);
        DividerItemDecoration decoration =
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void showCollects(List objs,Object totalPage) {

        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadingMore(false);
        // totalPage must be a non-null Double; for example 3.0 gives totalPages 3.
        Double t = (Double) totalPage;
        totalPages = t.intValue();
        // Even a null page updates totalPages and stops the spinners; only the list is left alone.
        if (objs != null) {
            dataList.addAll(objs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        currentPage+= 1;
        // Example: with totalPages 3 and currentPage 3, the page becomes 4 > 3, so no request is
        // made and the "no more" toast shows.
        if(totalPages < currentPage){
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            ToastUtil.show(activity,"没有更多了");
        }else{
            presenter.loadCollectPage(activity,currentPage);
        }
    }

    @Override
    public void onRefresh() {
        currentPage=1;
        totalPages=1;
        // The old rows are cleared and redrawn before the request, so stale items vanish at once
        // rather than on reply.
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadCollectPage(activity,currentPage);
    }
}
