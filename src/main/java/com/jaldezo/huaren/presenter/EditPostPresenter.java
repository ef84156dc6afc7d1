/*
 * Submits an edited post. submitPost signs the edit URL and fills a parameter map with the
 * caller's tid, pid, title, attachments and message plus fixed values. It then runs an
 * EditPostTask that reports back to editPostView, which setView must set first.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.EditPostView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EditPostPresenter extends BasePresenter {
    public EditPostView editPostView;

    /**
     * 提交帖子编辑
     *
     * @param context
     * @param tid
     * @param pid
     * @param title
     * @param attachmentList
     * @param message
     */
    public final void submitPost(Context context, String tid, String pid,
                    String title, List attachmentList, String message) {
        Date now = new Date();
        String url = Constant.EDIT_POST_URL;
        // The signature covers the URL with the API host prefix removed. It shares the instant now
        // with the date header, so both describe the same moment.
        String sign = ApiUtil.buildUserSign("POST", now, url.replace("http://api.forum.example/", ""));
        String authorization = "ApiAuth " + sign;
        String gmtDate = DateTimeUtil.getGMTDate(now);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("pid", pid);
        params.put("title", title);
        // These entries are the same for every edit; only tid, pid, title, attachment_id_list and
        // message vary with the call.
        params.put("tags", "");
        params.put("type_id", 0);
        params.put("icon_id", 0);
        params.put("ip_address", "android");
        params.put("special", "0");
        params.put("attachment_id_list", attachmentList);
        params.put("message", message);
        // 执行网络请求
        HttpHandler.getInstance().execute(new EditPostTask(this, context, url, params, authorization, gmtDate));
    }

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        editPostView = (EditPostView) view;
    }
}
