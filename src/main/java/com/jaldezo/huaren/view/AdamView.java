/*
 * Base view contract adding showToast to BaseView; the other view interfaces here extend it.
 */
package com.jaldezo.huaren.view;

import adam.com.baselib.presenter.view.BaseView;

public interface AdamView extends BaseView {

    void showToast(String message);
}
