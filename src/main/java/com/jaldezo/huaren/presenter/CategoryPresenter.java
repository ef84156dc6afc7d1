/*
 * Presenter that only holds the CategoryView handed to setView; the cast there throws
 * ClassCastException for any other BaseView.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.CategoryView;

public class CategoryPresenter extends BasePresenter {
    public CategoryView categoryView;

    /**
     * 设置view
     *
     * @param view
     */
    @Override
    public final void setView(BaseView view) {
        categoryView = (CategoryView) view;
    }
}
