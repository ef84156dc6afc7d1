/*
 * View notified with no payload once a reply has been sent.
 */
package com.jaldezo.huaren.view;

public interface ReplyView extends AdamView {

    void onReplySent();
}
