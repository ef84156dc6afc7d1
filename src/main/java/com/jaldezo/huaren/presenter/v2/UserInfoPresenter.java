/*
 * Holds the UserInfoView given through setView and issues no request itself.
 */
package com.jaldezo.huaren.presenter.v2;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.v2.UserInfoView;

public class UserInfoPresenter extends BasePresenter {
    public UserInfoView userInfoView;
    @Override
    public final void setView(BaseView view) {
        userInfoView = (UserInfoView) view;
    }
}
