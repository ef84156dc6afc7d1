/*
 * View receiving hot topics as a raw list plus an untyped extra value.
 */
package com.jaldezo.huaren.view;

import java.util.List;

public interface HotNewView extends AdamView {

    void showHotList(List topics, Object extra);
}
