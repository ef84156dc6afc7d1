/*
 * View handed a UserInfoWrapper; v2 UserInfoView declares no callback at all.
 */
package com.jaldezo.huaren.view;

import com.jaldezo.huaren.bean.v2.UserInfoWrapper;

public interface UserinfoView extends AdamView {

    void showUserInfo(UserInfoWrapper wrapper);
}
