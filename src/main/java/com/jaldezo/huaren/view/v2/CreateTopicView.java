package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CreateTopicView extends AdamView {

    /**
     * Passes back the server's message, which view.NewThreadView does not.
     */
    void onTopicCreated(String msg);
}
