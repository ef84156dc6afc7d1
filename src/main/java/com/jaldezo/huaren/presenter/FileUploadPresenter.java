/*
 * Starts a file upload. uploadFiles packs the files and forum id into a parameter map, signs the
 * upload URL and runs a FileUploadTask. The task's result reaches fileUploadView, which setView
 * must have set.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.view.FileUploadView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FileUploadPresenter extends BasePresenter {
    public FileUploadView fileUploadView;

    /**
     * 上传文件
     *
     * @param context
     * @param files
     * @param fid
     */
    public void uploadFiles(Context context, List files, int fid) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole files list goes in as one value under the key file[], and fid goes in as an
        // Integer.
        params.put("file[]", files);
        params.put("fid", fid);
        Date now = new Date();
        String url = Constant.FILE_UPLOAD_URL;
        // As in the other presenters, the host prefix is stripped before signing, and the same now
        // feeds the date header.
        String sign = ApiUtil.buildUserSign("POST", now, url.replace("http://api.forum.example/", ""));
        String authorization = "ApiAuth " + sign;
        String gmtDate = DateTimeUtil.getGMTDate(now);
        // 执行网络请求
        HttpHandler.getInstance().execute(new FileUploadTask(this, context, url, params, authorization, gmtDate));
    }

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        fileUploadView = (FileUploadView) view;
    }
}
