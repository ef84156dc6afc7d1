/*
 * Runs a paged title search shown in a swipe-to-refresh RecyclerView, and each request sends the
 * current reCAPTCHA token. requestNet loads the captcha page in a WebView, whose script hands the
 * token to BridgeWebViewClass, which sets captchaVerified. A submitted query goes through search,
 * which resets paging and asks AdvSearchPresenter for page one. Results arrive in
 * showAdvSearchResults, which appends them, records the page count and loads a new captcha.
 * Load-more asks for the next page, and showToast rolls the page number back on failure.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.jaldezo.huaren.R;
import adam.com.baselib.util.LogUtil;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.SearchAdapter;
import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.presenter.v2.AdvSearchPresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.AdvSearchView;

import java.util.ArrayList;

public class SearchActivityV2 extends HuarenActivity implements AdvSearchView, OnRefreshListener, OnLoadMoreListener {

    public SwipeToLoadLayout swipeLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SearchView searchView;
    public AdvSearchPresenter presenter;
    /**
     * Passed to SearchAdapter in initData. search clears it and each result page is appended to
     * it, after which the adapter is notified.
     */
    public ArrayList resultList;
    public SearchAdapter adapter;
    /**
     * currentPage is the page last requested and pageCount the total from the last response. Both
     * start at 1, so a load-more before any result raises currentPage to 2, which exceeds
     * pageCount, and it stops at once.
     */
    public int currentPage = 1;
    public int pageCount = 1;
    public String queryText;
    public WebView captchaWebView;
    public String captchaToken;
    /**
     * Set by the bridge callback when a token arrives and cleared after each result. search
     * refuses to run while it is false.
     */
    public boolean captchaVerified = false;

    @Override
    public final int getLayoutId() {
        return com.jaldezo.huaren.R.layout.common_swipe_recyclerview;
    }

    @Override
    public final void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void initView() {
        super.initView();
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        layoutManager = new LinearLayoutManager(activity);
        captchaWebView = (WebView) findViewById(R.id.captchaWebView);
    }

    @Override
    public final void initData() {
        super.initData();
        presenter = new AdvSearchPresenter();
        presenter.setView(this);
        resultList = new ArrayList();
        adapter = new SearchAdapter(resultList);
        layoutManager = new LinearLayoutManager(activity);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot scroll further down (direction 1), the layout
        // is put into its load-more state.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // setIconified(false) opens the search field already expanded when the menu is created.
        searchView.setIconified(false);

        searchView.setQueryHint("请输入标题关键词");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                queryText = newText;
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                LogUtil.e("搜索" + query);
                queryText = query;
                search();
                searchView.clearFocus();
                return true;
            }
        });

        // Closing the search view leaves the screen entirely.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                return true;
            }
        });

        return true;

    }

    @Override
    public final void requestNet() {
        super.requestNet();
        // A token is requested as soon as the screen loads, so the first search can run once the
        // callback arrives.
        loadCaptcha();
    }

    /**
     * Page script calls this on a WebView background thread, not the UI thread. It only sets
     * fields, which search and load-more read later.
     */
    public class BridgeWebViewClass {
        @JavascriptInterface
        //与js交互时用到的方法，在js里直接调用的
        public void reCaptchaCallbackInAndroid(String response) {
            // An empty string from the script's catch branch still marks the search as verified.
            captchaToken = response;
            captchaVerified = true;
        }
    }

    /**
     * Starts a new query from page one. Without a token it stops the refresh spinner and shows a
     * wait notice instead of sending a request. Otherwise it clears the old results before the
     * request, so the response fills an empty list.
     */
    public final void search() {
        if (!captchaVerified) {
            swipeLayout.setRefreshing(false);
            ToastUtil.show(activity, "正在验证，请稍后");
            return;
        }
        currentPage = 1;
        pageCount = 1;
        resultList.clear();
        adapter.notifyDataSetChanged();
        presenter.search(activity, currentPage, queryText, captchaToken);
    }

    @Override
    public final void onRefresh() {
        search();
    }

    /**
     * Example: if the first page reports pageCount 3, load-more asks for pages 2 and 3. The next
     * call raises currentPage to 4, which exceeds pageCount, so the spinners stop and a no-more
     * notice shows. currentPage stays past pageCount, so each later call stops the same way until
     * search resets it.
     */
    @Override
    public final void onLoadMore() {
        currentPage++;
        if (pageCount < currentPage) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(activity, "没有更多了");
            return;
        }
        presenter.search(activity, currentPage, queryText, captchaToken);
    }

    @Override
    public final void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // Page 1 is never decremented, so a failed first search leaves currentPage at 1.
        if (currentPage > 1) currentPage--;
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onRequestFailed() {

    }

    @Override
    public final void showAdvSearchResults(SearchWrapper searchWrapper) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // The token is used up: a new one is requested after each response, and search and
        // load-more wait until the bridge callback delivers it.
        captchaVerified = false;
        captchaToken = null;
        loadCaptcha();
        // Each response overwrites pageCount, so the load-more bound follows the latest total.
        pageCount = searchWrapper.getPageCount();
        // Appending rather than replacing relies on search having cleared the list for a new
        // query.
        resultList.addAll(searchWrapper.getDataList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onTokenExpired() {

    }

    /**
     * Loads the captcha page for the AdvanceSearch action. When the page finishes, the injected
     * script runs grecaptcha.execute for AppAdvanceSearch and passes the token to the bridge, or
     * an empty string if execute throws. Each call also sets a new WebViewClient in place of the
     * previous one.
     */
    public final void loadCaptcha() {
        captchaWebView.loadUrl("https://forum.example/api/auth/AppGetCaptchaV3?actionName=AdvanceSearch");
        captchaWebView.getSettings().setJavaScriptEnabled(true);
        captchaWebView.addJavascriptInterface(new BridgeWebViewClass(), "BridgeWebViewClass");

        captchaWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                captchaWebView.loadUrl("javascript:(function(){ try {\n" +
                        "                    grecaptcha.execute('YOUR_RECAPTCHA_SITE_KEY', { action: 'AppAdvanceSearch' }).then(function (token) {\n" +
                        "                       BridgeWebViewClass.reCaptchaCallbackInAndroid(token); console.log(token);\n" +
                        "                    });\n" +
                        "                } catch (e) {\n" +
                        "                  BridgeWebViewClass.reCaptchaCallbackInAndroid('');  console.log(e);\n" +
                        "                }})()");
            }
        });
    }
}
