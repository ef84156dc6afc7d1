/*
 * View handed the v2 LoginBean after login, the same type TokenRefreshView receives.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.view.AdamView;

public interface LoginView extends AdamView {

    void onLoginSuccess(LoginBean loginBean);
}
