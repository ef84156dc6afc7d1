/*
 * Holds one poll as parsed from JSON by Gson. Each field is bound to the lowercase key named in
 * its @SerializedName, and the polloptions array becomes PollOptionBean objects through the
 * field's generic type. It holds no logic: getters return and setters store the field values as
 * they are.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollInfoBean {
    /**
     * Kept as the raw string from the JSON. No date parsing happens here, so any comparison must
     * parse it first.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    /**
     * Boxed Integer fields stay null when their key is absent, so unboxing one without a null
     * check throws NullPointerException.
     */
    @SerializedName("maxchoices")
    @Expose
    private Integer maxchoices;
    @SerializedName("multiple")
    @Expose
    private Integer multiple;
    @SerializedName("pollid")
    @Expose
    private Integer pollid;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("voternames")
    @Expose
    private List<String> voternames = null;
    /**
     * Null until a polloptions array is parsed or setPolloptions is called. An empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("polloptions")
    @Expose
    private List<PollOptionBean> polloptions = null;

    public String getExpiration() {
        return expiration;
    }

    public Integer getMaxchoices() {
        return maxchoices;
    }

    public Integer getMultiple() {
        return multiple;
    }

    public Integer getPollid() {
        return pollid;
    }

    /**
     * Returns this same list, not a copy, so changes a caller makes to it show up in the bean.
     */
    public List<PollOptionBean> getPolloptions() {
        return polloptions;
    }

    public Integer getTid() {
        return tid;
    }

    public Integer getUid() {
        return uid;
    }

    public List<String> getVoternames() {
        return voternames;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setMaxchoices(Integer maxchoices) {
        this.maxchoices = maxchoices;
    }

    public void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    public void setPollid(Integer pollid) {
        this.pollid = pollid;
    }

    public void setPolloptions(List<PollOptionBean> polloptions) {
        this.polloptions = polloptions;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setVoternames(List<String> voternames) {
        this.voternames = voternames;
    }
}
