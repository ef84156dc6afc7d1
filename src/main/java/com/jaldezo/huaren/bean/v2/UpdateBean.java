/*
 * Update check result: version, info text and download url, all read through getters only.
 */
package com.jaldezo.huaren.bean.v2;

public class UpdateBean {
    private String version;
    private String info;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }
}
