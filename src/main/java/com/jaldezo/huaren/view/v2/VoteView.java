package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface VoteView extends AdamView {

    /**
     * Passes the post id back so the voted item can be identified.
     */
    void onVoteSubmitted(String postId);
}
