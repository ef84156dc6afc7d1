/*
 * Presenter that only stores its view, cast to VoteView, and has no request methods of its own.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.VoteView;

public class VotePresenter extends BasePresenter {

    public VoteView voteView;

    @Override
    public void setView(BaseView view) {
        this.voteView = (VoteView) view;
    }
}
