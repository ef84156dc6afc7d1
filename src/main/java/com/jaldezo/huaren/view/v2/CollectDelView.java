package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CollectDelView extends AdamView {

    /**
     * Passes the post id back so the implementer can drop that exact item.
     */
    void onCollectDeleted(String postId);
}
