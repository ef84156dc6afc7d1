/*
 * Builds the request body for deleting one private message and runs it as a DeleteMessageTask.
 * That task reports to deleteMsgView once setView has set it.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import android.content.Context;

import com.jaldezo.huaren.view.DeleteMsgView;

import java.util.ArrayList;
import java.util.HashMap;

public class DeleteMsgPresenter extends BasePresenter {
    public DeleteMsgView deleteMsgView;

    /**
     * 删除私信
     *
     * @param context
     * @param pmid
     */
    public final void deleteMessage(Context context, int pmid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("folder", 1);
        // The id travels as a one-element list, so pmid 42 gives the body folder=1, pmidList=[42].
        ArrayList<Integer> pmidList = new ArrayList<>();
        pmidList.add(pmid);
        params.put("pmidList", pmidList);
        // 执行网络请求
        HttpHandler.getInstance().execute(new DeleteMessageTask(this, context, params));
    }

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        deleteMsgView = (DeleteMsgView) view;
    }
}
