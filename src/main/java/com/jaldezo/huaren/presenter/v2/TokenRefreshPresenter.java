/*
 * Posts the stored user token to the refresh endpoint and hands the returned LoginBean to
 * TokenRefreshView. refreshToken gives HttpHandler a NetProcess that signs the request, parses the
 * reply and shows a loading dialog while it runs. Failures become a toast. setView must run first,
 * because the callbacks write through tokenRefreshView.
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
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.TokenRefreshView;

import java.util.Date;

import okhttp3.Response;

public class TokenRefreshPresenter extends BasePresenter {
    public TokenRefreshView tokenRefreshView;
    @Override
    public final void setView(BaseView view) {
        tokenRefreshView = (TokenRefreshView) view;
    }

    public final void refreshToken(final Context context) {
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                final String url = "https://forum.example/api/auth/refreshToken";
                // One Date feeds both the signature and the GMT date header, so the two describe
                // the same instant.
                Date date = new Date();
                String sign = ApiUtil.buildUserSign("POST", date, url);
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String now = DateTimeUtil.getNowGMTDate(date);
                // No body is sent; null fills the body slot after the token.
                return OKHttpUtils.reqPostWithHeaderV2(url, token, null, sign, now);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                // The reply is read into a LoginBean, the same type a login returns.
                return new Gson().fromJson(new Gson().toJson(responseBody), new TypeToken<LoginBean>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                LoginBean tokenBean = (LoginBean) t;
                tokenRefreshView.onTokenRefreshed(tokenBean);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                tokenRefreshView.showToast(message);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
