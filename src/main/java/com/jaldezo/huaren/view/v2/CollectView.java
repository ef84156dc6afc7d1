package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CollectView extends AdamView {

    /**
     * Passes back the post id so the matching item can be marked collected.
     */
    void onCollectAdded(String postId);
}
