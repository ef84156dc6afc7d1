/*
 * Shows one category's topics as a paged, pull-to-refresh list with a banner ad above it. initView
 * finds the views and creates topicList, then initData builds the adapter over that list and a
 * CateListPresenter that reports back through showHomeList or showToast, and requestNet asks for
 * the current page. Pull-down, pull-up and reaching the bottom while idle drive onRefresh and
 * onLoadMore, which share currentPage and pageCount with the result callbacks.
 */
package com.jaldezo.huaren.ui.fragment.v2;

import com.jaldezo.huaren.R;
import adam.com.baselib.ui.BaseFragment;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.HomeListView;

import java.util.ArrayList;

public class CateListFragment extends BaseFragment implements HomeListView,
        OnRefreshListener, OnLoadMoreListener {
    public int cateId = -1;
    public int currentPage = 1;
    public int pageCount = 1;

    public RecyclerView recyclerView;
    public ArrayList topicList;
    public SwipeToLoadLayout swipeLayout;
    public FloatingActionButton scrollTopFab;
    public LinearLayoutManager layoutManager;
    public MultiTypeAdapter adapter;
    public CateListPresenter presenter;
    public AdView adView;

    @Override
    public final void getParams() {
        super.getParams();
        // The category comes from the "CATE" argument and falls back to -1 when the key is absent;
        // getArguments() returns null when no bundle was set, so this call would then throw.
        cateId = getArguments().getInt("CATE", -1);
    }

    @Override
    public final int setLayoutViewId() {
        return R.layout.fragment_cate_list_v2;
    }

    @Override
    public final void initData() {
        // Relies on initView having already run, since it uses recyclerView and topicList.
        super.initData();
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new MultiTypeAdapter(new HomeTypeFactory(), topicList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        presenter = new CateListPresenter();
        presenter.homeListView = this;
    }

    @Override
    public final void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // reaching the bottom while idle triggers loading the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 asks whether the list can still scroll down; false means the
                    // last row is fully shown.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }

            }
        });

        scrollTopFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public final void initView(View view) {
        super.initView(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyclerView);
        // This manager is replaced in initData by the one kept in the layoutManager field.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe);
        adView = (AdView) view.findViewById(R.id.adView);
        topicList = new ArrayList();
        scrollTopFab = (FloatingActionButton) view.findViewById(R.id.scroll_top);
    }

    /**
     * @param msg 消息
     */
    @Override
    public final void showToast(String msg) {
        // Both indicators are stopped because the same callback serves failed refreshes and failed
        // load-mores.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // A failed page is asked for again by the next load-more.
        if (currentPage > 1) currentPage--;
        ToastUtil.show(mContext, "" + msg);
    }

    /**
     * @param itemListWrapper 主题集合
     */
    @Override
    public final void showHomeList(ItemListWrapper itemListWrapper) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);

        // The page count from each response replaces the old one and bounds later onLoadMore
        // calls.
        pageCount = itemListWrapper.getPageCount();

        // Each page is appended after the earlier ones; only onRefresh clears the list.
        topicList.addAll(itemListWrapper.getTopicList());

        adapter.notifyDataSetChanged();
    }

    /**
     * 上拉操作
     */
    @Override
    public final void onLoadMore() {
        // The page number is advanced before the check, so with pageCount 3 and currentPage 3 it
        // becomes 4, 4 is past 3, and the request is skipped with a toast; currentPage stays at 4
        // until a refresh resets it.
        currentPage += 1;

        if (pageCount < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(mContext, "没有更多了");
            return;
        }

        presenter.loadList(mContext, cateId, currentPage);
    }

    /**
     * 下拉操作
     */
    @Override
    public final void onRefresh() {
        // adapter is null until initData has run, so a refresh before then does nothing.
        if (adapter != null) {
            currentPage = 1;
            pageCount = 1;
            // Clearing and redrawing first leaves the list empty while page 1 loads, so old rows
            // are not mixed with fresh ones.
            topicList.clear();
            adapter.notifyDataSetChanged();
            presenter.loadList(mContext, cateId, currentPage);
        }
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner shows unless the "open_ad" preference is false; a missing key counts as
        // shown.
        adView.setVisibility(PreferenceUtil.getInstance().preference.getBoolean("open_ad", true) ? View.VISIBLE : View.GONE);
        // On the first call currentPage is still 1.
        presenter.loadList(mContext, cateId, currentPage);
    }

    @Override
    public final void onTokenExpired() {

    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onRequestFailed() {

    }
}
