/*
 * View told, with no payload, when a message deletion has completed.
 */
package com.jaldezo.huaren.view;

public interface DeleteMsgView extends AdamView {

    void onMessageDeleted();
}
