/*
 * Loads one page of topics. loadHotNews uses fid to choose between a single forum's topic list and
 * the hot or new list. It then signs the URL and runs a HotNewTask that reports to hotNewView,
 * which setView must set first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.HotNewView;

import java.util.Date;

public class HotNewPresenter extends BasePresenter {

    public HotNewView hotNewView;

    /**
     * 读取热帖和更新帖
     *
     * @param context
     * @param pageIndex
     * @param hotType
     * @param fid
     */
    public final void loadHotNews(Context context, int pageIndex, int hotType, int fid) {
        Date now = new Date();
        String url;
        // Any fid of 0 or more selects the forum list; fid 5 on page 2 appends
        // fid=5&typeid=-1&pageSize=20&pageIndex=2&maxImageCount=3.
        if (fid > -1) {
            url = Constant.TOPIC_LIST_URL;
            url += "fid=" + fid + "&typeid=-1&pageSize=20"
                    + "&pageIndex=" + pageIndex + "&maxImageCount=3";
        } else {
            // With fid -1, hotType 1 and page 1, the URL gets
            // pageSize=20&pageIndex=1&type=1&maxImageCount=3.
            url = Constant.HOT_NEW_TOPIC_LIST_URL;
            // hotType is used only in this branch. pageIndex is sent in both
            // branches.
            url += "pageSize=20&pageIndex=" + pageIndex
                    + "&type=" + hotType + "&maxImageCount=3";
        }
        String sign = ApiUtil.buildUserSign("GET", now, url.replace("http://api.forum.example/", ""));
        String authorization = "ApiAuth " + sign;
        String gmtDate = DateTimeUtil.getGMTDate(now);
        // 执行网络请求
        HttpHandler.getInstance().execute(new HotNewTask(this, context, url, authorization, gmtDate));
    }

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        hotNewView = (HotNewView) view;
    }
}
