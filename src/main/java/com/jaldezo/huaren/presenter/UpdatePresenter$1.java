/*
 * Network callbacks for an update check. The background step sends a plain GET without signature
 * headers. The JSON is read back as UpdateBean through the UpdatePresenter$1$1 token, and the
 * progress dialog is shown from onStart until onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import com.google.gson.Gson;
import com.jaldezo.huaren.bean.UpdateBean;

import okhttp3.Response;

class UpdatePresenter$1 extends NetProcess<UpdateBean> {

    @Override
    public void onStart() {
        AlertUtil.show(null);
    }

    @Override
    public void onFinish() {
        AlertUtil.hide();
    }

    @Override
    public Response doingBackground() {
        return OKHttpUtils.reqGet(null);
    }

    @Override
    public UpdateBean onParseJson(Object json) {
        Gson gson = new Gson();
        // Converting the JSON back to a string lets Gson rebuild it as a typed UpdateBean.
        return gson.fromJson(gson.toJson(json), new UpdatePresenter$1$1().getType());
    }

    @Override
    public void onSuccess(UpdateBean updateBean, String s, Object o, Object o1, Object o2) {
        throw new NullPointerException();
    }
}
