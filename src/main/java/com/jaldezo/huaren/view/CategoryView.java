/*
 * Marker view that adds no callbacks beyond those inherited from AdamView.
 */
package com.jaldezo.huaren.view;

public interface CategoryView extends AdamView {
}
