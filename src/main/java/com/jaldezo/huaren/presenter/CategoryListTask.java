/*
 * Network task that sends a GET through OKHttpUtils with the getUserSec value from PreferenceUtil.
 * It turns the response data into a list of CategoryBean, shows an AlertUtil alert in onStart and
 * hides it in onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import com.google.gson.Gson;
import com.jaldezo.huaren.bean.CategoryBean;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.List;

import okhttp3.Response;

/**
 * 没有可回调的 view
 */
class CategoryListTask extends NetProcess {
    @Override
    public final Response doingBackground() {
        String userSec = PreferenceUtil.getInstance().getUserSec();
        return OKHttpUtils.reqGetWithHeader(null, null, null, userSec);
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // Gson writes jsonData back to JSON text, whatever object form it arrives in, and binds it
        // again. CategoryListTypeToken supplies the element type that erasure would otherwise
        // lose.
        Gson gson = new Gson();
        String json = gson.toJson(jsonData);
        List<CategoryBean> categories = gson.fromJson(json,
                new CategoryListTypeToken().getType());
        return categories;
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
