package com.jaldezo.huaren.view;

public interface NewThreadView extends AdamView {

    /**
     * Unlike v2 CreateTopicView, no id for the new thread is passed back.
     */
    void onThreadCreated();
}
