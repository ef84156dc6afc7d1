/*
 * View notified with no payload once registration succeeds.
 */
package com.jaldezo.huaren.view;

public interface RegistView extends AdamView {

    void onRegisterSuccess();
}
