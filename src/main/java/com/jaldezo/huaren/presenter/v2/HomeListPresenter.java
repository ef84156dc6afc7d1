/*
 * Fetches one page of home-list topics and shows it in the attached HomeListView. setView must run
 * before loadHomeList, because every callback of the request writes to homeListView. loadHomeList
 * hands HttpHandler a NetProcess whose overrides do four things: build a signed GET, turn the
 * decoded body into an ItemListWrapper, route success, failure and token expiry to the view, and
 * show or hide the loading dialog through AlertUtil.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.v2.HomeListView;

import java.util.Date;

import okhttp3.Response;

public class HomeListPresenter extends BasePresenter {
    public HomeListView homeListView;
    @Override
    public final void setView(BaseView view) {
        // The cast throws ClassCastException if the given view does not implement HomeListView.
        homeListView = (HomeListView) view;
    }

    public final void loadHomeList(final Context context, int type, int pn) {
        // The page size of 20 rows is fixed in the base URL; type and pn follow it.
        final String url = "https://forum.example/api/page/AppHomeTopics?RowsPerPage=20&Type=" + type + "&PageNumber=" + pn;
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                String date = DateTimeUtil.getNowGMTDate();
                Date now = new Date();
                // The signature covers the method, the current time and the full URL including its
                // query, so any change to type or pn changes the signature too.
                String sign = ApiUtil.buildUserSign("GET", now, url);
                return OKHttpUtils.reqGetWithHeaderV2(url, "",  date, sign);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                Gson gson = new Gson();
                // Gson writes the already decoded body back to JSON and reads it again as an
                // ItemListWrapper, so the body only needs to be a structure Gson can serialize,
                // such as a map.
                String json = gson.toJson(responseBody);
                return gson.fromJson(json, new TypeToken<ItemListWrapper>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                ItemListWrapper itemListWrapper = (ItemListWrapper) t;
                homeListView.showHomeList(itemListWrapper);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                homeListView.showToast(message);
            }

            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                // After the base handling, the expiry is passed on to the view so the screen can
                // react to it.
                homeListView.onTokenExpired();
            }

            @Override
            public void onStart() {
                // The context captured from loadHomeList is used only here, to show the loading
                // dialog.
                AlertUtil.show(context);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
