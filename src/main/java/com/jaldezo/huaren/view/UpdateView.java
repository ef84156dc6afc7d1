/*
 * Marker view with no callbacks; v2 UpdateView is the one given an UpdateBean.
 */
package com.jaldezo.huaren.view;

public interface UpdateView extends AdamView {
}
