/*
 * Deletes a set of bookmarked topics through the forum API and passes the server's result message
 * to the attached CollectDelView. deleteBookmarks wraps the id list in a request body. It then
 * hands HttpHandler a NetProcess that signs and sends the POST with the stored token in the
 * background and drives the progress alert and the view.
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

import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.CollectDelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.Map;

import okhttp3.Response;

public class CollectDelPresenter extends BasePresenter {

    public CollectDelView collectDelView;

    @Override
    public void setView(BaseView view) {
        this.collectDelView = (CollectDelView) view;
    }

    /**
     * tidList is a raw ArrayList placed in the body as given, and its elements are not checked
     * here.
     */
    public void deleteBookmarks(Context context, ArrayList tidList){
        Map<String, Object> params = new HashMap<>();
        params.put("tidList", tidList);
        final String url = "https://forum.example/api/topic/DeleteBookmarks";
        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                String token = PreferenceUtil.getInstance().getUserTokenV2();

                Date nowDate = new Date();
                String authHeader = ApiUtil.buildUserSign("POST", nowDate, url);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(url, params, token, authHeader, gmtDate);
            }

            @Override
            public Object onParseJson(Object o) {
                // The response body is not decoded, so on success only resultMsg reaches the view.
                return new Object();
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(Object body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
                collectDelView.onCollectDeleted(resultMsg);
            }

            @Override
            public void onFailed(String error, int tag) {
                super.onFailed(error, tag);
                // On failure the base handling runs first, then the error text is shown as a
                // toast.
                collectDelView.showToast(error);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
