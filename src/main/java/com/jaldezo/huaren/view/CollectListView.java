/*
 * View receiving collected items as a raw list plus an untyped extra value.
 */
package com.jaldezo.huaren.view;

import java.util.List;

public interface CollectListView extends AdamView {

    void showCollects(List collects, Object other);
}
