package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.CollectWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface MyCollectView extends AdamView {

    /**
     * Gets the whole CollectWrapper; CollectDelView and v2 CollectView report only a message.
     */
    void showMyCollects(CollectWrapper wrapper);
}
