/*
 * Loads the forum's category index page and shows it in the attached CateGoryView. loadCategories
 * hands HttpHandler a NetProcess that signs and sends a GET with the stored token in the
 * background, converts the JSON into a CateGoryWrapper and drives the progress alert and the view.
 * Among these presenters it alone also forwards token expiry to its view.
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
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.CateGoryWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.CateGoryView;

import java.util.Date;

import okhttp3.Response;

public class CateGoryPresenter extends BasePresenter {

    public CateGoryView categoryView;

    @Override
    public void setView(BaseView view) {
        this.categoryView = (CateGoryView) view;
    }

    public void loadCategories(final Context context){
        final String url = "https://forum.example/api/page/index";
        HttpHandler.getInstance().execute(new NetProcess<CateGoryWrapper>() {
            @Override
            public Response doingBackground() {
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String gmtDate = DateTimeUtil.getNowGMTDate();
                Date nowDate = new Date();
                String authHeader = ApiUtil.buildUserSign("GET", nowDate, url);
                // reqGetWithHeaderV2 takes token, date and signature in that order, which differs
                // from the argument order of reqPostWithHeaderV2 used for POST requests.
                return OKHttpUtils.reqGetWithHeaderV2(url
                , token, gmtDate, authHeader);
            }

            @Override
            public CateGoryWrapper onParseJson(Object o) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // serializeNulls keeps null fields as explicit JSON nulls in the intermediate
                // string, and reading it back leaves those fields null in the CateGoryWrapper.
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                String gsonStr = gson.toJson(o);
                return gson.fromJson(gsonStr, new TypeToken<CateGoryWrapper>(){}.getType());
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(CateGoryWrapper body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
                categoryView.showCategories(body);
            }

            @Override
            public void onTokenExpired() {
                // The base handling runs first, then the view is told so it can react to the
                // expired session.
                super.onTokenExpired();
                categoryView.onTokenExpired();
            }

            @Override
            public void onFailed(String error, int tag) {
                super.onFailed(error, tag);
                categoryView.showToast(error);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
