/*
 * Checks a registration code by appending it to the verify URL and sending a signed GET, then
 * calls onCodeVerified on the attached view when the server accepts it. The URL, signature and
 * date header are all built from one Date before the empty-code check. An empty code stops with a
 * prompt before any request is made. Callbacks given to HttpHandler show a loading alert while the
 * call runs and turn failures into toasts. setView must run first.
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
import com.jaldezo.huaren.view.RegCodeVerifyView;

import java.util.Date;

import okhttp3.Response;

public class RegCodeVerifyPresenter extends BasePresenter {
    public RegCodeVerifyView view;

    @Override
    public void setView(BaseView view) {
        this.view=(RegCodeVerifyView) view;
    }

    /**
     * 验证注册码
     *
     * @param context
     * @param code
     */
    public void verifyCode(final Context context, final String code) {
        Date date = new Date();
        final String userToken = PreferenceUtil.getInstance().getUserSec();
        // The code is appended as given, with no URL encoding, and becomes part of the signed path
        // below.
        final String url = Constant.VERIFY_CODE_URL + "code=" + code;
        // Stripping the host prefix leaves the path plus query, so the signature covers the code
        // value too.
        final String sign = "ApiAuth " + ApiUtil.buildSign("GET", date, userToken, url.replace
                ("http://api.board.example/", ""));
        final String xGmtDate = DateTimeUtil.getGMTDate(date);

        // A null or "" code stops here, and the URL and signature built above are discarded
        // unsent.
        if (TextUtils.isEmpty(code)) {
            view.showToast("验证码不能为空");
            return;
        }

        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                String userSec = PreferenceUtil.getInstance().getUserSec();
                Response response = OKHttpUtils.reqGetWithHeader(url, sign, xGmtDate,
                        userSec);
                return response;
            }

            @Override
            public Object onParseJson(Object json) {
                // Nothing from the response body is used.
                return new Object();
            }

            @Override
            public void onSuccess(Object data, String message, Object time, Object gmtDate, Object
                    signature) {
                view.onCodeVerified();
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
            public void onFailed(String message,int status) {
                super.onFailed(message,status);
                view.showToast(message);
            }
        });
    }
}
