/*
 * Loads one page of private messages, from the sent box when type is 1 and from the inbox
 * otherwise, and passes the parsed MessageWrapper to the attached MessageListView. The request is
 * a POST carrying the page number and a fixed page size of 20. It is signed at send time with the
 * second-generation user token read from preferences. NetProcess callbacks show and hide a loading
 * alert around the call, report failures as toasts and pass token expiry on to the view. setView
 * must be called first.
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
import com.jaldezo.huaren.bean.v2.MessageWrapper;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.MessageListView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MessageListPresenter extends BasePresenter {
    public MessageListView view;

    @Override
    public void setView(BaseView view) {
        this.view=(MessageListView)view;
    }

    /**
     * 加载收件箱或者发件箱列表
     *
     * @param context
     * @param type
     */
    public void loadMessages(final Context context, int type, int pageNumber) {
        String url;
        // Only 1 selects the sent box; 0, 2 or any other value falls through to the inbox.
        if (type == 1) {
            //加载发件箱信息
            url = "https://board.example/api/privatemessage/MySentBox";
        } else {
            //加载收件箱信息
            url = "https://board.example/api/privatemessage/MyInbox";
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("PageNumber", pageNumber);
        // The page size is fixed, so pageNumber 3 asks for the third block of 20 rows.
        params.put("RowsPerPage", 20);

        HttpHandler.getInstance().execute(new NetProcess<MessageWrapper>() {
            @Override
            public Response doingBackground() {
                //请求消息列表
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                Date date = new Date();
                // Token, signature and date are all built inside the background step, so they
                // reflect the moment the request is sent rather than the moment loadMessages was
                // called.
                String sign = ApiUtil.buildUserSign("POST", date, url);
                String cur = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(url, params, token, sign, cur);
            }

            @Override
            public MessageWrapper onParseJson(Object json) {
                //解析返回值
                Gson gson = new Gson();
                // Passing the body through Gson and back converts the generic parsed value into a
                // typed MessageWrapper.
                String dataString = gson.toJson(json);
                MessageWrapper data = gson.fromJson(dataString, new
                        TypeToken<MessageWrapper>() {
                        }.getType());
                return data;
            }

            @Override
            public void onSuccess(MessageWrapper data, String message, Object time, Object gmtDate, Object
                    signature) {
                //显示消息列表
                view.showMessageList(data);
            }

            @Override
            public void onFailed(String failResult,int status) {
                super.onFailed(failResult,status);
                view.showToast(failResult);
            }

            @Override
            public void onTokenExpired() {
                // The base token handling runs before the view is told.
                super.onTokenExpired();
                view.onTokenExpired();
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
