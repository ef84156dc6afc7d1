/*
 * Holds one forum category as mapped from JSON by Gson: each SerializedName ties a snake_case key
 * to a camelCase field, and each Expose includes the field when Gson is set to honour that
 * annotation. Categories nest, since subForumList holds child CategoryBeans of the same shape.
 */
package com.jaldezo.huaren.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryBean {

    @SerializedName("cn_name")
    @Expose
    private String cnName;
    @SerializedName("en_name")
    @Expose
    private String enName;
    /**
     * Boxed Integers stay null when their key is missing; unboxing such a value to int throws.
     */
    @SerializedName("fid")
    @Expose
    private Integer fid;
    @SerializedName("parent_id")
    @Expose
    private Integer parentId;
    @SerializedName("sub_forum_cnt")
    @Expose
    private Integer subForumCnt;
    /**
     * Null when sub_forum_list is absent; it is never checked against subForumCnt, which is read
     * separately.
     */
    @SerializedName("sub_forum_list")
    @Expose
    @Nullable
    private List<CategoryBean> subForumList = null;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public Integer getFid() {
        return fid;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getSubForumCnt() {
        return subForumCnt;
    }

    @Nullable
    public List<CategoryBean> getSubForumList() {
        return subForumList;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setSubForumCnt(Integer subForumCnt) {
        this.subForumCnt = subForumCnt;
    }

    public void setSubForumList(@Nullable List<CategoryBean> subForumList) {
        this.subForumList = subForumList;
    }
}
