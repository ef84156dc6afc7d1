package com.jaldezo.huaren.view;

public interface NewThreadView extends AdamView {

    /**
     * Unlike v2 CreateTopicView, no message is passed back.
     */
    void onThreadCreated();
}
