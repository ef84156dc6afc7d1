/*
 * Shows a paged list of messages for the type given in the intent, with pull-to-refresh and
 * load-more. Every request goes through MessageListPresenter.loadMessages with currentPage.
 * showMessageList stores the page count and appends the page to the list shared with the adapter,
 * while showToast stops both spinners and steps currentPage back. onLoadMore advances the page
 * before asking and stops once it passes totalPages, onRefresh empties the list and starts again
 * from page 1, and an expired token clears stored user data and opens LoginV2Activity.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.R;

import android.content.Intent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.MessageListAdapter;
import com.jaldezo.huaren.bean.v2.MessageWrapper;
import com.jaldezo.huaren.presenter.MessageListPresenter;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.MessageListView;
import com.jaldezo.huaren.widget.BaseToolBar;

import java.util.ArrayList;

/**
 * 收件箱 / 发件箱消息列表
 */
public class MessageListActivity extends HuarenActivity implements MessageListView, OnRefreshListener, OnLoadMoreListener {

    public BaseToolBar contentToolBar;
    public SwipeToLoadLayout swipeLayout;
    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    public int messageType;
    public LinearLayoutManager layoutManager;
    public MessageListPresenter presenter;
    /**
     * Page numbers start at 1, and this is the page most recently requested.
     */
    public int currentPage = 1;
    /**
     * Stays 1 until the first response, and is then replaced by each response's page count.
     */
    public int totalPages = 1;
    /**
     * This same list object is assigned to adapter.messages, so every change here must be followed
     * by notifyDataSetChanged.
     */
    public ArrayList messages;

    @Override
    public final int getLayoutId() {
        return com.jaldezo.huaren.R.layout.activity_message_list;
    }

    @Override
    public final void getAParams() {
        super.getAParams();
        messageType = getIntent().getIntExtra("type", 0); // 0 为 收件箱消息列表， 1 为 发件箱消息列表
    }

    @Override
    public final void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void initData() {
        super.initData();
        // 设置标题
        if (messageType == 0) {
            contentToolBar.setTitle("收件箱");
        } else {
            contentToolBar.setTitle("发件箱");
        }

        messages = new ArrayList<>();
        // Relies on the layoutManager built in initView.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter();
        // The adapter receives the same list object rather than a copy, so adding to or clearing
        // messages changes what the adapter displays.
        adapter.messages = messages;
        adapter.messageType = messageType;
        recyclerView.setAdapter(adapter);
        presenter = new MessageListPresenter();
        presenter.view = this;
    }

    @Override
    public final void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // 滑到底部时触发加载更多
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped and the list cannot scroll further down
                // (direction 1). It then puts the swipe layout into its loading-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        // 加载数据
                        swipeLayout.setLoadingMore(true);
                    }
                }

            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        contentToolBar = findViewById(com.jaldezo.huaren.R.id.tb_toolbar);
        recyclerView = findViewById(com.jaldezo.huaren.R.id.rv_recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        // Unlike the other ids, this one comes from the library's R imported at the top, not from
        // the app's R.
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe);
        // 添加线段
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public final void onLoadMore() {
        // The page is advanced before the check. For example, with totalPages 3 and currentPage 3,
        // currentPage becomes 4, which exceeds 3, so the spinners stop, "没有更多了" is shown, no
        // request is sent, and currentPage stays at 4.
        currentPage++;
        if (totalPages < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(activity, "没有更多了");
            return;
        }
        presenter.loadMessages(activity, messageType, currentPage);
    }

    @Override
    public final void onRefresh() {
        // totalPages falls back to 1 until the new first page reports the real count.
        currentPage = 1;
        totalPages = 1;
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // at once rather than staying above the new first page.
        messages.clear();
        adapter.notifyDataSetChanged();
        presenter.loadMessages(activity, messageType, currentPage);
    }


    @Override
    public final void onTokenExpired() {
        // 登录过期，请重新登陆
        ToastUtil.show(activity, "登录过期，请重新登录");

        // 跳转到登录界面
        PreferenceUtil.getInstance().clearUserData();
        Intent intent = new Intent(activity, LoginV2Activity.class);
        // CLEAR_TOP removes any activities stacked above an existing LoginV2Activity in the task,
        // and the current screen is finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onNetError() {
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // Stepping back lets the next load-more ask for the same page again. For example, a
        // failure on page 2 sets currentPage to 1, so the next onLoadMore requests page 2 again;
        // the value never drops below 1.
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public final void requestNet() {
        super.requestNet();
        // The first load uses currentPage, which is 1 at this point.
        presenter.loadMessages(activity, messageType, currentPage);
    }


    @Override
    public final void showMessageList(MessageWrapper wrapper) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // Updating totalPages on every response keeps onLoadMore's stop check in line with the
        // server's latest page count.
        totalPages = wrapper.getPageCount();
        messages.addAll(wrapper.getPmList());
        adapter.notifyDataSetChanged();
    }
}
