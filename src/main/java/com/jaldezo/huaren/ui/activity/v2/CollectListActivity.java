/*
 * Screen listing collected topics page by page, with pull-to-refresh, load-more and per-item
 * deletion. initView finds the views and creates the layout manager, initData builds the list,
 * adapter and both presenters, initListener wires the handlers, and requestNet loads page 1. The
 * list presenter answers through showMyCollects, which appends a page. A confirmed delete goes
 * through the delete presenter, and onCollectDeleted then reloads from the first page.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.jaldezo.huaren.R;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.v2.CollectListAdapter;
import com.jaldezo.huaren.bean.v2.CollectWrapper;
import com.jaldezo.huaren.presenter.v2.CollectDelPresenter;
import com.jaldezo.huaren.presenter.v2.CollectListPresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.CollectDelView;
import com.jaldezo.huaren.view.v2.MyCollectView;

import java.util.ArrayList;

public class CollectListActivity extends HuarenActivity implements MyCollectView,
        OnRefreshListener, OnLoadMoreListener, CollectDelView {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CollectListPresenter presenter;
    /**
     * Shared with the adapter through its items field; pages are appended to it, and refresh and
     * delete clear it.
     */
    public ArrayList items;
    public CollectListAdapter adapter;
    /**
     * Last page requested, paired with the total pages reported; onLoadMore compares the two.
     */
    public int currentPage = 1;
    public int pageCount = 1;
    public SwipeToLoadLayout swipeLayout;
    public CollectDelPresenter deletePresenter;


    @Override
    public final int getLayoutId() {
        return 2131492898;
    }


    @Override
    public final void showMyCollects(CollectWrapper topic) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        pageCount = topic.getPageCount();
        items.addAll(topic.getTopicList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showToast(String msg) {
        ToastUtil.show(activity, msg);
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onTokenExpired() {

    }

    @Override
    public final void onRequestFailed() {

    }

    /**
     * Rebuilds the list from page 1 instead of removing the single row, using the same steps as
     * onRefresh.
     */
    @Override
    public final void onCollectDeleted(String message) {
        ToastUtil.showOrFallback(message, "", activity);
        currentPage = 1;
        pageCount = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.loadCollectList(activity, currentPage);
    }

    @Override
    public final void initData() {
        super.initData();

        items = new ArrayList();
        adapter = new CollectListAdapter();
        // The adapter reads this list directly, so notifyDataSetChanged must follow each change.
        adapter.items = items;
        // layoutManager comes from initView, so initView has to run before this.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = new CollectListPresenter();
        presenter.setView(this);

        deletePresenter = new CollectDelPresenter();
        deletePresenter.setView(this);
    }

    @Override
    public final void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new CollectListActivity$1(this));
        // Delete clicks reach the dialog only after this assignment.
        adapter.listener = new CollectListActivity$2(this);
    }

    @Override
    public final void configToolbar(ActivityConfig toolbarConfig) {
        toolbarConfig.setDisplayHomeAsUpEnabled(true);
        toolbarConfig.setToolBarTitle("收藏");
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(activity);
        swipeLayout = findViewById(R.id.swipe);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        presenter.loadCollectList(activity, currentPage);
    }

    @Override
    public final void onLoadMore() {
        // Example: with pageCount 2 and currentPage 2, this makes 3, which exceeds 2, so no
        // request is made. currentPage stays past pageCount until a refresh or a delete resets it.
        currentPage = currentPage + 1;
        if (pageCount < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(activity,"没有更多了");
            return;
        }
        presenter.loadCollectList(activity, currentPage);
    }

    @Override
    public final void onRefresh() {
        // Unlike CatelistActivity there is no null check, so this assumes initData has already
        // run.
        currentPage = 1;
        pageCount = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.loadCollectList(activity, currentPage);
    }

}
