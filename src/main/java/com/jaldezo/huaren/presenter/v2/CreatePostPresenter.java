/*
 * Sends new replies and edits to existing posts as signed POST forms and tells the attached
 * CreatePostView how each one turned out. Both methods check the content and build the form on the
 * calling thread, then return early with a toast if the content is empty. Otherwise they pass an
 * anonymous NetProcess to HttpHandler that signs and sends the form, parses a CreatePostBean and
 * routes the outcome to the view. Both also add a captcha token read from preferences, and forward
 * token expiry to the view after the parent's handling.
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
import com.jaldezo.huaren.bean.v2.CreatePostBean;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.CreatePostView;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CreatePostPresenter extends BasePresenter {
    /**
     * Assigned by setView, and also used directly by the validation in createPost and editPost, so
     * it must be set before either is called.
     */
    public CreatePostView createPostView;

    @Override
    public final void setView(BaseView view) {
        createPostView = (CreatePostView) view;
    }

    /**
     * Optional ids are added only when positive. For example, tid=12, fid=3, PostId_=0, quotePid=0
     * sends only Tid=12, Fid=3, PostContent, IsQuote, CaptchaResponse and CaptchaOrigin.
     */
    public final void createPost(final Context context, int tid, int fid, int PostId_, String postContent, boolean isQuote, int quotePid, int Pid) {
        final Map<String, Object> map = new HashMap<>();
        if (tid > 0) {
            map.put("Tid", tid);
        }
        map.put("Fid", fid);
        if (PostId_ > 0) {
            map.put("PostId_", PostId_);
        }
        String postTitle = "";
        if (!TextUtils.isEmpty(postTitle)) {
            map.put("PostTitle", postTitle);
        }
        // An empty or null content shows a toast and returns before any request is made, and the
        // partly built map is discarded.
        if (TextUtils.isEmpty(postContent)) {
            createPostView.showToast("请填写内容");
            return;
        }
        map.put("PostContent", postContent);
        // IsQuote is always sent, even as false, while QuotePid below is added only for a positive
        // id.
        map.put("IsQuote", isQuote);
        if (quotePid > 0) {
            map.put("QuotePid", quotePid);
        }
        // The lowercase pid key is added only when PostId_ is positive, using the separate Pid
        // argument as its value.
        if (PostId_ > 0) {
            map.put("pid", Pid);
        }
        // The captcha token is read from the create_post_token preference at call time, so it must
        // be stored before createPost runs.
        String token = PreferenceUtil.getInstance().preference.getString("create_post_token", "");
        map.put("CaptchaResponse", token);
        map.put("CaptchaOrigin", "App");


        HttpHandler.getInstance().execute(new NetProcess<CreatePostBean>() {

            @Override
            public Response doingBackground() {
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/post/CreatePost";
                Date date = new Date();
                String sign = ApiUtil.buildUserSign("POST", date, apiUrl);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, map, userToken, sign, gmtDate);
            }

            @Override
            public CreatePostBean onParseJson(Object o) {
                Gson gson = new Gson();
                Type type = new TypeToken<CreatePostBean>() {
                }.getType();
                // Round-trips the untyped reply through JSON so Gson can fill CreatePostBean.
                return gson.fromJson(gson.toJson(o), type);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(CreatePostBean data, String message, Object o1, Object o2, Object o3) {
                // The parsed bean is not passed on, and the view is only told that the post
                // exists.
                createPostView.onPostCreated();
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                createPostView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }

            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                // Runs after the parent's expiry handling so the view can react, for example by
                // asking the user to sign in again.
                createPostView.onTokenExpired();
            }
        });
    }

    /**
     * Unlike createPost, this always sends Tid, Fid, PostId_ and Pid, whatever their values.
     */
    public final void editPost(final Context context, int tid, int fid, int PostId_, String PostTitle, String postContent, int Pid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("Tid", tid);
        map.put("Fid", fid);
        map.put("PostId_", PostId_);
        // PostTitle is sent only when tid is positive, so with tid=0 any title passed in is
        // dropped.
        if (tid > 0) {
            map.put("PostTitle", PostTitle);
        }
        // Empty content stops the edit with a toast and sends nothing.
        if (TextUtils.isEmpty(postContent)) {
            createPostView.showToast("请填写内容");
            return;
        }
        map.put("PostContent", postContent);
        map.put("Pid", Pid);
        String token = PreferenceUtil.getInstance().preference.getString("create_post_token", "");
        map.put("CaptchaResponse", token);
        map.put("CaptchaOrigin", "App");


        HttpHandler.getInstance().execute(new NetProcess<CreatePostBean>() {

            @Override
            public Response doingBackground() {
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                // Same signing and header scheme as createPost, but aimed at the edit endpoint.
                String apiUrl = "https://forum.example/api/post/EditPost";
                Date date = new Date();
                String sign = ApiUtil.buildUserSign("POST", date, apiUrl);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, map, userToken, sign, gmtDate);
            }

            @Override
            public CreatePostBean onParseJson(Object o) {
                Gson gson = new Gson();
                Type type = new TypeToken<CreatePostBean>() {
                }.getType();
                return gson.fromJson(gson.toJson(o), type);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(CreatePostBean data, String message, Object o1, Object o2, Object o3) {
                // Signals a finished edit through a separate view callback from the one for new
                // posts.
                createPostView.onPostUpdated();
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                createPostView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }

            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                createPostView.onTokenExpired();
            }
        });
    }

}
