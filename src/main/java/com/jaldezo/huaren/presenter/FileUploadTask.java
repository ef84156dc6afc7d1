/*
 * Sends one upload prepared by FileUploadPresenter. doingBackground posts the stored URL,
 * parameter map, authorization and date with the current getUserSec value. onParseJson binds the
 * reply to a String-to-Integer map, and onSuccess hands that map to fileUploadView. Failures reach
 * the view as a toast after the base handling, and an AlertUtil alert shown with the stored
 * context in onStart is hidden in onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import android.content.Context;

import com.google.gson.Gson;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

class FileUploadTask extends NetProcess {
    public final FileUploadPresenter presenter;
    public final Context context;
    public final String url;
    public final Map params;
    public final String authorization;
    public final String gmtDate;

    public FileUploadTask(FileUploadPresenter presenter, Context context, String url, HashMap<String, Object> params, String authorization, String gmtDate) {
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
        return OKHttpUtils.reqPostWithHeader(url, params, authorization, gmtDate, userSec, "");
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // The data is written back to JSON and rebound with FileUploadMapTypeToken, so each value
        // is read as an Integer. A value that Gson cannot read as an Integer makes fromJson throw.
        Gson gson = new Gson();
        String json = gson.toJson(jsonData);
        Map<String, Integer> data = gson.fromJson(json,
                new FileUploadMapTypeToken().getType());
        return data;
    }

    @Override
    public final void onSuccess(Object data, String msg, Object info, Object tag, Object extra) {
        presenter.fileUploadView.onFileUploaded((Map) data);
    }

    @Override
    public final void onStart() {
        AlertUtil.show(context);
    }

    @Override
    public final void onFailed(String errMsg, int id) {
        super.onFailed(errMsg, id);
        presenter.fileUploadView.showToast(errMsg);
    }

    @Override
    public final void onFinish() {
        AlertUtil.hide();
    }
}
