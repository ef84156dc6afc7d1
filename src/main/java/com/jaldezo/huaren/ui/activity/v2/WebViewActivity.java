/*
 * Opens the url passed in the intent inside a WebView. The toolbar title comes from the "title"
 * extra when that extra is non-empty.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.jaldezo.huaren.R;

import android.text.TextUtils;
import android.webkit.WebView;

import com.jaldezo.huaren.ui.activity.HuarenActivity;
import com.jaldezo.huaren.ui.config.ActivityConfig;

public class WebViewActivity extends HuarenActivity {
    public String url;
    public WebView webView;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.activity_both;
    }


    @Override
    public void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
        // A null or empty title leaves the config's default title, an empty string.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            config.setToolBarTitle(title);
        }
    }

    @Override
    public void initView() {
        super.initView();

        webView = (WebView) findViewById(R.id.myWv_web);

        // The url is read here but loaded only in requestNet. Any exception from loadUrl is
        // printed and swallowed.
        url = getIntent().getStringExtra("url");
    }


    @Override
    public void requestNet() {
        super.requestNet();

        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
