/*
 * Registers an account by placing the URL-encoded username, password and email, the stored "ip"
 * preference and the verify code into the query of a signed GET request. The URL, ApiAuth
 * signature and GMT date header all come from one Date, built before the four required fields are
 * checked in order. The first empty field stops the call with a prompt. On success the attached
 * view's onRegisterSuccess is called, and the response body is not parsed. A loading alert is
 * shown and hidden around the request, and setView must run first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;
import android.text.TextUtils;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.RegistView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Response;

public class RegistPresenter extends BasePresenter {
    public RegistView view;

    @Override
    public void setView(BaseView view) {
        this.view=(RegistView)view;
    }

    /**
     * 注册
     *
     * @param context
     * @param username
     * @param password
     * @param email
     * @param verifyCode
     */
    public void regist(final Context context, String username, String password, String email, String verifyCode) {
        Date date = new Date();

        String url = null;
        try {
            url = Constant.REGISTER_URL + "username="
                    + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8") + "&ipAddress="
                    + PreferenceUtil.getInstance().preference.getString("ip", "") + "&verifyCode=" + verifyCode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A final copy is needed because the anonymous NetProcess below reads it.
        final String apiPath = url;

        final String userToken = PreferenceUtil.getInstance().getUserSec();
        // The signature covers the path and query without the host prefix, using the same date
        // that produces xGmtDate.
        final String sign = "ApiAuth " + ApiUtil.buildSign("GET", date, userToken, apiPath.replace
                ("http://api.board.example/", ""));
        final String xGmtDate = DateTimeUtil.getGMTDate(date);

        //检查用户名密码是否为空
        if (TextUtils.isEmpty(username)) {
            view.showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            view.showToast("邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("验证码不能为空");
            return;
        }

        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                // The user secret is read again at send time for the request header.
                String userSec = PreferenceUtil.getInstance().getUserSec();
                Response response = OKHttpUtils.reqGetWithHeader(apiPath, sign, xGmtDate, userSec);
                return response;
            }

            @Override
            public Object onParseJson(Object json) {
                return new Object();
            }

            @Override
            public void onSuccess(Object data, String message, Object time, Object gmtDate, Object
                    signature) {
                view.onRegisterSuccess();
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }

            @Override
            public void onFailed(String msg,int statusCode) {
                // The failure text is shown after the base handling runs.
                super.onFailed(msg,statusCode);
                view.showToast(msg);
            }
        });
    }
}
