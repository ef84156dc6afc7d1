/*
 * Marker view with no callbacks, unlike the older UserinfoView, which gets a UserInfoWrapper.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface UserInfoView extends AdamView {
}
