/*
 * Carries the fields of an update check as plain values, with no annotations. Unlike the boxed
 * fields of the other beans, force and update are primitive ints that read 0 when never set, so 0
 * cannot be told apart from an absent value.
 */
package com.jaldezo.huaren.bean;

public class UpdateBean {
    private int force;
    private String message;
    private int update;
    private String url;
    /**
     * Kept as a string, so no version comparison happens here.
     */
    private String version;

    public int getForce() {
        return force;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
