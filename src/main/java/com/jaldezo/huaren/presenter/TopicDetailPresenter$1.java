/*
 * Network callbacks for a topic-detail request. The background step sends a GET with the user
 * secret read from preferences. onParseJson writes the JSON back to a string and reads it as
 * DetailBean through the TopicDetailPresenter$1$1 token. onStart and onFinish show and hide the
 * progress dialog around the request.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import com.google.gson.Gson;
import com.jaldezo.huaren.bean.DetailBean;
import com.jaldezo.huaren.util.PreferenceUtil;

import okhttp3.Response;

class TopicDetailPresenter$1 extends NetProcess {


    @Override
    public Response doingBackground() {
        // The secret is fetched when the request runs, not when this object is created.
        String sec = PreferenceUtil.getInstance().getUserSec();
        return OKHttpUtils.reqGetWithHeader(null, null, null, sec);
    }

    @Override
    public void onStart() {
        AlertUtil.show(null);
    }


    @Override
    public void onFinish() {
        AlertUtil.hide();
    }

    @Override
    public void onFailed(String info, int code) {
        super.onFailed(info, code);
        throw new NullPointerException();
    }

    @Override
    public Object onParseJson(Object json) {
        Gson gson = new Gson();
        String s = gson.toJson(json);
        // A fresh TopicDetailPresenter$1$1 instance supplies the DetailBean type Gson needs.
        return gson.fromJson(s, new TopicDetailPresenter$1$1().getType());
    }

    @Override
    public void onSuccess(Object o, String reqCode, Object time, Object o2, Object o3) {
        DetailBean mData = (DetailBean) o;
        throw new NullPointerException();
    }
}
