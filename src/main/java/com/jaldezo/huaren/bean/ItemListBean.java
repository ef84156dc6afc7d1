/*
 * Holds one topic list entry as plain fields with getters and setters. Field names and accessors
 * keep snake_case spellings such as topic_id and getTopic_id, and no annotation renames them, so
 * anything mapping by field name sees exactly these names. Numbers are primitives and read 0 until
 * set; strings, poll_info and img_url read null until set.
 */
package com.jaldezo.huaren.bean;

import androidx.annotation.Nullable;

import java.util.List;

public class ItemListBean{

    private int author_id;
    private String author;
    private String title;
    private String message;
    private int topic_id;
    private int fid;
    private int reply_count;
    private int praise;
    private int view_count;
    /**
     * topicType and viewType are plain ints with no range check; any value set is stored.
     */
    private int topicType;
    private String last_post_time;
    private int last_poster_id;
    private String user_avatar_url;
    private String fname;
    /**
     * The annotation does not change the primitive: viewType can never be null and reads 0 until
     * set.
     */
    @Nullable
    private int viewType;
    /**
     * Typed Object, so whatever structure is set is kept as is; nothing here converts it to a poll
     * type.
     */
    @Nullable
    private Object poll_info;
    /**
     * Starts null, not empty, so a caller must tell a missing image list apart from an empty one.
     */
    @Nullable
    private List<String> img_url = null;


    /**
     * Every getter returns the stored value and every setter overwrites it, with no validation.
     */
    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getViewType() { return viewType; }

    public void setViewType(int viewType) { this.viewType = viewType; }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getTopicType() { return topicType; }

    public void setTopicType(int topicType) { this.topicType = topicType;}

    public String getLast_post_time() {
        return last_post_time;
    }

    public void setLast_post_time(String last_post_time) {
        this.last_post_time = last_post_time;
    }

    public int getLast_poster_id() {
        return last_poster_id;
    }

    public void setLast_poster_id(int last_poster_id) {
        this.last_poster_id = last_poster_id;
    }
    public String getUser_avatar_url() {
        return user_avatar_url;
    }

    public void setUser_avatar_url(String user_avatar_url) {
        this.user_avatar_url = user_avatar_url;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    @Nullable
    public Object getPoll_info() {
        return poll_info;
    }

    public void setPoll_info(@Nullable Object poll_info) {
        this.poll_info = poll_info;
    }

    @Nullable
    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(@Nullable List<String> img_url) {
        this.img_url = img_url;
    }

    public int getPraise() {return praise;}

    public void setPraise(int praise) {this.praise=praise;}
}
