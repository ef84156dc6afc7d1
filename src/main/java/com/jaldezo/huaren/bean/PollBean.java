/*
 * Holds poll settings as plain fields: two ints, maxchoices and multile, an expiration kept as a
 * string, and a list of option texts. Accessors store and return values unchanged.
 */
package com.jaldezo.huaren.bean;

import androidx.annotation.Nullable;

import java.util.List;

public class PollBean {

    private int maxchoices;
    private int multile;
    private String expiration;
    /**
     * Starts null, so until set the getter returns null rather than an empty list.
     */
    @Nullable
    private List<String> polloptions = null;

    public int getMaxchoices() {
        return maxchoices;
    }

    public void setMaxchoices(int maxchoices) {
        this.maxchoices = maxchoices;
    }

    public int getMultile() {
        return multile;
    }

    public void setMultile(int multile) {
        this.multile = multile;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @Nullable
    public List<String> getPolloptions() {
        return polloptions;
    }

    public void setPolloptions(@Nullable List<String> polloptions) {
        this.polloptions = polloptions;
    }


}
