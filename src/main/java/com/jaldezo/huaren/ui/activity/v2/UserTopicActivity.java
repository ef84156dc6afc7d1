/*
 * Shows a paged list of one user's topics, replies or featured posts, with the kind picked by the
 * intent's type. Each page request first loads a reCAPTCHA page into webView. When it finishes
 * loading, injected JavaScript gets a token and hands it back through BridgeWebViewClass, which
 * asks the presenter for the current page. The presenter answers through showUserTopics, which
 * appends the page, or showToast, which rolls back the page number. page, pageCount and items are
 * shared across these steps, and the next page is requested when a scroll stops at the bottom.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.jaldezo.huaren.R;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adam.swipetoloadlayout.OnLoadMoreListener;
import com.adam.swipetoloadlayout.OnRefreshListener;
import com.adam.swipetoloadlayout.SwipeToLoadLayout;
import com.jaldezo.huaren.adapter.SearchAdapter;
import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.presenter.v2.UserTopicPresenter;
import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.UserTopicView;
import com.jaldezo.huaren.widget.BaseToolBar;

import java.util.ArrayList;

/**
 * 用户相关主题
 */

public class UserTopicActivity extends HuarenActivity implements UserTopicView, OnRefreshListener, OnLoadMoreListener {
    public RecyclerView recyclerView;
    public UserTopicPresenter presenter;
    /**
     * Raw list given to the adapter; pages are only ever appended to it and it is never cleared.
     */
    public ArrayList items;
    public SearchAdapter adapter;
    /**
     * Replaced by each response's page count; it stays 1 until the first page arrives.
     */
    public int pageCount = 1;
    /**
     * 1-based number of the page being requested; BridgeWebViewClass reads it only when the token
     * comes back.
     */
    public int page = 1;
    public int uid;
    public int type;
    public String username;
    public LinearLayoutManager layoutManager;
    public BaseToolBar toolBar8;
    public SwipeToLoadLayout swipeLayout;
    public WebView webView;

    @Override
    public void showUserTopics(SearchWrapper response) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        pageCount = response.getPageCount();
        items.addAll(response.getDataList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_utopic;
    }

    @Override
    public void getAParams() {
        super.getAParams();
        // Defaults are uid 0 and type 1 when the extras are absent.
        uid = getIntent().getIntExtra("uid", 0);
        type = getIntent().getIntExtra("type", 1);   //1 主题, 2 回帖, 3 精华
        username = getIntent().getStringExtra("username");
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new UserTopicPresenter();
        presenter.view = this;

        items = new ArrayList();
        adapter = new SearchAdapter(items);
        // recyclerView and toolBar8 used below are looked up in initView, so that must already
        // have run.
        layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A type outside 1 to 3 leaves the toolbar title unset.
        if (type == 1) {
            toolBar8.setTitle(username + "的主题");
        } else if (type == 2) {
            toolBar8.setTitle(username + "的回帖");
        } else if (type == 3) {
            toolBar8.setTitle(username + "的精华");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh is switched off, which is why onRefresh has no body.
        swipeLayout.setRefreshEnabled(false);
        swipeLayout.setOnLoadMoreListener(this);


        // Scroll direction 1 means downward: once scrolling settles and the list cannot move
        // further down, the load-more state is set so the listener registered above can start
        // onLoadMore.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("ResourceAsColor")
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
    public void initView() {
        super.initView();
        swipeLayout = findViewById(R.id.swipe);
        recyclerView = (RecyclerView) findViewById(R.id.huaren_verticalRecyclerView);
        layoutManager = new LinearLayoutManager(activity);
        toolBar8 = (BaseToolBar) findViewById(R.id.toolBar8);
        webView = (WebView) findViewById(R.id.myWv_eb);
    }


    @Override
    public void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showToast(String msg) {
        // A failed page stops both spinners and is asked for again by the next load-more.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
        // Keeps page at least 1; for example, a failure on page 3 leaves page at 2, so the next
        // load-more asks for 3 again.
        if (page > 1) page--;
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * page is raised before the check. With pageCount 3 and page 3, page becomes 4, which is past
     * the end, so only the "no more" toast is shown.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (pageCount < page) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setLoadingMore(false);
            ToastUtil.show(activity, "没有更多了");
        } else {
            loadCaptchaPage();
        }
    }


    @Override
    public void onRequestFailed() {

    }

    @Override
    public void requestNet() {
        super.requestNet();
        // The first page also goes through the captcha step; page is still 1 here.
        loadCaptchaPage();
    }

    @SuppressLint("AddJavascriptInterface")
    private void loadCaptchaPage() {
        webView.loadUrl("https://forum.example/api/auth/AppGetCaptchaV3?actionName=specify");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new BridgeWebViewClass(), "BridgeWebViewClass");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // web页面加载完毕
                webView.loadUrl("javascript:(function(){ try {\n" +
                        "                    grecaptcha.execute('YOUR_RECAPTCHA_SITE_KEY', { action: 'Appspecify' }).then(function (token) {\n" +
                        "                       BridgeWebViewClass.reCaptchaCallbackInAndroid(token); console.log(token);\n" +
                        "                    });\n" +
                        "                } catch (e) {\n" +
                        "                  BridgeWebViewClass.reCaptchaCallbackInAndroid('');  console.log(e);\n" +
                        "                }})()");
            }
        });
    }


    /**
     * As an inner class, it reads page, uid and type from the activity at the moment JavaScript
     * calls it.
     */
    public class BridgeWebViewClass {

        @JavascriptInterface  //仍然必不可少
        public void reCaptchaCallbackInAndroid(String token) {
            // Calls made from JavaScript arrive on a WebView background thread, not on the main
            // thread.
            presenter.loadTopics(activity, page, uid, type, token);
        }


    }

}
