/*
 * Loads one page of a user's posts from the forum API and hands them to the attached UserPostView.
 * loadPosts builds the URL and a signed auth header on the calling thread. It then gives
 * HttpHandler a NetProcess whose hooks run the GET, convert the JSON and drive the progress alert
 * and the view. setView must run first, because the success and failure hooks read postView.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.bean.UserPostBean;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.UserPostView;

import java.util.Date;
import java.util.List;

import okhttp3.Response;

public class UserPostPresenter extends BasePresenter {

    public UserPostView postView;

    @Override
    public void setView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement UserPostView.
        this.postView = (UserPostView) view;
    }

    public void loadPosts(final Context context, int userid, int pageIndex){
        // One Date feeds both the signature and the GMT date header, so the two carry the same
        // instant.
        Date nowDate = new Date();
        final String url = Constant.USER_POST_LIST_URL+"uid="+userid+"&pageSize=20&pageIndex="+pageIndex;
        // Signing uses the path and query with that host prefix removed, while the request itself
        // goes to the full url.
        String brieUrl = url.replace("http://api.forum.example/", "");
        final String authHeader = "ApiAuth " + ApiUtil.buildUserSign("GET", nowDate, brieUrl);
        final String gmtDate = DateTimeUtil.getGMTDate(nowDate);
        HttpHandler.getInstance().execute(new NetProcess<List<UserPostBean>>() {
            @Override
            public Response doingBackground() {
                // The user secret is read from preferences when the request runs, not when
                // loadPosts is called.
                return OKHttpUtils.reqGetWithHeader(url
                        , authHeader
                        , gmtDate, PreferenceUtil.getInstance().getUserSec());
            }

            @Override
            public List<UserPostBean> onParseJson(Object o) {
                Gson gson = new Gson();
                // The already-decoded payload is written back to JSON and read again as a typed
                // list of UserPostBean.
                String str = gson.toJson(o);
                return gson.fromJson(str, new TypeToken<List<UserPostBean>>() {
                }.getType());
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(List<UserPostBean> body, String resultMsg, Object total, Object pages, Object isCollect) {
                // pages is handed to the view as it came, without parsing.
                postView.showUserPosts(body, pages);
            }

            @Override
            public void onFailed(String error, int tag) {
                super.onFailed(error, tag);
                postView.showToast(error);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
