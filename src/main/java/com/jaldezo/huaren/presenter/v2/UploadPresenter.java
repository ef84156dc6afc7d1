/*
 * Uploads a batch of pictures, optionally tied to a topic id, and gives UploadView the list of
 * URLs the server reports back. upload builds the body on the calling thread. HttpHandler then
 * runs a NetProcess that signs the POST with the stored token, parses the reply as a list of
 * UploadBean and shows a loading dialog meanwhile. setView must run first, because the callbacks
 * use uploadView.
 */
package com.jaldezo.huaren.presenter.v2;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.util.ApiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.UploadBean;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.UploadView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class UploadPresenter extends BasePresenter {
    public UploadView uploadView;
    @Override
    public final void setView(BaseView view) {
        uploadView = (UploadView) view;
    }

    //tid小于0时不上传该参数
    public final void upload(final Context context, int tid, ArrayList pictures) {
        final Map<String, Object> params = new HashMap<>();
        // BatchId is the current time in milliseconds as a decimal string, read once per call, so
        // two uploads started in the same millisecond share a batch id.
        String time = System.currentTimeMillis() + "";
        // The test is tid > -1, so tid 0 is still sent: tid 0 adds Tid 0, while tid -1 adds
        // nothing.
        if (tid > -1) {
            params.put("Tid", tid);
        }
        params.put("BatchId", time);
        // The list object itself goes into the map, not a copy, so its contents are whatever it
        // holds when the body is written.
        params.put("Files", pictures);
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/upload/Image";
                String sign = ApiUtil.buildUserSign("POST", new Date(), apiUrl);
                String date = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, params, token, sign, date);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                Gson gson = new Gson();
                String json = gson.toJson(responseBody);
                // The reply is read as a JSON array, one UploadBean per element.
                return gson.fromJson(json, new TypeToken<List<UploadBean>>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                List<UploadBean> beanList = (List<UploadBean>) t;
                List<String> urls = new ArrayList<>();
                // Keeps the order the server returned; an empty reply array yields an empty URL
                // list.
                for (UploadBean bean : beanList) urls.add(bean.getRequestURL());
                uploadView.onUploaded(urls);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                uploadView.showToast(message);
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }
}
