/*
 * View notified with no payload once the password-recovery email is sent.
 */
package com.jaldezo.huaren.view;

public interface SendFindPassEmailView extends AdamView {

    void onFindPassEmailSent();
}
