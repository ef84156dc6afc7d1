/*
 * View handed a v2 MessageWrapper when a message list is to be shown.
 */
package com.jaldezo.huaren.view;

import com.jaldezo.huaren.bean.v2.MessageWrapper;

public interface MessageListView extends AdamView {

    void showMessageList(MessageWrapper wrapper);
}
