/*
 * Fetches the images for the app's home screen with a signed GET request and passes the parsed
 * HomeImageWrapper to the attached HomeImageView. No stored user token is read, so this request
 * does not depend on the user being signed in. HttpHandler runs an anonymous NetProcess that signs
 * and sends the request, parses the reply and routes the result or error text to the view. The
 * loading alert is shown in onStart and hidden in onFinish.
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
import com.jaldezo.huaren.bean.v2.HomeImageWrapper;
import com.jaldezo.huaren.view.v2.HomeImageView;

import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Response;

public class HomeImagePresenter extends BasePresenter {

    /**
     * Null until setView runs, and the success and failure callbacks both write through it.
     */
    public HomeImageView homeImageView;

    @Override
    public final void setView(BaseView view) {
        homeImageView = (HomeImageView) view;
    }


    public final void loadHomeImages(final Context context) {
        HttpHandler.getInstance().execute(new NetProcess<HomeImageWrapper>() {

            @Override
            public Response doingBackground() {
                // A literal token is sent instead of the one in preferences, so the call does not
                // depend on sign-in state.
                String userToken = "";
                String apiUrl = "https://forum.example/api/page/AppHomeImages";
                String gmtDate = DateTimeUtil.getNowGMTDate();
                Date date = new Date();
                // The URL is still signed with a fresh timestamp, just like the signed-in
                // requests.
                String sign = ApiUtil.buildUserSign("GET", date, apiUrl);
                return OKHttpUtils.reqGetWithHeaderV2(apiUrl, userToken, gmtDate, sign);
            }

            @Override
            public HomeImageWrapper onParseJson(Object o) {
                Gson gson = new Gson();
                Type type = new TypeToken<HomeImageWrapper>() {
                }.getType();
                // Converts the untyped reply to JSON and back so Gson can map it onto
                // HomeImageWrapper.
                return gson.fromJson(gson.toJson(o), type);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(HomeImageWrapper data, String message, Object o1, Object o2, Object o3) {
                // The whole wrapper is passed to the view unchanged.
                homeImageView.showHomeImages(data);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                // The error text is shown after the parent's failure handling.
                homeImageView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });


    }
}
