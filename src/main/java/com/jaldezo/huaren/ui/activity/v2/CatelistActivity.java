/*
 * Screen that shows one category's topics as a paged, pull-to-refresh list with a banner ad. The
 * category id and name come from the intent. initView finds the views, initData builds the shared
 * items list, adapter and presenter, and initListener wires the refresh, load-more, scroll and
 * button handlers. requestNet then fetches page 1. The presenter answers through showHomeList,
 * which appends a page, or through showToast, which reports a failure. currentPage and pageCount
 * together decide whether load-more asks for another page.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.jaldezo.huaren.R;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldezo.huaren.adapter.v2.factory.HomeTypeFactory;
import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.multitype.MultiTypeAdapter;
import com.jaldezo.huaren.presenter.v2.CateListPresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.HomeListView;
import com.jaldezo.huaren.widget.BaseToolBar;

import java.util.ArrayList;

public class CatelistActivity extends HuarenActivity implements HomeListView,
        OnRefreshListener, OnLoadMoreListener {

    public LinearLayoutManager layoutManager;
    public AdView adView;
    /**
     * Shared with the adapter: showHomeList appends to it and onRefresh clears it.
     */
    public ArrayList items;
    public MultiTypeAdapter adapter;
    public CateListPresenter presenter;
    public RecyclerView recyclerView;
    public BaseToolBar toolBar5;
    public FloatingActionButton fab;
    public SwipeToLoadLayout swipeLayout;

    public String categoryName;
    /**
     * Overwritten in getAParams, where a missing fid extra yields 0, not -1.
     */
    public int fid = -1;
    /**
     * Last page requested; it starts at 1 and refresh resets it to 1.
     */
    public int currentPage = 1;
    /**
     * Total pages from the latest response; it stays 1 until the first page arrives.
     */
    public int pageCount = 1;

    @Override
    public final int getLayoutId() {
        return 2131492895;
    }


    @Override
    public final void getAParams() {
        super.getAParams();
        fid = getIntent().getIntExtra("fid", 0);
        categoryName = getIntent().getStringExtra("fname");
    }

    @Override
    public final void showHomeList(ItemListWrapper topic) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // Every response refreshes the page total that onLoadMore checks against.
        pageCount = topic.getPageCount();
        items.addAll(topic.getTopicList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Failure path: stops both indicators and rolls back the page counter, so a failed page 3
     * leaves currentPage at 2; page 1 is not rolled back.
     */
    @Override
    public final void showToast(String msg) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // A failed page is asked for again by the next load-more.
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "", activity);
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

    @Override
    public final void initData() {
        super.initData();
        // Replaces the list initView made, so the adapter and the activity share this one
        // instance.
        items = new ArrayList();
        layoutManager = new LinearLayoutManager(activity);
        adapter = new MultiTypeAdapter(new HomeTypeFactory(), items);
        // Uses the layoutManager field, replacing the manager set in initView.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        presenter = new CateListPresenter();
        presenter.setView(this);
        toolBar5.setTitle("" + categoryName);
    }

    @Override
    public final void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // setOnScrollListener holds a single listener, replacing any earlier one.
        recyclerView.setOnScrollListener(new CatelistActivity$1(this));
        fab.setOnClickListener(new CatelistActivity$2(this));
    }


    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        swipeLayout = findViewById(R.id.swipe);
        adView = findViewById(R.id.adView);
        items = new ArrayList();
        toolBar5 = findViewById(R.id.toolBar5);
        fab = findViewById(R.id.fab);
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad is requested either way; the open_ad preference, true by default, only decides
        // whether it is shown.
        adView.setVisibility(PreferenceUtil.getInstance().preference.getBoolean("open_ad", true) ? View.VISIBLE : View.GONE);
        presenter.loadList(activity, fid, currentPage);
    }

    @Override
    public final void onLoadMore() {
        // Example: with pageCount 3 and currentPage 3, this makes 4, which exceeds 3. The spinners
        // stop, a toast shows and nothing is requested, and currentPage stays past pageCount until
        // a refresh.
        currentPage = currentPage + 1;
        if (pageCount < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(activity, "没有更多了");
            return;
        }
        presenter.loadList(activity, fid, currentPage);
    }

    @Override
    public final void onRefresh() {
        // adapter is null until initData runs, so an earlier refresh does nothing.
        if (adapter != null) {
            currentPage = 1;
            pageCount = 1;
            // Clearing is needed because showHomeList appends rather than replaces.
            items.clear();
            adapter.notifyDataSetChanged();
            presenter.loadList(activity, fid, currentPage);
        }
    }

    @Override
    public final void configToolbar(ActivityConfig toolbarConfig) {
        toolbarConfig.setDisplayHomeAsUpEnabled(true);
    }
}
