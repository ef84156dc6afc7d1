package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CollectDelView extends AdamView {

    /**
     * Passes back the server's message once the bookmarks are deleted.
     */
    void onCollectDeleted(String msg);
}
