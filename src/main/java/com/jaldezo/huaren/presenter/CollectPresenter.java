/*
 * Presenter that only stores the CollectView given to setView; the cast there throws
 * ClassCastException for any other BaseView.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.CollectView;

public class CollectPresenter extends BasePresenter {
    public CollectView collectView;

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        collectView = (CollectView) view;
    }
}
