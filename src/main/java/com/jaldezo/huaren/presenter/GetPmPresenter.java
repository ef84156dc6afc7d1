/*
 * Presenter that only stores the GetPmView given to setView; passing any other BaseView throws
 * ClassCastException.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.GetPmView;

public class GetPmPresenter extends BasePresenter {
    public GetPmView getPmView;

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        getPmView = (GetPmView) view;
    }
}
