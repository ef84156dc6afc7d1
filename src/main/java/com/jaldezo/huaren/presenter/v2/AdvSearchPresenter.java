/*
 * Runs an advanced keyword search against the forum API and shows one page of results in the
 * attached AdvSearchView. search builds the request body on the calling thread and rejects an
 * empty keyword or captcha answer with a toast before any request starts. It then hands
 * HttpHandler a NetProcess that signs and sends the POST in the background, converts the JSON into
 * a SearchWrapper and drives the progress alert and the view.
 */
package com.jaldezo.huaren.presenter.v2;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;
import android.text.TextUtils;

import com.jaldezo.huaren.util.ApiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.AdvSearchView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AdvSearchPresenter extends BasePresenter {

    public AdvSearchView searchView;

    @Override
    public void setView(BaseView view) {
        this.searchView = (AdvSearchView) view;
    }

    public void search(final Context context, int pageNumber, String keyword, String captchaResponse){
        Map<String, Object> params = new HashMap<>();
        params.put("searchType", 2);
        params.put("BeforeTheDate", false);
        // search start date: a fixed offset in milliseconds before now
        params.put("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00")
                .format(new Date(System.currentTimeMillis() - 1471228928)));
        params.put("SearchResultSortType", 1);
        // Some fields are already set when this check runs, but the early return drops the map, so
        // nothing is sent and the progress alert never appears.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        else {
            searchView.showToast("请输入搜索关键词");
            return;
        }
        params.put("SpecifyFids", 0);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing captcha answer
        // also stops here with a toast.
        if(!TextUtils.isEmpty(captchaResponse)) {
            params.put("CaptchaResponse", captchaResponse);
        }
        else {
            searchView.showToast("验证消息不能为空");
            return;
        }
        params.put("CaptchaOrigin", "App");
        // pageNumber is passed through unchanged, with 20 rows per page.
        params.put("PageNumber", pageNumber);
        params.put("RowsPerPage", 20);
        final String url = "https://forum.example/api/search/AdvanceSearch";

        HttpHandler.getInstance().execute(new NetProcess<SearchWrapper>() {
            @Override
            public Response doingBackground() {
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                Date nowDate = new Date();
                // The signature covers the full url with the POST method and is computed at send
                // time, along with reading the stored token.
                String authHeader = ApiUtil.buildUserSign("POST", nowDate, url);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(url, params, token, authHeader, gmtDate);

            }

            @Override
            public SearchWrapper onParseJson(Object o) {
                Gson gson = new Gson();
                String gsonStr = gson.toJson(o);
                // Writes the decoded payload back to JSON and reads it again as a SearchWrapper.
                return gson.fromJson(gsonStr, new TypeToken<SearchWrapper>() {
                }.getType());
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(SearchWrapper body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
                searchView.showAdvSearchResults(body);
            }

            @Override
            public void onFailed(String error, int tag) {
                super.onFailed(error, tag);
                searchView.showToast(error);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
