/*
 * Creates a new topic, either plain or with a poll, as a signed POST form and reports the server's
 * message to the attached CreateTopicView. Validation and form building happen on the calling
 * thread. A toast and an early return stop the call before any request is made when a required
 * field is missing. A valid form is sent through HttpHandler as an anonymous NetProcess, with
 * token expiry forwarded to the view.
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
import android.text.TextUtils;

import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.CreateTopicView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CreateTopicPresenter extends BasePresenter {
    public CreateTopicView createTopicView;

    @Override
    public final void setView(BaseView view) {
        createTopicView = (CreateTopicView) view;
    }


    /**
     * Checks run in this order: content, then for polls the deadline, then the options, so only
     * the first missing field is reported.
     */
    public final void createTopic(final Context context, int Fid, String TopicTitle, String TopicContent, boolean IsPoll, int allowVoteMaximum, List<String> options, String deadline) {
        final Map<String, Object> map = new HashMap<>();
        map.put("Fid", Fid);
        // The title is optional and is left out of the form when empty or null.
        if (!TextUtils.isEmpty(TopicTitle)) {
            map.put("TopicTitle", TopicTitle);
        }
        if(TextUtils.isEmpty(TopicContent)){
            createTopicView.showToast("请填写内容");
            return;
        }
        map.put("TopicContent", TopicContent);
        map.put("IsPoll", IsPoll);
        // These three poll settings are sent even when IsPoll is false, and the voter display and
        // show-after-vote flags are fixed at false.
        map.put("TopicPoll.AllowVoteMaximum", allowVoteMaximum);
        map.put("TopicPoll.EnableShowVoter", false);
        map.put("TopicPoll.ShowResultAfterVoted", false);
        if(IsPoll){
            // A poll without a deadline shows a toast and returns before the option list is even
            // checked.
            if(TextUtils.isEmpty(deadline)){
                createTopicView.showToast("请选择结束日期");
                return;
            }
            map.put("TopicPoll.Deadline", deadline);
            // Both a null list and an empty list stop the request.
            if(options==null||options.size()==0){
                createTopicView.showToast("请添加投票选项");
                return;
            }
            // Options become indexed form keys: options ["Yes","No"] produce
            // TopicPoll.Options[0]=Yes and TopicPoll.Options[1]=No, in list order.
            for (int i = 0; i < options.size(); i++) {
                map.put("TopicPoll.Options["+i+"]", options.get(i));
            }
        }
        // The same stored captcha token is used for topics as for posts.
        String token = PreferenceUtil.getInstance().preference.getString("create_post_token", "");
        map.put("CaptchaResponse", token);
        map.put("CaptchaOrigin", "App");


        HttpHandler.getInstance().execute(new NetProcess<Object>() {

            @Override
            public Response doingBackground() {
                String userToken = PreferenceUtil.getInstance().getUserTokenV2();
                String apiUrl = "https://forum.example/api/topic/CreateTopic";
                Date date = new Date();
                String sign = ApiUtil.buildUserSign("POST", date, apiUrl);
                String gmtDate = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(apiUrl, map, userToken, sign, gmtDate);
            }

            @Override
            public Object onParseJson(Object o) {
                // The reply body is ignored, and only the message reaches onSuccess's caller.
                return new Object();
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(Object data, String message, Object o1, Object o2, Object o3) {
                // The server's message is passed to the view as the result of the creation.
                createTopicView.onTopicCreated(message);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                super.onFailed(errMsg, code);
                createTopicView.showToast(errMsg);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }

            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                // Lets the view react after the parent's expiry handling.
                createTopicView.onTokenExpired();
            }
        });
    }

}
