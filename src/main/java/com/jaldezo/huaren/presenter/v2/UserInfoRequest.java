/*
 * Requests the logged-in user's info with a signed POST that carries the stored token, and parses
 * the reply into a UserInfoWrapper. Unlike the presenters, it is a package-private NetProcess
 * subclass with no view field. After the base handling, its success, failure and token-expiry
 * callbacks each throw NullPointerException, and onStart passes null to AlertUtil.show.
 */
package com.jaldezo.huaren.presenter.v2;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import com.jaldezo.huaren.util.ApiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.UserInfoWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.Date;

import okhttp3.Response;

class UserInfoRequest extends NetProcess<Object> {
    @Override
    public Response doingBackground() {
        final String url = "https://forum.example/api/user/GetLoginInfo";
        Date date = new Date();
        String sign = ApiUtil.buildUserSign("POST", date, url);
        String token = PreferenceUtil.getInstance().getUserTokenV2();
        String now = DateTimeUtil.getNowGMTDate();
        // Sends no body; null fills the body slot after the token.
        return OKHttpUtils.reqPostWithHeaderV2(url, token, null, sign, now);
    }

    @Override
    public Object onParseJson(Object responseBody) {
        Gson gson = new Gson();
        String json = gson.toJson(responseBody);
        // Round-trips the decoded body through Gson into a UserInfoWrapper.
        return gson.fromJson(json, new TypeToken<UserInfoWrapper>(){}.getType());
    }

    @Override
    public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
        UserInfoWrapper wrapper = (UserInfoWrapper) t;
        // no view is attached to deliver the result to
        throw new NullPointerException();
    }

    @Override
    public void onFailed(String message, int errorCode) {
        super.onFailed(message, errorCode);
        throw new NullPointerException();
    }

    @Override
    public void onTokenExpired() {
        super.onTokenExpired();
        throw new NullPointerException();
    }

    @Override
    public void onStart() {
        AlertUtil.show(null);
    }

    @Override
    public void onFinish() {
        AlertUtil.hide();
    }
}
