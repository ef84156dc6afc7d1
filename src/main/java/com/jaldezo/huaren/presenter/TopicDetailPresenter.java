/*
 * Holds the TopicDetailView given to setView; any other view type fails the cast.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;

import com.jaldezo.huaren.view.TopicDetailView;

public class TopicDetailPresenter extends BasePresenter {

	public TopicDetailView view;

	@Override
	public void setView(BaseView view) {
		this.view = (TopicDetailView) view;
	}

}
