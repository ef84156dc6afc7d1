/*
 * Posts one post edit prepared by EditPostPresenter. doingBackground sends the stored URL,
 * parameter map, authorization and date with the current getUserSec value. The outcome goes to the
 * presenter's editPostView, either as onPostEdited or as a toast of the error text. An AlertUtil
 * alert tied to the stored context runs from onStart to onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import android.content.Context;

import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

class EditPostTask extends NetProcess<Object> {
    public final EditPostPresenter presenter;
    public final Context context;
    public final String url;
    public final Map params;
    public final String authorization;
    public final String gmtDate;

    public EditPostTask(EditPostPresenter presenter, Context context, String url, HashMap<String, Object> params, String authorization, String gmtDate) {
        this.presenter = presenter;
        this.context = context;
        this.url = url;
        this.params = params;
        this.authorization = authorization;
        this.gmtDate = gmtDate;
    }

    @Override
    public final Response doingBackground() {
        String userSec = PreferenceUtil.getInstance().getUserSec();
        return OKHttpUtils.reqPostWithHeader(url, params, authorization, gmtDate, userSec);
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // The reply body is not read, so a successful edit carries no data to the view.
        Object info = new Object();
        return info;
    }

    @Override
    public final void onSuccess(Object data, String msg, Object info, Object tag, Object extra) {
        presenter.editPostView.onPostEdited();
    }

    @Override
    public final void onStart() {
        AlertUtil.show(context);
    }

    @Override
    public final void onFailed(String errMsg, int id) {
        // Base failure handling runs first, and then the view shows errMsg.
        super.onFailed(errMsg, id);
        presenter.editPostView.showToast(errMsg);
    }

    @Override
    public final void onFinish() {
        AlertUtil.hide();
    }
}
