/*
 * Checks for an app update and passes the parsed UpdateBean to UpdateView. checkUpdate needs no
 * Context, because it shows no loading dialog and its onStart and onFinish are empty. The request
 * is an unsigned GET, sent without a token, to the address JniUtil.getU() returns. This class
 * overrides no failure callback, so it tells the view only of success. setView must run before
 * checkUpdate.
 */
package com.jaldezo.huaren.presenter.v2;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.JniUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.UpdateBean;
import com.jaldezo.huaren.view.v2.UpdateView;

import okhttp3.Response;

public class UpdatePresenter extends BasePresenter {

    public UpdateView updateView;

    @Override
    public final void setView(BaseView view) {
        updateView = (UpdateView) view;
    }

    public final void checkUpdate() {
        HttpHandler.getInstance().execute(new NetProcess<Object>(){
            @Override
            public Response doingBackground() {
                return OKHttpUtils.reqGet(JniUtil.getU());
            }

            @Override
            public Object onParseJson(Object responseBody) {
                String json = new Gson().toJson(responseBody);
                // Round-trips the decoded body through Gson into an UpdateBean.
                return new Gson().fromJson(json, new TypeToken<UpdateBean>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                UpdateBean updateBean = (UpdateBean) t;
                updateView.showUpdate(updateBean);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
