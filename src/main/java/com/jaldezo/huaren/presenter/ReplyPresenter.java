/*
 * Posts a reply to a thread with ApiAuth signing. It sends thread and post ids, reply type,
 * message, attachment ids and an optional quoted post id to the reply endpoint. No field is
 * checked for emptiness, so whatever the caller passes is sent. The signature and date header
 * share one Date, and the user secret is read again at send time. The attached view's onReplySent
 * reports success, while failures become toasts. setView must run first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;
import android.text.TextUtils;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.ReplyView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ReplyPresenter extends BasePresenter {
    public ReplyView view;

    @Override
    public void setView(BaseView view) {
        this.view=(ReplyView)view;
    }

    /**
     * 发送回复帖子
     */
    public void reply(final Context context, String threadId, int pid, int type, String message, List<String> attachmentIds, String replyPid) {
        Date date = new Date();
        final String token = PreferenceUtil.getInstance().getUserSec();
        final String url = Constant.REPLY_TOPIC_URL;
        // The host prefix is stripped so only the path is signed, over the same date used for
        // xGmtDate.
        final String sign = "ApiAuth " + ApiUtil.buildSign("POST", date, token, url.replace
                ("http://api.board.example/", ""));
        final String xGmtDate = DateTimeUtil.getGMTDate(date);

        final Map<String, Object> params = new HashMap<>();
        params.put("tid", threadId);
        params.put("pid", pid);
        params.put("type", type);
        // title is always sent empty, and ip_address comes from the stored "ip" preference, or ""
        // when none is stored.
        params.put("title", "");
        params.put("ip_address", PreferenceUtil.getInstance().preference.getString("ip", ""));
        params.put("message", message);
        // reply_pid is added only when non-empty, so a reply with no quoted post leaves the key
        // out entirely rather than sending "".
        if (!TextUtils.isEmpty(replyPid)) {
            params.put("reply_pid", replyPid);
        }
        params.put("attachment_id_list", attachmentIds);

        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Response doingBackground() {
                String userSec = PreferenceUtil.getInstance().getUserSec();
                Response response = OKHttpUtils.reqPostWithHeader(url, params, sign, xGmtDate, userSec);
                return response;
            }

            @Override
            public Object onParseJson(Object json) {
                // The body is discarded; onSuccess only signals the view.
                return new Object();
            }

            @Override
            public void onSuccess(Object data, String failResult, Object o, Object o2, Object o3) {
                view.onReplySent();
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
