/*
 * Loads one page of items for a single forum and shows it in the attached HomeListView. loadList
 * puts the forum id and page number into the query string. It then hands HttpHandler a NetProcess
 * that signs and sends the GET in the background, converts the JSON into an ItemListWrapper and
 * drives the progress alert and the view.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.v2.HomeListView;

import java.util.Date;

import okhttp3.Response;

public class CateListPresenter extends BasePresenter {

    public HomeListView homeListView;

    @Override
    public void setView(BaseView view) {
        this.homeListView = (HomeListView) view;
    }

    public void loadList(final Context context, int fid, int pageNumber){
        // Example: fid 7 and pageNumber 2 give the query Fid=7&PageNumber=2&RowsPerPage=30. The
        // page size here is 30, not the 20 used by the other list requests.
        final String url = "https://forum.example/api/page/showForum?Fid="+fid+"&PageNumber="
                +pageNumber+"&RowsPerPage=30";
        HttpHandler.getInstance().execute(new NetProcess<ItemListWrapper>() {
            @Override
            public Response doingBackground() {
                String gmtDate = DateTimeUtil.getNowGMTDate();
                Date nowDate = new Date();
                String authHeader = ApiUtil.buildUserSign("GET", nowDate, url);
                // No stored token is read for this request, and the token argument is passed as an
                // empty string.
                return OKHttpUtils.reqGetWithHeaderV2(url, "", gmtDate, authHeader);
            }

            @Override
            public ItemListWrapper onParseJson(Object o) {
                Gson gson = new Gson();
                // Round-trips the decoded payload through JSON to get a typed ItemListWrapper.
                return gson.fromJson(gson.toJson(o), new TypeToken<ItemListWrapper>(){}.getType());
            }

            @Override
            public void onStart() {
                AlertUtil.show(context);
            }

            @Override
            public void onSuccess(ItemListWrapper body, String resultMsg, Object resultTag, Object resultTag2, Object resultTag3) {
                homeListView.showHomeList(body);
            }

            @Override
            public void onFailed(String error, int tag) {
                super.onFailed(error, tag);
                homeListView.showToast(error);
            }

            @Override
            public void onFinish() {
                AlertUtil.hide();
            }
        });
    }




}
