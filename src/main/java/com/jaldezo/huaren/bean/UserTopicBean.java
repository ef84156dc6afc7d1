/*
 * Holds one record parsed from JSON by Gson, mapping snake_case keys such as last_poster_id and
 * view_count onto camelCase fields through @SerializedName. Its keys match UserPostBean except
 * that it has no pid, so Gson's default handling of unknown keys ignores a pid key in the payload.
 * All fields are boxed or String and stay null when absent.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTopicBean {
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("author_id")
    @Expose
    private Integer authorId;
    /**
     * Raw Integer from the payload, with no mapping to a boolean; callers read its values
     * themselves.
     */
    @SerializedName("closed")
    @Expose
    private Integer closed;
    @SerializedName("fid")
    @Expose
    private Integer fid;
    /**
     * Kept as the sent string; nothing here parses it.
     */
    @SerializedName("last_post_time")
    @Expose
    private String lastPostTime;
    @SerializedName("last_poster_id")
    @Expose
    private Integer lastPosterId;
    @SerializedName("read_perm")
    @Expose
    private Integer readPerm;
    /**
     * reply_count and view_count are boxed, so adding them without a null check throws
     * NullPointerException when a key was absent.
     */
    @SerializedName("reply_count")
    @Expose
    private Integer replyCount;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A separate key from tid; each is copied into its own field and neither is derived from the
     * other.
     */
    @SerializedName("topic_id")
    @Expose
    private Integer topicId;
    @SerializedName("view_count")
    @Expose
    private Integer viewCount;

    public String getAuthor() {
        return author;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public Integer getClosed() {
        return closed;
    }

    public Integer getFid() {
        return fid;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public Integer getLastPosterId() {
        return lastPosterId;
    }

    public Integer getReadPerm() {
        return readPerm;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public Integer getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTopicId() {
        return topicId;
    }

    /**
     * Returns the boxed value as stored, including null.
     */
    public Integer getViewCount() {
        return viewCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLastPosterId(Integer lastPosterId) {
        this.lastPosterId = lastPosterId;
    }

    public void setReadPerm(Integer readPerm) {
        this.readPerm = readPerm;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
