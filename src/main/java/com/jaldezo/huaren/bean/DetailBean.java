/*
 * Holds one topic's detail as mapped from JSON by Gson, with SerializedName tying each key to a
 * field and Expose marking every field. It carries a post list and an image URL list alongside
 * topic metadata such as author, counts, title and url, and only stores and returns these values.
 * Every field is a reference type, so any key missing from the JSON leaves its field null.
 */
package com.jaldezo.huaren.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailBean {

    /**
     * Both lists start null and stay null if their key is absent, so an empty list and a missing
     * one differ.
     */
    @SerializedName("posts")
    @Expose
    private List<PostBean> posts = null;
    @SerializedName("imgList")
    @Expose
    private List<String> imgList = null;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("author_id")
    @Expose
    private Integer authorId;
    /**
     * closed and readPerm are kept as the raw JSON integers; no meaning is attached to their
     * values here.
     */
    @SerializedName("closed")
    @Expose
    private Integer closed;
    @SerializedName("fid")
    @Expose
    private Integer fid;
    /**
     * A Boolean rather than boolean, so getIsAd can return null; unboxing that null in a condition
     * throws.
     */
    @SerializedName("isAd")
    @Expose
    private Boolean isAd;
    /**
     * The time is kept as the JSON string; no parsing to a date happens in this class.
     */
    @SerializedName("last_post_time")
    @Expose
    private String lastPostTime;
    @SerializedName("last_poster_id")
    @Expose
    private Integer lastPosterId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed Object, so Gson fills it with a generic structure (a map for a JSON object, a list for
     * an array) rather than a bean type.
     */
    @SerializedName("poll_info")
    @Expose
    @Nullable
    private Object pollInfo;
    @SerializedName("read_perm")
    @Expose
    private Integer readPerm;
    @SerializedName("reply_count")
    @Expose
    private Integer replyCount;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("topic_id")
    @Expose
    private Integer topicId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("view_count")
    @Expose
    private Integer viewCount;

    /**
     * Getters return the stored list itself, so changes a caller makes to it are seen through this
     * bean.
     */
    public List<PostBean> getPosts() {
        return posts;
    }

    public List<String> getImgList() {
        return imgList;
    }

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

    public Boolean getIsAd() {
        return isAd;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public Integer getLastPosterId() {
        return lastPosterId;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public Object getPollInfo() {
        return pollInfo;
    }

    public Integer getReadPerm() {
        return readPerm;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public String getUrl() {
        return url;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setPosts(List<PostBean> posts) {
        this.posts = posts;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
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

    public void setIsAd(Boolean isAd) {
        this.isAd = isAd;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLastPosterId(Integer lastPosterId) {
        this.lastPosterId = lastPosterId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPollInfo(@Nullable Object pollInfo) {
        this.pollInfo = pollInfo;
    }

    public void setReadPerm(Integer readPerm) {
        this.readPerm = readPerm;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
