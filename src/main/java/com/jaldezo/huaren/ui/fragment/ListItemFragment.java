/*
 * Shows one paged list of posts, loaded through HotNewPresenter, with pull-to-refresh, load-more
 * and a banner ad. BaseFragment's hooks prepare the fragment: getParams reads the list type,
 * initView finds the views, and initData and initListener use those views, so they rely on
 * initView running first. requestNet, refresh, load-more and forum-change events all call
 * presenter.loadHotNews with the shared page, type and forumId. The presenter answers through
 * showHotList, which appends rows and updates pageCount, or through showToast on error.
 */
package com.jaldezo.huaren.ui.fragment;

import com.jaldezo.huaren.R;
import adam.com.baselib.ui.BaseFragment;

import android.os.Bundle;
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
import com.jaldezo.huaren.adapter.ItemListAdapter;
import com.jaldezo.huaren.bean.EventMsg;
import com.jaldezo.huaren.presenter.HotNewPresenter;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.HotNewView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListItemFragment extends BaseFragment implements HotNewView, OnRefreshListener, OnLoadMoreListener {

    public RecyclerView recyclerView;
    public SwipeToLoadLayout swipeLayout;
    /**
     * Taken from the "TYPE" argument, or -1 when it is absent, and sent with every request.
     */
    public int type = -1;

    /**
     * 1-based number of the last page requested. pageCount is the total reported by the last
     * response; it starts at 1, so load-more before any response stops at page 2.
     */
    public int page = 1;
    public int pageCount = 1;
    public HotNewPresenter presenter;
    public ItemListAdapter adapter;
    public ArrayList items;
    public LinearLayoutManager layoutManager;
    /**
     * Stays -1 until an EventMsg sets a forum.
     */
    public int forumId = -1;
    public AdView adView;

    @Override
    public void getParams() {
        super.getParams();
        type = getArguments().getInt("TYPE", -1);
    }

    @Override
    public int setLayoutViewId() {
        return 2131492956;
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new HotNewPresenter();
        presenter.setView(this);
        items = new ArrayList();
        adapter = new ItemListAdapter(items);
        layoutManager = new LinearLayoutManager(mContext);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Direction 1 is downward, so this fires only once an idle list has reached
                    // its bottom.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeLayout = view.findViewById(R.id.swipe);
        adView = view.findViewById(R.id.adView);
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void requestNet() {
        super.requestNet();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        presenter.loadHotNews(mContext, page, type, forumId);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onLoadMore() {
        // Example: with pageCount 3, page goes 2 → 3 and each is requested; the next call makes
        // page 4, which exceeds 3, so no request is made. Page stays past pageCount, so every
        // further load-more also stops here.
        page++;
        if (pageCount < page) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(mContext, "没有更多了");
            return;
        }
        presenter.loadHotNews(mContext, page, type, forumId);
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void showToast(String msg) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // A failed page is asked for again by the next load-more.
        if (page > 1) page--;
        ToastUtil.show(mContext, msg + "");
    }

    @Override
    public void showHotList(List list, Object total) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        // A missing "open_ad" entry counts as true, as it does on the settings screen.
        boolean isOpenAd = preferenceUtil.preference.getBoolean("open_ad", true);
        adView.setVisibility(isOpenAd ? View.VISIBLE : View.GONE);
        // Rows are appended, never replaced, so only reload empties the list.
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // total must be a Double, as a parsed JSON number would be; 3.0 gives pageCount 3.
        if (total != null)
            pageCount = ((Double) total).intValue();
    }

    public void reload() {
        // Events can arrive before initData has built the adapter and list, and this check skips
        // them.
        if (adapter == null)
            return;
        // Resetting pageCount to 1 keeps load-more from running past the new list until its first
        // response arrives.
        page = 1;
        pageCount = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.loadHotNews(mContext, page, type, forumId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChange(EventMsg msg) {
        if (msg.getType() == EventMsg.MSG_INDEX_FRAGMENT) {
            // These events must carry an Integer, otherwise the cast throws.
            forumId = (int) msg.getData();
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps onChange subscribed for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
