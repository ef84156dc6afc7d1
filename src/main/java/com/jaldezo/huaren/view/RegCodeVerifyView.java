/*
 * View notified with no payload once a registration code is verified.
 */
package com.jaldezo.huaren.view;

public interface RegCodeVerifyView extends AdamView {

    void onCodeVerified();
}
