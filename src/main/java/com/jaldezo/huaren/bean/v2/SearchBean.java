/*
 * Holds one search hit as a plain value object whose setters store and whose getters return each
 * value unchanged. SearchWrapper carries a list of these together with a page count. Unlike
 * PostBean, the fields carry no Gson annotations. The int fields read 0 until set and the Strings
 * read null, so a tid or views of 0 can also mean the value was never filled.
 */
package com.jaldezo.huaren.bean.v2;

import java.io.Serializable;

public class SearchBean implements Serializable {

    /**
     * Primitive ints default to 0, so there is no null state to tell an unset id from a real zero.
     */
    private int forumId;
    private String forumName;
    private int replies;
    private int tid;
    private int topicAuthorUid;
    private String topicAuthorUserName;
    /**
     * Kept as a String with no parsing, so any date handling happens in the caller.
     */
    private String topicPostTime;
    private String topicTitle;
    private int views;

    public int getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public int getReplies() {
        return replies;
    }

    public int getTid() {
        return tid;
    }

    public int getTopicAuthorUid() {
        return topicAuthorUid;
    }

    public String getTopicAuthorUserName() {
        return topicAuthorUserName;
    }

    public String getTopicPostTime() {
        return topicPostTime;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getViews() {
        return views;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTopicAuthorUid(int topicAuthorUid) {
        this.topicAuthorUid = topicAuthorUid;
    }

    public void setTopicAuthorUserName(String topicAuthorUserName) {
        this.topicAuthorUserName = topicAuthorUserName;
    }

    public void setTopicPostTime(String topicPostTime) {
        this.topicPostTime = topicPostTime;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setViews(int views) {
        this.views = views;
    }

}
