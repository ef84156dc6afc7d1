/*
 * Runs one topic-list request built by HotNewPresenter. doingBackground sends a GET with the
 * prebuilt URL, authorization and date plus the current getUserSec value. onParseJson binds the
 * data to ItemListBean objects, and the list and the pages value go to the presenter's hotNewView.
 * Errors become a toast after the base handling, and an AlertUtil alert runs from onStart to
 * onFinish.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.util.AlertUtil;

import android.content.Context;

import com.google.gson.Gson;
import com.jaldezo.huaren.bean.ItemListBean;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.util.List;

import okhttp3.Response;

class HotNewTask extends NetProcess {
    public final HotNewPresenter presenter;
    public final Context context;
    public final String url;
    public final String authorization;
    /**
     * The signature and date were fixed when the presenter built the task, so a wait before
     * sending does not renew them.
     */
    public final String gmtDate;

    public HotNewTask(HotNewPresenter presenter, Context context, String url, String authorization, String gmtDate) {
        this.presenter = presenter;
        this.context = context;
        this.url = url;
        this.authorization = authorization;
        this.gmtDate = gmtDate;
    }

    @Override
    public final Response doingBackground() {
        String userSec = PreferenceUtil.getInstance().getUserSec();
        return OKHttpUtils.reqGetWithHeader(url, authorization, gmtDate, userSec);
    }

    @Override
    public final Object onParseJson(Object jsonData) {
        // Gson writes the data back to JSON and rebinds it with HotNewTypeToken, so the elements
        // become ItemListBean objects rather than generic maps.
        Gson gson = new Gson();
        String json = gson.toJson(jsonData);
        List<ItemListBean> topics = gson.fromJson(json,
                new HotNewTypeToken().getType());
        return topics;
    }

    @Override
    public final void onSuccess(Object data, String msg, Object total, Object pages, Object isCollect) {
        // data is the list from onParseJson. pages is forwarded unchanged.
        presenter.hotNewView.showHotList((List) data, pages);
    }

    @Override
    public final void onStart() {
        AlertUtil.show(context);
    }

    @Override
    public final void onFailed(String errMsg, int id) {
        super.onFailed(errMsg, id);
        presenter.hotNewView.showToast(errMsg);
    }

    @Override
    public final void onFinish() {
        AlertUtil.hide();
    }
}
