/*
 * View notified with no payload once the password reset completes.
 */
package com.jaldezo.huaren.view;

public interface ResetPassView extends AdamView {

    void onPasswordReset();
}
