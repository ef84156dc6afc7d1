/*
 * Fetches one page of the user's own topics, posts or digests from the forum API and shows the
 * result in the attached UserTopicView. loadTopics picks the endpoint and builds the paging body,
 * then hands a UserTopicRequest to HttpHandler. The request signs and sends the POST in the
 * background, converts the JSON into a MyTopicWrapper and drives the progress alert and the view.
 * The callbacks read topicView, so setView must run before loadTopics.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.MyTopicWrapper;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.UserTopicView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserTopicPresenter extends BasePresenter {

    public UserTopicView topicView;

    @Override
    public void setView(BaseView view){
        this.topicView = (UserTopicView) view;
    }


    public void loadTopics(final Context context, int index, int type){
        Map<String, Object> params = new HashMap<>();
        // The body asks for page index with a fixed page size of 20 rows.
        params.put("PageNumber", index);
        params.put("RowsPerPage", 20);
        final String url;
        // type selects the endpoint: 1 gives topics, 2 posts and 3 digests. Any other value, such
        // as 0 or 4, falls back to the topics endpoint.
        switch (type){
            case 1:
                url = "https://forum.example/api/topic/MyTopics";
                break;
            case 2:
                url = "https://forum.example/api/post/MyPosts";
                break;
            case 3:
                url = "https://forum.example/api/topic/MyDigests";
                break;
            default:
                url = "https://forum.example/api/topic/MyTopics";
                break;
        }
        HttpHandler.getInstance().execute(new UserTopicRequest(url,params, context));
    }

    /**
     * As an inner class, its callbacks can reach the outer presenter's topicView. It keeps the
     * url, body and context captured when it is created.
     */
    private class UserTopicRequest extends NetProcess<MyTopicWrapper>{

        private String url;
        private Map<String, Object> params;
        private Context context;

        UserTopicRequest(String url, Map<String, Object> params, Context context){
            this.url = url;
            this.params = params;
            this.context = context;
        }

        @Override
        public Response doingBackground() {
            // The token and the signature are produced when the request runs, so they reflect the
            // values stored at send time.
            String token = PreferenceUtil.getInstance().getUserTokenV2();


            Date nowDate = new Date();
            // Here the full url is signed, with no host prefix removed.
            String authHeader = ApiUtil.buildUserSign("POST", nowDate, url);
            String gmtDate = DateTimeUtil.getNowGMTDate(nowDate);
            return OKHttpUtils.reqPostWithHeaderV2(url, params, token, authHeader, gmtDate);
        }

        @Override
        public MyTopicWrapper onParseJson(Object o) {
            Gson gson = new Gson();
            String json = gson.toJson(o);
            return gson.fromJson(json, new TypeToken<MyTopicWrapper>(){}.getType());
        }

        @Override
        public void onStart() {
            AlertUtil.show(context);
        }

        @Override
        public void onSuccess(MyTopicWrapper body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
            topicView.showUserTopics(body);
        }

        @Override
        public void onFailed(String error, int tag) {
            super.onFailed(error, tag);
            topicView.showToast(error);
        }

        @Override
        public void onFinish() {
            AlertUtil.hide();
        }
    }


}
