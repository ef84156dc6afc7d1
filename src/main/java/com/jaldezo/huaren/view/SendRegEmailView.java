/*
 * View notified with no payload once the registration email is sent.
 */
package com.jaldezo.huaren.view;

public interface SendRegEmailView extends AdamView {

    void onRegEmailSent();
}
