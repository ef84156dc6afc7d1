package com.jaldezo.huaren.view;

/**
 * Adds no callbacks; v2 VoteView is the one reporting the server's message.
 */
public interface VoteView extends AdamView {
}
