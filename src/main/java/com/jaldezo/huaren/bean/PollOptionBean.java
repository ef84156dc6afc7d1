/*
 * Holds one choice of a poll, filled by Gson from the keys in each @SerializedName; PollInfoBean
 * carries a list of these. Values pass through unchanged, with no validation or derived state, so
 * counts such as votes are only what the source sent.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollOptionBean {
    /**
     * Stored as given. Nothing here sorts options by it, so callers that want this order must sort
     * the list themselves.
     */
    @SerializedName("displayorder")
    @Expose
    private Integer displayorder;
    @SerializedName("pollid")
    @Expose
    private Integer pollid;
    @SerializedName("polloption")
    @Expose
    private String polloption;
    @SerializedName("polloptionid")
    @Expose
    private Integer polloptionid;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("votes")
    @Expose
    private Integer votes;
    /**
     * Null when the key is absent. getVoternames hands back this same list, so edits by a caller
     * change the bean.
     */
    @SerializedName("voternames")
    @Expose
    private List<String> voternames = null;

    public Integer getDisplayorder() {
        return displayorder;
    }

    public Integer getPollid() {
        return pollid;
    }

    public String getPolloption() {
        return polloption;
    }

    public Integer getPolloptionid() {
        return polloptionid;
    }

    public Integer getTid() {
        return tid;
    }

    public List<String> getVoternames() {
        return voternames;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setDisplayorder(Integer displayorder) {
        this.displayorder = displayorder;
    }

    public void setPollid(Integer pollid) {
        this.pollid = pollid;
    }

    public void setPolloption(String polloption) {
        this.polloption = polloption;
    }

    public void setPolloptionid(Integer polloptionid) {
        this.polloptionid = polloptionid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setVoternames(List<String> voternames) {
        this.voternames = voternames;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }
}
