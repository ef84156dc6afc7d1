/*
 * Builds the signed request for one page of the favourites list and runs it as a CollectListTask.
 * The task reports back through collectListView, which setView must have set first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.CollectListView;

import java.util.Date;

public class CollectListPresenter extends BasePresenter {
    public CollectListView collectListView;

    /**
     * 加载收藏列表
     *
     * @param context
     * @param page
     */
    public final void loadCollectPage(Context context, int page) {
        Date now = new Date();
        String url = Constant.FAVORITE_LIST_URL;
        // The query text is appended with no separator, so page 3 gives a URL ending in
        // pageSize=20&pageIndex=3.
        url += "pageSize=20&pageIndex=" + page;
        // The signature covers the path with the API host prefix removed. It uses the same now
        // that feeds the date header, so both carry one instant.
        String sign = ApiUtil.buildUserSign("GET", now, url.replace("http://api.forum.example/", ""));
        String authorization = "ApiAuth " + sign;
        String gmtDate = DateTimeUtil.getGMTDate(now);
        // 执行网络请求
        HttpHandler.getInstance().execute(new CollectListTask(this, context, url, authorization, gmtDate));
    }

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        collectListView = (CollectListView) view;
    }
}
