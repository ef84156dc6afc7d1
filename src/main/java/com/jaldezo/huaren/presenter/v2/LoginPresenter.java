/*
 * Checks the entered credentials and posts them, with a stored captcha token, to the login
 * endpoint, then hands the parsed LoginBean to LoginView. setView must be called first, because
 * both the empty-input check and every callback use loginView. The request body is filled in on
 * the calling thread before HttpHandler runs the NetProcess. The NetProcess overrides sign the
 * POST, parse the reply and drive the loading dialog.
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
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.LoginView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginPresenter extends BasePresenter {
    public LoginView loginView;
    @Override
    public final void setView(BaseView view) {
        loginView = (LoginView) view;
    }

    public final void login(final Context context, String un, String pwd) {
        // TextUtils.isEmpty is true for null and for an empty string, so either missing field
        // stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(un) || TextUtils.isEmpty(pwd)) {
            loginView.showToast("用户名密码不能为空");
            return;
        }
        // The map is final so the anonymous request can serialize it later. It holds four string
        // entries.
        final Map<String, String> params = new HashMap<>();
        params.put("userName", un);
        params.put("password", pwd);
        // The captcha answer is read from preferences under login_token and sent as
        // captchaResponse, with App as its origin.
        String token = PreferenceUtil.getInstance().preference.getString("login_token");
        params.put("captchaResponse", token);
        params.put("captchaOrigin", "App");
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                String token = "";
                String date = DateTimeUtil.getNowGMTDate();
                Date now = new Date();
                String apiUrl = "https://forum.example/api/auth/login";
                String sign = ApiUtil.buildUserSign("POST", now, apiUrl);
                // Unlike the Map overload used by the other presenters, this call passes the body
                // as a JSON string made from params. An empty string goes in the token slot.
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, token, new Gson().toJson(params), sign, date);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                Gson gson = new Gson();
                String json = gson.toJson(responseBody);
                // Round-trips the decoded body through Gson into a LoginBean.
                return gson.fromJson(json, new TypeToken<LoginBean>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                LoginBean loginBean = (LoginBean) t;
                loginView.onLoginSuccess(loginBean);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                loginView.showToast(message);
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
