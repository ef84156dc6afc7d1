/*
 * Submits the user's chosen poll options for a topic as a signed POST, then reports the server's
 * message to a VoteView. An empty selection is rejected locally, with a toast, and nothing is
 * sent. The reply body is replaced by a placeholder object, so only the message string reaches the
 * view.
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
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.VoteView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class VotePresenter extends BasePresenter {


    public VoteView view;

    @Override
    public void setView(BaseView v) {
        view = (VoteView) v;
    }

    public void submitVote(final Context context, final int tid, ArrayList<String> options){
        // Final, because the background callback reads this map after submitVote has returned.
        final Map<String,Object> map = new HashMap<>();
        map.put("Tid",tid);
        // Null or empty options return early, before any request or loading alert, so the alert
        // never shows for this case.
        if(options!= null && options.size()!= 0){
            for(int i=0;i<options.size();i++){
                // Each option gets an indexed key so that entries stay distinct in the map; for
                // example options ["12","15"] give "PollOptions[][0][PollOptionId]"="12" and
                // "PollOptions[][1][PollOptionId]"="15".
                String optionKey = "PollOptions[][" + i + "][PollOptionId]";
                map.put(optionKey, options.get(i));
            }
        }else{
            view.showToast("请选择选项");
            return;
        }
        HttpHandler.getInstance().execute(new NetProcess<Object>(){

            @Override
            public Response doingBackground(){
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String verb = "POST";
                String path = "https://community.example/api/post/VotePollOption";
                String sign = ApiUtil.buildUserSign(verb,new Date(),path);
                String gmt = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(path,map,token,sign,gmt);
            }

            @Override
            public void onStart(){
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(Object object,String msg, Object obj1, Object obj2, Object obj3){
                // Only the server message is forwarded; the parsed object is ignored.
                view.onVoteSubmitted(msg);
            }

            @Override
            public Object onParseJson(Object object){
                // Returns a new empty Object whatever the body holds, since no caller here reads
                // the parsed value.
                return new Object();
            }

            @Override
            public void onFailed(String msg, int code) {
                super.onFailed(msg, code);
                view.showToast(msg);
            }

            @Override
            public void onFinish(){
                AlertUtil.hide();
            }
        });

    }
}
