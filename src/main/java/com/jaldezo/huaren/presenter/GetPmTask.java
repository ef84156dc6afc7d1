/*
 * Network task that sends a GET through OKHttpUtils with the getUserSec value from PreferenceUtil.
 * It shows an AlertUtil alert in onStart and hides it in onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import com.jaldezo.huaren.util.PreferenceUtil;

import okhttp3.Response;

/**
 * 没有可回调的 view
 */
class GetPmTask extends NetProcess<Object> {
    @Override
    public final Response doingBackground() {
        String userSec = PreferenceUtil.getInstance().getUserSec();
        return OKHttpUtils.reqGetWithHeader(null, null, null, userSec);
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // The response data passes through unconverted, in whatever form the base class delivers
        // it.
        return jsonData;
    }

    @Override
    public final void onSuccess(Object data, String msg, Object info, Object tag, Object extra) {
        throw null;
    }

    @Override
    public final void onStart() {
        AlertUtil.show(null);
    }

    @Override
    public final void onFailed(String errMsg, int id) {
        super.onFailed(errMsg, id);
        throw null;
    }

    @Override
    public final void onFinish() {
        AlertUtil.hide();
    }
}
