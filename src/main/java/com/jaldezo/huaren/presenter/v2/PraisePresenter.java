/*
 * Sends a praise, or the withdrawal of one, for a post id to the forum API and reports the outcome
 * to PraiseView. Both methods share one shape: a final params map holding Pid, a NetProcess signed
 * with the stored user token, and a loading dialog shown at start and hidden at finish. They
 * differ only in endpoint and result. praise parses the reply into a PraiseBean and passes it on,
 * while devalue drops the reply body and passes only the callback's string argument. setView must
 * run before either call.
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
import com.jaldezo.huaren.bean.v2.PraiseBean;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.PraiseView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

//赞，取赞
public class PraisePresenter extends BasePresenter {
    public PraiseView praiseView;
    @Override
    public final void setView(BaseView view) {
        praiseView = (PraiseView) view;
    }

    /**
     * Withdraws a praise for post pid.
     */
    public final void devalue(final Context context, int pid) {
        final Map<String, Object> params = new HashMap<>();
        // The id is boxed into an Integer in a map the request reads later; for pid 42 the map
        // holds Pid mapped to 42.
        params.put("Pid", pid);
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                // The token is read inside the request callback rather than at the moment devalue
                // is called, so the value stored at request time is the one sent.
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/post/DevaluePost";
                String sign = ApiUtil.buildUserSign("POST", new Date(), apiUrl);
                String date = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, params, token, sign, date);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                // The reply body is not parsed. A new empty Object is returned as the result, and
                // onSuccess never reads it.
                return new Object();
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                // Only the string argument s reaches the view.
                praiseView.onPraiseCancelled(s);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                praiseView.showToast(message);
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

    /**
     * Praises post pid. The request matches devalue apart from its endpoint and its parsed result.
     */
    public final void praise(final Context context, int pid) {
        final Map<String, Object> params = new HashMap<>();
        params.put("Pid", pid);
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground() {
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/post/PraisePost";
                String sign = ApiUtil.buildUserSign("POST", new Date(), apiUrl);
                String date = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, params, token, sign, date);
            }

            @Override
            public Object onParseJson(Object responseBody) {
                Gson gson = new Gson();
                String json = gson.toJson(responseBody);
                // Round-trips the decoded body through Gson into a PraiseBean, which is handed to
                // the view together with s.
                return gson.fromJson(json, new TypeToken<PraiseBean>(){}.getType());
            }

            @Override
            public void onSuccess(Object t, String s, Object o2, Object o3, Object o4) {
                PraiseBean bean = (PraiseBean) t;
                praiseView.onPraised(s, bean);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                super.onFailed(message, errorCode);
                praiseView.showToast(message);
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
