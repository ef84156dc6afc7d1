/*
 * Marker view declaring no callbacks of its own beyond AdamView.
 */
package com.jaldezo.huaren.view;

public interface GetPmView extends AdamView {
}
