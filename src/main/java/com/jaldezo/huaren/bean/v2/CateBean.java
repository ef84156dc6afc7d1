/*
 * Holds one forum category entry: its names, description, display order, post and topic counts,
 * last-post details and a collect flag, plus an optional list of child entries of the same class,
 * so entries can form a tree of any depth. Fields are read and written only through plain getters
 * and setters with no checks, so any value is kept exactly as given, including negative counts or
 * null strings.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import java.util.List;

public class CateBean {
    private String cleanName;
    private String description;
    private int displayOrder;
    /**
     * Unset int fields such as this one stay at 0 and unset String fields stay at null, so a 0
     * here cannot be told apart from a value that was never set.
     */
    private int fid ;
    private String lastPoser;
    private String lastPostTime;
    private int lastPosterId;
    private int lastTid;
    private String lastTitle;
    private String name;
    private int  parentId ;
    private int  postsCountAll ;
    private int  postsCountToday ;
    /**
     * May be null as well as empty, so code walking the tree must check for null before iterating
     * each level.
     */
    @Nullable
    private List< CateBean> subCates;
    private int  subforumCount ;
    private int  topicsCountAll ;
    private int  topicsCountOnly ;
    /**
     * Defaults to false and is a plain flag with no link to the other fields.
     */
    private boolean collect;

    public String getCleanName() {
        return cleanName;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getFid() {
        return fid;
    }

    public String getLastPoser() {
        return lastPoser;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public int getLastPosterId() {
        return lastPosterId;
    }

    public int getLastTid() {
        return lastTid;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPostsCountAll() {
        return postsCountAll;
    }

    public int getPostsCountToday() {
        return postsCountToday;
    }

    @Nullable
    public List<CateBean> getSubCates() {
        // Returns the held list itself, not a copy, so adding to it changes this entry's children.
        return subCates;
    }

    public int getSubforumCount() {
        return subforumCount;
    }

    public int getTopicsCountAll() {
        return topicsCountAll;
    }

    public int getTopicsCountOnly() {
        return topicsCountOnly;
    }

    public void setCleanName(String cleanName) {
        this.cleanName = cleanName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setLastPoser(String lastPoser) {
        this.lastPoser = lastPoser;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLastPosterId(int lastPosterId) {
        this.lastPosterId = lastPosterId;
    }

    public void setLastTid(int lastTid) {
        this.lastTid = lastTid;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPostsCountAll(int postsCountAll) {
        this.postsCountAll = postsCountAll;
    }

    public void setPostsCountToday(int postsCountToday) {
        this.postsCountToday = postsCountToday;
    }

    /**
     * Null is accepted and replaces any earlier child list.
     */
    public void setSubCates(@Nullable List<CateBean> subCates) {
        this.subCates = subCates;
    }

    public void setSubforumCount(int subforumCount) {
        this.subforumCount = subforumCount;
    }

    public void setTopicsCountAll(int topicsCountAll) {
        this.topicsCountAll = topicsCountAll;
    }

    public void setTopicsCountOnly(int topicsCountOnly) {
        this.topicsCountOnly = topicsCountOnly;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        // Changing this flag touches no other field, including those of any child entries.
        this.collect = collect;
    }
}
