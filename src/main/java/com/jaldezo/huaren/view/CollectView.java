package com.jaldezo.huaren.view;

/**
 * Adds no callbacks, unlike v2 CollectView, which reports the server's message.
 */
public interface CollectView extends AdamView {
}
