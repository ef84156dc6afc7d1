/*
 * Creates a new forum thread by posting thread and forum ids, title, message, attachment ids and
 * an optional poll to the topic endpoint with an ApiAuth signature. Title and message are
 * required, and a missing one stops the call with a prompt before any request. A non-null poll
 * marks the thread special and travels as a JSON string inside the parameters. The signature and
 * date header are computed from one Date before validation, and the user secret is read again when
 * the request is made. onThreadCreated on the attached view reports success; setView must run
 * first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;
import adam.com.baselib.util.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.bean.PollBean;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.NewThreadView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class NewThreadPresenter extends BasePresenter {
    public NewThreadView view;

    @Override
    public void setView(BaseView view) {
        this.view=(NewThreadView)view;
    }

    /**
     * 创建新主题帖子
     *
     * @param context
     * @param tid
     * @param fid
     * @param subject
     * @param message
     * @param attachmentIds
     */
    public void createThread(final Context context, int tid, int fid, String subject,
                             List<String> attachmentIds, String message, PollBean poll) {
        Date date = new Date();
        final String token = PreferenceUtil.getInstance().getUserSec();
        final String url = Constant.CREATE_TOPIC_URL;
        // Signing uses the path with the host prefix removed, over the same date that produces
        // xGmtDate, so the two headers agree.
        final String sign = "ApiAuth " + ApiUtil.buildSign("POST", date, token, url
                .replace("http://api.board.example/", ""));
        final String xGmtDate = DateTimeUtil.getGMTDate(date);

        final Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("fid", fid);
        // tid and fid are already in the map, but an early return discards it, so nothing is sent.
        if (TextUtils.isEmpty(subject)) {
            view.showToast("请填写标题");
            return;
        }
        params.put("title", subject);
        params.put("tags", "");
        params.put("type_id", 0);
        params.put("icon_id", 0);
        // The fixed value "android" fills ip_address; tags, type_id and icon_id are sent as empty
        // or zero.
        params.put("ip_address", "android");
        // The caller's list object itself goes into the map, not a copy.
        params.put("attachment_id_list", attachmentIds);

        if (TextUtils.isEmpty(message)) {
            view.showToast("请填写帖子内容");
            return;
        }
        params.put("message", message);

        if (poll != null) {
            // special 1 flags a poll thread, and the poll is serialised with Gson to a string, so
            // the server receives JSON text nested inside the parameters.
            params.put("special", 1);
            Gson gson = new Gson();
            String pollJson = gson.toJson(poll);
            params.put("poll", pollJson);
        }
        // Logs the full parameter map, message and attachment ids included, at error level.
        LogUtil.e("data:" + params);

        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                String userSec = PreferenceUtil.getInstance().getUserSec();
                Response response = OKHttpUtils.reqPostWithHeader(url, params, sign, xGmtDate, userSec);
                return response;
            }

            @Override
            public Object onParseJson(Object json) {
                // The response body is ignored; success needs no data from it.
                return new Object();
            }

            @Override
            public void onSuccess(Object data, String failResult, Object o, Object o2, Object o3) {
                view.onThreadCreated();
            }

            @Override
            public void onFailed(String failResult,int status) {
                super.onFailed(failResult,status);
                view.showToast(failResult);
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
