/*
 * Package-private request callback whose hooks show a progress alert when it starts and hide it
 * when it finishes. Its parse step ignores the response body.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import com.jaldezo.huaren.util.PreferenceUtil;

import okhttp3.Response;

class VoteRequest extends NetProcess<Object>{
    @Override
    public Response doingBackground() {


        return OKHttpUtils.reqGetWithHeader(null, null, null, PreferenceUtil.getInstance().getUserSec());
    }

    @Override
    public Object onParseJson(Object o) {
        // This step always returns a new empty Object, whatever the response contained.
        return new Object();
    }

    @Override
    public void onStart() {
        AlertUtil.show(null);
    }

    @Override
    public void onSuccess(Object body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
        throw new NullPointerException();
    }

    @Override
    public void onFailed(String error, int tag) {
        super.onFailed(error, tag);
        throw new NullPointerException();
    }

    @Override
    public void onFinish() {
        AlertUtil.hide();
    }
}
