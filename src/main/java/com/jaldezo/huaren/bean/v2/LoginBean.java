/*
 * Login result: a numeric uid and a token, read through getters only.
 */
package com.jaldezo.huaren.bean.v2;

public class LoginBean {
    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
