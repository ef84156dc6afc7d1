/*
 * Holds a login result as three plain fields, uid, secret and login_expery, whose getters and
 * setters store values unchanged; unset ints read 0 and secret reads null.
 */
package com.jaldezo.huaren.bean;

public class LoginBean {

    private int login_expery;
    private String secret;
    private int uid;

    public int getLogin_expery() {
        return login_expery;
    }

    public void setLogin_expery(int login_expery) {
        this.login_expery = login_expery;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
