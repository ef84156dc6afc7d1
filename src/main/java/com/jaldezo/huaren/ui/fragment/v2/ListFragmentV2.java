/*
 * Shows a paged topic list for one type, with an image header placed in front of the topics when
 * the type is 1, plus a banner ad. Type 1 loads images first through HomeImagePresenter;
 * showHomeImages puts the header wrapper into items and only then asks HomeListPresenter for
 * topics, while other types go straight to the list. items is the single list the adapter draws,
 * shared by header and topics, and currentPage and pageCount tie the result callbacks to the
 * refresh and load-more handlers. An expired token goes to TokenRefreshPresenter, and
 * onTokenRefreshed saves the new token and reloads from page 1.
 */
package com.jaldezo.huaren.ui.fragment.v2;

import com.jaldezo.huaren.R;
import adam.com.baselib.ui.BaseFragment;
import adam.com.baselib.util.LogUtil;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldezo.huaren.adapter.v2.factory.HomeTypeFactory;
import com.jaldezo.huaren.bean.EventMsg;
import com.jaldezo.huaren.bean.v2.HomeImageBean;
import com.jaldezo.huaren.bean.v2.HomeImageWrapper;
import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.multitype.MultiTypeAdapter;
import com.jaldezo.huaren.presenter.v2.HomeImagePresenter;
import com.jaldezo.huaren.presenter.v2.HomeListPresenter;
import com.jaldezo.huaren.presenter.v2.TokenRefreshPresenter;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.HomeImageView;
import com.jaldezo.huaren.view.v2.HomeListView;
import com.jaldezo.huaren.view.v2.TokenRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListFragmentV2 extends BaseFragment implements HomeImageView, HomeListView,
        OnRefreshListener, OnLoadMoreListener, TokenRefreshView {

    public int typeId = -1;
    public int currentPage = 1;
    public int pageCount = 1;
    public List imageList;
    public ArrayList items;
    public RecyclerView recyclerView;
    public SwipeToLoadLayout swipeLayout;
    public FloatingActionButton scrollTopFab;
    public LinearLayoutManager layoutManager;
    public MultiTypeAdapter adapter;
    public HomeImagePresenter imagePresenter;
    public HomeListPresenter listPresenter;
    public TokenRefreshPresenter tokenPresenter;
    public AdView adView;

    @Override
    public final void getParams() {
        super.getParams();
        // A missing "TYPE" argument gives -1, which takes the non-image branch wherever typeId is
        // compared with 1.
        typeId = getArguments().getInt("TYPE", -1);
    }

    @Override
    public final int setLayoutViewId() {
        return R.layout.fragment_list_v2;
    }

    @Override
    public final void initData() {
        // Uses recyclerView, items and scrollTopFab, so initView must have run first.
        super.initData();
        layoutManager = new LinearLayoutManager(mContext);
        imagePresenter = new HomeImagePresenter();
        imagePresenter.homeImageView = this;

        adapter = new MultiTypeAdapter(new HomeTypeFactory(), items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        listPresenter = new HomeListPresenter();
        listPresenter.homeListView = this;

        // The try keeps a failing scroll-to-top from crashing the app and only prints the stack
        // trace.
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

        tokenPresenter = new TokenRefreshPresenter();
        tokenPresenter.tokenRefreshView = this;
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
                    // canScrollVertically with direction 1 returns false once the last row is
                    // fully visible.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }

            }
        });
    }

    @Override
    public final void initView(View view) {
        super.initView(view);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        swipeLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe);
        adView = (AdView) view.findViewById(R.id.adView);
        items = new ArrayList();
        scrollTopFab = (FloatingActionButton) view.findViewById(R.id.scroll_top);
    }

    /**
     * @param msg 消息
     */

    @Override
    public final void showToast(String msg) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // A failed page is asked for again by the next load-more.
        if (currentPage > 1) currentPage--;
        ToastUtil.show(mContext, "" + msg);
    }

    /**
     * @param homeImageWrapper 头部图集
     */
    @Override
    public final void showHomeImages(HomeImageWrapper homeImageWrapper) {
        // Header and topics are only loaded when both the wrapper and its image list are non-null;
        // otherwise neither is the header added nor the topic list requested.
        if (homeImageWrapper != null) {
            List<HomeImageBean> homeImageBeanList = homeImageWrapper.getImageList();
            if (homeImageBeanList != null) {
                LogUtil.e("==========" + homeImageBeanList.size());
                this.imageList = homeImageBeanList;
                // The header wrapper becomes an item of its own, normally at position 0, since
                // items is empty when requestNet or reloadData makes the image request.
                items.add(homeImageWrapper);
                adapter.notifyDataSetChanged();
                // The topic request is chained here so topics are appended after the header
                // instead of arriving before it.
                listPresenter.loadHomeList(mContext, typeId, currentPage);
            }
        }
    }

    /**
     * @param itemListWrapper 主题集合
     */
    @Override
    public final void showHomeList(ItemListWrapper itemListWrapper) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);

        // Replaces the page count that onLoadMore checks against.
        pageCount = itemListWrapper.getPageCount();
        // Appended after the header (for type 1) and earlier pages; only reloadData clears items.
        items.addAll(itemListWrapper.getTopicList());

        adapter.notifyDataSetChanged();
    }

    /**
     * 上拉操作
     */
    @Override
    public final void onLoadMore() {
        // Incremented before the check: with pageCount 2 and currentPage 2 it becomes 3, 3 is
        // greater than 2, so no request is made and a toast shows; currentPage stays 3 until a
        // reload.
        currentPage += 1;

        if (pageCount < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(mContext, "没有更多了");
            return;
        }

        listPresenter.loadHomeList(mContext, typeId, currentPage);
    }

    /**
     * 下拉操作
     */
    @Override
    public final void onRefresh() {
        reloadData();
    }

    /**
     * Shared by pull-down and token refresh: it resets paging to page 1, empties items and repeats
     * the same type-dependent first request as requestNet. The adapter check makes it do nothing
     * before initData has run.
     */
    public final void reloadData() {
        if (adapter != null) {
            currentPage = 1;
            pageCount = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            if (typeId == 1) {
                imagePresenter.loadHomeImages(mContext);
            } else {
                listPresenter.loadHomeList(mContext, typeId, currentPage);
            }
        }
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner stays visible unless "open_ad" is stored as false.
        adView.setVisibility(PreferenceUtil.getInstance().preference.getBoolean("open_ad", true) ? View.VISIBLE : View.GONE);
        if (typeId == 1) {
            imagePresenter.loadHomeImages(mContext);
        } else {
            listPresenter.loadHomeList(mContext, typeId, currentPage);
        }
    }

    @Override
    public final void onTokenExpired() {
        // Of the three error callbacks only this one acts; onNetError and onRequestFailed are
        // empty.
        tokenPresenter.refreshToken(mContext);
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onRequestFailed() {

    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so this handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChange(EventMsg event) {
        switch (event.getType()) {
            case EventMsg.MSG_INDEX_FRAGMENT:
                // The cast unboxes event data, so such an event must carry an Integer. Any other
                // type throws ClassCastException, and null throws NullPointerException.
                int forumId = (int) event.getData();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties event delivery to the fragment's
        // lifetime, so the bus drops its reference once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onTokenRefreshed(LoginBean loginBean) {
        // The new token is saved under "user_tokenv2" first, so it is already in preferences when
        // reloadData issues the next requests.
        PreferenceUtil.getInstance().preference.setString("user_tokenv2", loginBean.getToken());
        reloadData();
    }
}
