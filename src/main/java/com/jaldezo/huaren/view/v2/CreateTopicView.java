package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CreateTopicView extends AdamView {

    /**
     * Passes back the new topic's id, which view.NewThreadView does not.
     */
    void onTopicCreated(String topicId);
}
