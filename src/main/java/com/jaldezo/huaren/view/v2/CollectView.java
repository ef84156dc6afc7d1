package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CollectView extends AdamView {

    /**
     * Passes back the server's message once the topic is collected.
     */
    void onCollectAdded(String msg);
}
