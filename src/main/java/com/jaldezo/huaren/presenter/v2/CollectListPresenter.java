/*
 * Fetches the current user's bookmarked topics one page at a time and passes the parsed list to
 * the attached MyCollectView. Call setView first, because every callback writes through
 * myCollectView. loadCollectList builds the POST form once and passes an anonymous NetProcess to
 * HttpHandler. Its doingBackground signs and sends the request, onParseJson turns the reply into a
 * CollectWrapper, and the other hooks show and hide the loading alert and send success data or
 * error text to the view.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.CollectWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.MyCollectView;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CollectListPresenter extends BasePresenter {

    /**
     * Stays null until setView runs, so any callback that fires before then throws a
     * NullPointerException.
     */
    public MyCollectView myCollectView;

    @Override
    public final void setView(BaseView view) {
        // The cast throws ClassCastException if the supplied view does not implement
        // MyCollectView.
        myCollectView = (MyCollectView) view;
    }


    public final void loadCollectList(final Context context, int pageNumber) {
        final Map<String, Object> map = new HashMap<>();
        map.put("PageNumber", pageNumber);
        // The page size is fixed at 20 rows, so callers choose only which page to fetch.
        map.put("RowsPerPage", 20);
        HttpHandler.getInstance().execute(new NetProcess<CollectWrapper>() {

            @Override
            public Response doingBackground() {
                // The token is read when the request is built inside doingBackground, not when
                // loadCollectList is called, so a token stored in between is used.
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/topic/MyBookmarkTopics";
                Date date = new Date();
                // The signature covers the HTTP method, a fresh Date and the full URL, so the
                // method string here must match the POST request that is actually sent.
                String sign = ApiUtil.buildUserSign("POST", date, apiUrl);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, map, userToken, sign, gmtDate);
            }

            @Override
            public CollectWrapper onParseJson(Object o) {
                Gson gson = new Gson();
                Type type = new TypeToken<CollectWrapper>() {
                }.getType();
                // Converts the untyped value back to a JSON string so Gson can map it onto
                // CollectWrapper's fields through the TypeToken's generic type.
                return gson.fromJson(gson.toJson(o), type);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(CollectWrapper data, String message, Object o, Object o1, Object o2) {
                myCollectView.showMyCollects(data);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                // The parent's onFailed runs first, and then the error text is shown as a toast.
                myCollectView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });


    }
}
