/*
 * Sends a private message by checking recipient, title and content in that order, filling a
 * parameter map, and posting it signed with the second-generation user token. The first empty
 * field stops the call with a prompt, so only one missing field is reported at a time. On success
 * the view's onMessageSent is called; the response body is not parsed. NetProcess callbacks show a
 * loading alert while the request runs and turn failures into toasts. setView must run first.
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

import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.NewMessageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class NewMessagePresenter extends BasePresenter {

    public NewMessageView view;

    @Override
    public void setView(BaseView view) {
        this.view=(NewMessageView)view;
    }

    /**
     * 使用api接口发送消息
     * @param context
     * @param receiverUserName
     * @param title
     * @param content
     * @param saveToSentBox
     */
    public void sendMessage(final Context context, String receiverUserName, String title,
                            String content, boolean saveToSentBox){
        // The map is filled as each check passes; an early return simply drops it.
        final Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(receiverUserName)) {
            view.showToast("请填写收信人");
            return;
        }
        params.put("ReceiverUserName", receiverUserName);
        if (TextUtils.isEmpty(title)) {
            view.showToast("请填写标题");
            return;
        }
        params.put("Title", title);
        if (TextUtils.isEmpty(content)) {
            view.showToast("请填写内容");
            return;
        }
        // These are fixed values: DraftPmId and RefId are always 0 and SendImmediately is always
        // true, while only SaveToSentBox follows the caller.
        params.put("DraftPmId", 0);
        params.put("Content", content);
        params.put("SaveToSentBox", saveToSentBox);
        params.put("SendImmediately", true);
        params.put("RefId", 0);
        final String url = "https://board.example/api/privatemessage/SendPrivateMessage";
        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                String sec = PreferenceUtil.getInstance().getUserTokenV2();
                Date date = new Date();
                // The signature and date header are produced at send time inside the background
                // step.
                String sign= ApiUtil.buildUserSign("POST",date,url);
                String cur = DateTimeUtil.getNowGMTDate();
                Response response = OKHttpUtils.reqPostWithHeaderV2(url, params, sec, sign, cur);
                return response;
            }

            @Override
            public Object onParseJson(Object json) {
                // Any successful body is replaced with a plain Object, since onSuccess uses
                // nothing from it.
                return new Object();
            }

            @Override
            public void onSuccess(Object data, String failResult, Object o, Object o2, Object o3) {
                view.onMessageSent();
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
            public void onFailed(String failResult,int status) {
                super.onFailed(failResult,status);
                // The failure message from the server is shown as-is after the base handling.
                view.showToast(failResult);
            }
        });
    }
}
