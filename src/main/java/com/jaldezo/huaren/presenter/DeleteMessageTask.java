/*
 * Deletes private messages. The parameter map from DeleteMsgPresenter is posted through
 * OKHttpUtils.reqPostWithHeaderV2 with the getUserTokenV2 value, a signature and a date header,
 * and success or failure is reported to the presenter's deleteMsgView. Unlike the tasks that
 * receive a prebuilt signature, this one signs inside doingBackground, so the timestamp is the
 * moment the request is sent.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

class DeleteMessageTask extends NetProcess<Object> {
    public final DeleteMsgPresenter presenter;
    public final Context context;
    public final Map params;

    public DeleteMessageTask(DeleteMsgPresenter presenter, Context context, HashMap<String, Object> params) {
        this.presenter = presenter;
        this.context = context;
        this.params = params;
    }

    @Override
    public final Response doingBackground() {
        String userTokenV2 = PreferenceUtil.getInstance().getUserTokenV2();
        Date now = new Date();
        String url = "https://forum.example/api/privatemessage/DeletePrivateMessage";
        // Here the full URL is signed, and the signature is passed on without an ApiAuth prefix.
        String sign = ApiUtil.buildUserSign("POST", now, url);
        // The date header carries the same instant as the signature.
        String gmtDate = DateTimeUtil.getNowGMTDate(now);
        return OKHttpUtils.reqPostWithHeaderV2(url, params, userTokenV2, sign, gmtDate);
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // The response data is not used; onSuccess only tells the view that the deletion happened.
        Object info = new Object();
        return info;
    }

    @Override
    public final void onSuccess(Object data, String msg, Object info, Object tag, Object extra) {
        presenter.deleteMsgView.onMessageDeleted();
    }

    @Override
    public final void onStart() {
        AlertUtil.show(context);
    }

    @Override
    public final void onFailed(String errMsg, int id) {
        super.onFailed(errMsg, id);
        presenter.deleteMsgView.showToast(errMsg);
    }

    @Override
    public final void onFinish() {
        AlertUtil.hide();
    }
}
