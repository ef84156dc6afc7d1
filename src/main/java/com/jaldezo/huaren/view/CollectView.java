package com.jaldezo.huaren.view;

/**
 * Adds no callbacks, unlike v2 CollectView, which reports the added post id.
 */
public interface CollectView extends AdamView {
}
