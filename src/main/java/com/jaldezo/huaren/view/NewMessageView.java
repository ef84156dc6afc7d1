/*
 * View notified with no payload once a new message is sent.
 */
package com.jaldezo.huaren.view;

public interface NewMessageView extends AdamView {

    void onMessageSent();
}
