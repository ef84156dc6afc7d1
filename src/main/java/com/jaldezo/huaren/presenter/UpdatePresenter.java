/*
 * Holds the UpdateView given to setView; any other view type fails the cast.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.UpdateView;

public class UpdatePresenter extends BasePresenter {

	public UpdateView view;

	@Override
	public void setView(BaseView view) {
		this.view = (UpdateView) view;
	}

}
