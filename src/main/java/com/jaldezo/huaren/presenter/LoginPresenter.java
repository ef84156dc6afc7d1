/*
 * Signs in by sending the URL-encoded credentials, the stored "ip" preference and a flag asking
 * for user info as query parameters of a signed GET request. The parsed LoginBean is then handed
 * to the attached LoginView. setView must run before login, because every branch, including the
 * empty-field check, calls through the view field. The signature and the GMT date header both come
 * from one Date. The NetProcess callbacks passed to HttpHandler show a loading alert on start,
 * hide it on finish, and send success or failure to the view.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.bean.LoginBean;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.LoginView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Response;

public class LoginPresenter extends BasePresenter {

    public LoginView view;

    @Override
    public void setView(BaseView view) {
        // The cast throws ClassCastException if the view passed in is not a LoginView.
        this.view=(LoginView)view;
    }

    /**
     * 登录
     *
     * @param context
     * @param username
     * @param password
     */
    public void login(final Context context, String username, String password) {
        // A null or "" value in either field stops here with a prompt, before any preference read
        // or network work.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            view.showToast("用户名密码不能为空");
            return;
        }

        Date date = new Date();
        String apiPath = null;
        try {
            // URLEncoder applies form encoding, so a username such as "a b&c" becomes "a+b%26c"
            // and cannot break the query string; the ip value is appended without encoding.
            apiPath = Constant.USER_URL + "username="
                    + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&ip="
                    + PreferenceUtil.getInstance().preference.getString("ip", "") + "&needUserInfo=1";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String url = apiPath;

        final String userToken = PreferenceUtil.getInstance().getUserSec();
        // The host prefix is stripped so the signature covers only the path and query, computed
        // from the same date as the header below.
        final String sign = "ApiAuth " + ApiUtil.buildSign("GET", date, userToken, apiPath.replace
                ("http://api.board.example/", ""));
        final String xGmtDate = DateTimeUtil.getGMTDate(date);

        HttpHandler.getInstance().execute(new NetProcess<LoginBean>() {
            @Override
            public Response doingBackground() {
                // The secret is read again here rather than reusing userToken, so the header
                // carries whatever is stored when the request is made.
                String sec = PreferenceUtil.getInstance().getUserSec();
                Response response = OKHttpUtils.reqGetWithHeader(url, sign, xGmtDate, sec);
                return response;
            }

            @Override
            public LoginBean onParseJson(Object json) {
                Gson gson = new Gson();
                // Gson serialises the already parsed body again and reads it back, turning the
                // generic tree into a typed LoginBean.
                String dataString = gson.toJson(json);
                LoginBean bean = gson.fromJson(dataString, new
                        TypeToken<LoginBean>() {
                        }.getType());
                return bean;
            }

            @Override
            public void onSuccess(LoginBean data, String message, Object time, Object gmtDate, Object
                    signature) {
                view.onLoginSuccess(data);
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
                // The base handling runs first; the server message is then shown as a toast.
                super.onFailed(message,status);
                view.showToast(message);
            }
        });
    }
}
