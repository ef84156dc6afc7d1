package com.jaldezo.huaren.view;

/**
 * Adds no callbacks; v2 VoteView is the one reporting the voted post id.
 */
public interface VoteView extends AdamView {
}
