/*
 * Wraps the user object; getUser returns null until user is filled.
 */
package com.jaldezo.huaren.bean.v2;

public class UserInfoWrapper {
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }
}
