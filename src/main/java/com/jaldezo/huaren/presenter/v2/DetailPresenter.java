/*
 * Loads one page of a topic's posts with a signed GET request and hands the parsed DetailBean to
 * the attached DetailView. All query parameters go into the URL string, which is built before the
 * request and reused for signing. The request runs through HttpHandler as an anonymous NetProcess
 * whose hooks toggle the loading alert and route the result, errors and token expiry to the view.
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
import com.jaldezo.huaren.bean.v2.DetailBean;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.DetailView;

import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Response;

public class DetailPresenter extends BasePresenter {

    /**
     * Set by setView, and it must be non-null before any callback fires.
     */
    public DetailView detailView;

    @Override
    public final void setView(BaseView view) {
        detailView = (DetailView) view;
    }


    public final void loadDetail(final Context context, final int Tid, int PosterId, int PageNumber) {
        // For example, Tid=5, PosterId=0, PageNumber=2 gives
        // showTopic?Tid=5&IsAMP=false&PosterId=0&Pid=0&PageNumber=2&RowsPerPage=10, with the page
        // size fixed at 10.
        final String url = "https://forum.example/api/page/showTopic?Tid=" + Tid + "&IsAMP=false&PosterId=" + PosterId + "&Pid=0&PageNumber=" + PageNumber + "&RowsPerPage=10";
        HttpHandler.getInstance().execute(new NetProcess<DetailBean>() {

            @Override
            public Response doingBackground() {
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                String gmtDate = DateTimeUtil.getNowGMTDate();
                Date now = new Date();
                // The full URL, query string included, is signed, so any change to the parameters
                // changes the signature.
                String sign = ApiUtil.buildUserSign("GET", now, url);
                // The GET helper takes the date before the signature, unlike the POST helper, so
                // keep this argument order.
                return OKHttpUtils.reqGetWithHeaderV2(url, userToken, gmtDate, sign);
            }

            @Override
            public DetailBean onParseJson(Object o) {
                Gson gson = new Gson();
                Type type = new TypeToken<DetailBean>() {
                }.getType();
                // Round-trips the untyped reply through JSON so Gson can build the DetailBean.
                return gson.fromJson(gson.toJson(o), type);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(DetailBean data, String message, Object o1, Object o2, Object o3) {
                detailView.showDetail(data);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                detailView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }

            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                // Forwards expiry to the view after the parent's handling.
                detailView.onTokenExpired();
            }
        });
    }
}
