/*
 * View handed the older LoginBean, not the v2 one, after login succeeds.
 */
package com.jaldezo.huaren.view;

import com.jaldezo.huaren.bean.LoginBean;

public interface LoginView extends AdamView {

    void onLoginSuccess(LoginBean loginBean);
}
