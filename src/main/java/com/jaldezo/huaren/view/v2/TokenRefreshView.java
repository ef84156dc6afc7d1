/*
 * View handed a v2 LoginBean once a token refresh succeeds.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.view.AdamView;

public interface TokenRefreshView extends AdamView {

    void onTokenRefreshed(LoginBean loginBean);
}
