/*
 * Marker view with no callbacks beyond those inherited from AdamView.
 */
package com.jaldezo.huaren.view;

public interface TopicDetailView extends AdamView {
}
