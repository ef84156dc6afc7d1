/*
 * Holds a record mapped from JSON by Gson: favtime, title and author as strings plus six integer
 * ids and counts, each tied to its JSON key by SerializedName and marked Expose. The class only
 * stores and returns these values.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavBean {

    /**
     * favtime is kept as the JSON string, with no parsing into a date.
     */
    @SerializedName("favtime")
    @Expose
    private String favtime;
    /**
     * authorId and uid are separate fields from separate keys; nothing here relates one to the
     * other.
     */
    @SerializedName("author_id")
    @Expose
    private Integer authorId;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("fid")
    @Expose
    private Integer fid;
    /**
     * All numbers are boxed Integers, so a missing key leaves null, and unboxing it to int throws.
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
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("view_count")
    @Expose
    private Integer viewCount;

    public String getFavtime() {
        return favtime;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public String getAuthor() {
        return author;
    }

    public Integer getFid() {
        return fid;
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

    public Integer getUid() {
        return uid;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setFavtime(String favtime) {
        this.favtime = favtime;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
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

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
