/*
 * Bookmarks a single topic by POSTing its Tid in a signed request, and hands the server's message
 * to the attached CollectView. setView must run before bookmark, because the callbacks write
 * through collectView. The request goes through HttpHandler as an anonymous NetProcess. onStart
 * and onFinish bracket the request with the loading alert.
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
import com.jaldezo.huaren.view.v2.CollectView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CollectPresenter extends BasePresenter {
    /**
     * Null until setView assigns it, and every callback depends on it.
     */
    public CollectView collectView;

    @Override
    public final void setView(BaseView view) {
        collectView = (CollectView) view;
    }


    /**
     * The form carries only Tid, taken as given with no range check, so a zero or negative id is
     * still sent.
     */
    public final void bookmark(final Context context, int Tid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("Tid", Tid);
        HttpHandler.getInstance().execute(new NetProcess<Object>() {

            @Override
            public Response doingBackground() {
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/topic/BookmarkTopic";
                Date date = new Date();
                String sign = ApiUtil.buildUserSign("POST", date, apiUrl);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                // The POST helper takes the signature before the GMT date, the reverse of the GET
                // helper's order, so keep this argument order.
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, map, userToken, sign, gmtDate);
            }

            @Override
            public Object onParseJson(Object o) {
                // The reply body is ignored and a placeholder object is returned, because
                // onSuccess uses only the message.
                return new Object();
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(Object o, String message, Object o1, Object o2, Object o3) {
                // The server's message string is passed straight to the view as confirmation text.
                collectView.onCollectAdded(message);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                // After the parent's failure handling, the raw error text is shown to the user.
                collectView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });


    }
}
