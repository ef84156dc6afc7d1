package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface VoteView extends AdamView {

    /**
     * Passes back the server's message once the vote is counted.
     */
    void onVoteSubmitted(String msg);
}
