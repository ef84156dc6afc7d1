/*
 * Keyword search with paged results. Submitting a query in the toolbar SearchView resets paging
 * and asks a SearchPresenter for page 1. Pull-to-refresh does the same, and load-more asks for the
 * next page until totalPages is passed. Results arrive in showSearchResults and are appended to
 * items and shown through the adapter, while errors arrive in showToast, which rolls page back.
 * Nothing is searched until a query is submitted or a refresh is pulled.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.R;
import adam.com.baselib.util.LogUtil;

import android.view.Menu;

import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.ItemListAdapter;
import com.jaldezo.huaren.presenter.SearchPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends HuarenActivity implements SearchView, OnRefreshListener, OnLoadMoreListener
{
    
    public String keyword;
    /**
     * The number of the last requested page, starting at 1. onLoadMore raises it before making a
     * request, and showToast lowers it again on failure.
     */
    public int page = 1;
    /**
     * The page count reported by the last result. It stays at 1 until a result carries a count.
     */
    public int totalPages = 1;
    public ItemListAdapter adapter;
    public ArrayList items;
    public SwipeToLoadLayout swipeLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SearchPresenter presenter;
    public androidx.appcompat.widget.SearchView searchView;

    @Override
    public final void showToast(String message) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // For example, a failed request for page 3 sets page back to 2, so the next onLoadMore
        // asks for page 3 again. Page 1 is never lowered.
        if (page > 1) page--;
        ToastUtil.showOrFallback(message, "", this.activity);
    }

    @Override
    public final void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final int getLayoutId() {
        return 2131492915;
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onRequestFailed() {

    }

    @Override
    public final void onTokenExpired() {

    }

    /**
     * Requires initData to have run, because it uses items, adapter and presenter. keyword is null
     * if a refresh is pulled before any text is typed.
     */
    public final void reloadData() {
        this.page = 1;
        this.totalPages = 1;
        // Clearing before the request keeps old rows from staying above the new page-1 results,
        // which showSearchResults appends.
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        this.presenter.search(this.activity, this.page, this.keyword);
    }

    @Override
    public final void showSearchResults(List list, Object obj) {
        this.swipeLayout.setRefreshing(false);
        this.swipeLayout.setLoadingMore(false);
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
        // obj carries the total page count
        if (obj != null) {
            // The count is cast to Double and truncated to int, so 3.0 gives 3. A value of any
            // other type would throw ClassCastException here.
            this.totalPages = ((Double) obj).intValue();
        }
    }

    @Override
    public final void initData() {
        super.initData();
        this.presenter = new SearchPresenter();
        this.presenter.view = this;
        this.items = new ArrayList();
        this.adapter = new ItemListAdapter(this.items);
        this.layoutManager = new LinearLayoutManager(this.activity);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.swipeLayout.setOnRefreshListener(this);
        this.swipeLayout.setOnLoadMoreListener(this);
        this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Shows the load-more state once scrolling goes idle and the list can no
                // longer move downward (1).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    SearchActivity.this.swipeLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        this.swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe);
        this.recyclerView = (RecyclerView) findViewById(2131296948);
        this.layoutManager = new LinearLayoutManager(this.activity);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623945, menu);
        this.searchView = (androidx.appcompat.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(2131296338));
        // Opens the query field as soon as the menu is created, so the user can type without
        // tapping the icon first.
        this.searchView.setIconified(false);
        this.searchView.setQueryHint("请输入标题关键词");
        this.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String str) {
                // Typing only stores the text, and a search starts only on submit.
                SearchActivity.this.keyword = str;
                return true;
            }

            public boolean onQueryTextSubmit(String str) {
                LogUtil.e("搜索" + str);
                SearchActivity.this.keyword = str;
                SearchActivity.this.reloadData();
                SearchActivity.this.searchView.clearFocus();
                return true;
            }
        });
        this.searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            public boolean onClose() {
                // Closing the search box ends the activity instead of only collapsing the field.
                SearchActivity.this.finish();
                return true;
            }
        });
        return true;
    }

    @Override
    public final void onLoadMore() {
        // Worked case: with totalPages 3 and page 3, page becomes 4, which exceeds 3, so no
        // request is made. page stays at 4 and keeps rising on each further load-more until
        // reloadData resets it.
        this.page++;
        if (this.totalPages < this.page) {
            this.swipeLayout.setRefreshing(false);
            this.swipeLayout.setLoadingMore(false);
            ToastUtil.show(this.activity, "没有更多了");
            return;
        }
        this.presenter.search(this.activity, this.page, this.keyword);
    }

    @Override
    public final void onRefresh() {
        reloadData();
    }
}
