/*
 * Holds one post read from JSON through Gson. Most keys match the field names, but several
 * snake_case keys such as post_date_time and poster_avatar_url are mapped to camelCase fields by
 * @SerializedName. The annotation string, not the field name, must match the payload. Getters and
 * setters only read and write the fields, with no checks or conversions.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostBean {
    /**
     * This key is camelCase, unlike the snake_case keys below, so it must stay exactly canEdit for
     * Gson to fill it.
     */
    @SerializedName("canEdit")
    @Expose
    private Integer canEdit;
    @SerializedName("devalue")
    @Expose
    private Integer devalue;
    @SerializedName("group_id")
    @Expose
    private Integer groupId;
    @SerializedName("invisible")
    @Expose
    private Integer invisible;
    @SerializedName("layer")
    @Expose
    private Integer layer;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("pid")
    @Expose
    private Integer pid;
    /**
     * Date and time are kept as the text sent; nothing here parses or checks its format.
     */
    @SerializedName("post_date_time")
    @Expose
    private String postDateTime;
    @SerializedName("poster")
    @Expose
    private String poster;
    /**
     * Stored as a plain string; this class does not check that it is a well-formed URL.
     */
    @SerializedName("poster_avatar_url")
    @Expose
    private String posterAvatarUrl;
    @SerializedName("poster_id")
    @Expose
    private Integer posterId;
    /**
     * All numeric fields are boxed, so an absent key leaves null. Unboxing one in arithmetic or an
     * if without a null check throws NullPointerException.
     */
    @SerializedName("praise")
    @Expose
    private Integer praise;
    @SerializedName("tag_message")
    @Expose
    private String tagMessage;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getCanEdit() {
        return canEdit;
    }

    public Integer getDevalue() {
        return devalue;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getInvisible() {
        return invisible;
    }

    public Integer getLayer() {
        return layer;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPid() {
        return pid;
    }

    public String getPostDateTime() {
        return postDateTime;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterAvatarUrl() {
        return posterAvatarUrl;
    }

    public Integer getPosterId() {
        return posterId;
    }

    public Integer getPraise() {
        return praise;
    }

    public String getTagMessage() {
        return tagMessage;
    }

    public Integer getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public void setDevalue(Integer devalue) {
        this.devalue = devalue;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setInvisible(Integer invisible) {
        this.invisible = invisible;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPostDateTime(String postDateTime) {
        this.postDateTime = postDateTime;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPosterAvatarUrl(String posterAvatarUrl) {
        this.posterAvatarUrl = posterAvatarUrl;
    }

    public void setPosterId(Integer posterId) {
        this.posterId = posterId;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }

    public void setTagMessage(String tagMessage) {
        this.tagMessage = tagMessage;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
