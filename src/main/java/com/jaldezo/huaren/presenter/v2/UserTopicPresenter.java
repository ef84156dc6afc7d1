/*
 * Loads one page of a given user's topics from the community search endpoint and hands the parsed
 * result to a UserTopicView. loadTopics packs the request fields into a map, then runs a
 * NetProcess through the shared HttpHandler. Its callbacks show the blocking alert on start, build
 * a signed, token-bearing POST, turn the reply into a SearchWrapper, pass it or the error text to
 * the view, and hide the alert on finish. setView must be called before loadTopics, because every
 * callback reads the view field.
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
import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.UserTopicView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class UserTopicPresenter extends BasePresenter {


    /**
     * Set only by setView; it stays null until then.
     */
    public UserTopicView view;

    @Override
    public void setView(BaseView v) {
        view = (UserTopicView) v;
    }

    /**
     * The map keys are the server's field names as written, including the mixed case; page, uid
     * and searchType are boxed into the map unchanged.
     */
    public void loadTopics(final Context context,final int page,final int uid,final int searchType,final String captchaResponse){

        Map<String,Object> map = new HashMap<>();
        map.put("searchType",searchType);
        map.put("PagerNumber",page);
        map.put("Uid",uid);
        map.put("CaptchaResponse",captchaResponse);

        HttpHandler.getInstance().execute(new NetProcess<SearchWrapper>(){

            @Override
            public SearchWrapper onParseJson(Object object){
                Gson gson = new Gson();
                // The raw reply object is written back to JSON text and read again as a
                // SearchWrapper, so the typed bean is built from whatever generic structure
                // arrives.
                return gson.fromJson(gson.toJson(object),new TypeToken<SearchWrapper>(){}.getType());
            }


            @Override
            public Response doingBackground(){
                // The token is read on every request, so a token stored after this presenter was
                // created is still picked up.
                String token = PreferenceUtil.getInstance().getUserTokenV2();
                String verb = "POST";
                String path = "https://community.example/api/search/Specify";
                // The signature covers the same verb and path as the request below plus the current time, so
                // it is computed fresh for each call.
                String sign = ApiUtil.buildUserSign(verb,new Date(),path);
                // This GMT header string is taken separately from the Date given to buildUserSign,
                // a moment later.
                String gmt = DateTimeUtil.getNowGMTDate();
                return OKHttpUtils.reqPostWithHeaderV2(path,map,token,sign,gmt);
            }

            @Override
            public void onStart(){
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(SearchWrapper object,String msg, Object obj1, Object obj2, Object obj3){
                // The whole wrapper goes to the view; the message and the three extra arguments
                // are not used.
                view.showUserTopics(object);
            }

            @Override
            public void onFailed(String msg, int code) {
                // The base handling runs first, then the server message is shown as a toast.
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
