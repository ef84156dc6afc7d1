/*
 * Gathers one page of a topic: the topic header, its posts, an optional poll, the page count, SEO
 * data and a map of PosterBean objects keyed by String.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class DetailBean {
    private CurrentTopicBean currentTopic;
    //帖子列表
    private List<PostBean> postList;
    /**
     * The annotation sits above the comment but applies to pollInfo, which may be null.
     */
    @Nullable
    // 投票信息
    private PollInfoBean pollInfo;
    /**
     * Stays 0 until set, since it is a primitive int.
     */
    private int pageCount;
    private SeoBean seo;

    //当前回帖的用户的信息
    private Map<String, PosterBean> posterList;


    public CurrentTopicBean getCurrentTopic() {
        return currentTopic;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Check for null before reading any poll fields.
     */
    @Nullable
    public PollInfoBean getPollInfo() {
        return pollInfo;
    }

    public List<PostBean> getPostList() {
        return postList;
    }

    /**
     * Returns the map itself, and a lookup with an absent key returns null.
     */
    public Map<String, PosterBean> getPosterList() {
        return posterList;
    }

    public SeoBean getSeo() {
        return seo;
    }

    public void setCurrentTopic(CurrentTopicBean currentTopic) {
        this.currentTopic = currentTopic;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPollInfo(@Nullable PollInfoBean pollInfo) {
        this.pollInfo = pollInfo;
    }

    public void setPostList(List<PostBean> postList) {
        this.postList = postList;
    }

    public void setPosterList(Map<String, PosterBean> posterList) {
        this.posterList = posterList;
    }

    public void setSeo(SeoBean seo) {
        this.seo = seo;
    }
}
