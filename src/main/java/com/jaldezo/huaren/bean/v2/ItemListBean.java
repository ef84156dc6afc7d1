/*
 * Holds one topic row of a forum listing as Gson reads it from JSON. Each field is bound to a JSON
 * key by @SerializedName and marked @Expose, so it is kept even by a Gson built to skip unexposed
 * fields. Every field is a boxed type or a String, so a key missing from the JSON leaves the field
 * null rather than 0 or false. Getters and setters only read and write the fields. toString dumps
 * all of them for logging, and type() hands a multitype list the fixed id it uses for this row.
 */
package com.jaldezo.huaren.bean.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jaldezo.huaren.multitype.TypeFactory;
import com.jaldezo.huaren.multitype.Visitable;

public class ItemListBean implements Visitable {

    /**
     * toString prints isRecent last even though it is declared first, so the debug output does not
     * follow declaration order.
     */
    @SerializedName("isRecent")
    @Expose
    private Boolean isRecent;
    /**
     * tid and fid are Integer, so code that unboxes them, as in int id = getTid(), throws
     * NullPointerException when the JSON left the key out.
     */
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("fid")
    @Expose
    private Integer fid;
    @SerializedName("typeId")
    @Expose
    private Integer typeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("posterId")
    @Expose
    private Integer posterId;
    @SerializedName("poster")
    @Expose
    private String poster;
    /**
     * postTime and lastPostTime stay as the server's text; nothing in this class parses or checks
     * their format.
     */
    @SerializedName("postTime")
    @Expose
    private String postTime;
    @SerializedName("lastPosterId")
    @Expose
    private Integer lastPosterId;
    @SerializedName("lastPoster")
    @Expose
    private String lastPoster;
    @SerializedName("lastPostTime")
    @Expose
    private String lastPostTime;
    /**
     * views, replies and rate are stored exactly as sent, with no range check, so null or negative
     * values pass through unchanged.
     */
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("replies")
    @Expose
    private Integer replies;
    @SerializedName("identify")
    @Expose
    private Integer identify;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type appears: a String for text, a
     * Double for any number, a Map for an object, or null. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("identifyFileName")
    @Expose
    private Object identifyFileName;
    @SerializedName("displayOrder")
    @Expose
    private Integer displayOrder;
    @SerializedName("highlight")
    @Expose
    private String highlight;
    @SerializedName("digest")
    @Expose
    private String digest;
    /**
     * closed and openHot are Boolean, so they have three states: true, false, and null when the
     * key is absent. A plain if (getClosed()) therefore throws on null.
     */
    @SerializedName("closed")
    @Expose
    private Boolean closed;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("openHot")
    @Expose
    private Boolean openHot;
    @SerializedName("rate")
    @Expose
    private Integer rate;

    public String getAttachment() {
        return attachment;
    }

    public Boolean getClosed() {
        return closed;
    }

    public String getDigest() {
        return digest;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Integer getFid() {
        return fid;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIdentify() {
        return identify;
    }

    public Object getIdentifyFileName() {
        return identifyFileName;
    }

    public Boolean getIsRecent() {
        return isRecent;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public String getLastPoster() {
        return lastPoster;
    }

    public Integer getLastPosterId() {
        return lastPosterId;
    }

    public Boolean getOpenHot() {
        return openHot;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getPoster() {
        return poster;
    }

    public Integer getPosterId() {
        return posterId;
    }

    public Integer getRate() {
        return rate;
    }

    public Integer getReplies() {
        return replies;
    }

    public Integer getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getViews() {
        return views;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentify(Integer identify) {
        this.identify = identify;
    }

    /**
     * Accepts any Object, so after a call the stored type depends on the caller and not only on
     * JSON parsing.
     */
    public void setIdentifyFileName(Object identifyFileName) {
        this.identifyFileName = identifyFileName;
    }

    public void setIsRecent(Boolean isRecent) {
        this.isRecent = isRecent;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLastPoster(String lastPoster) {
        this.lastPoster = lastPoster;
    }

    public void setLastPosterId(Integer lastPosterId) {
        this.lastPosterId = lastPosterId;
    }

    public void setOpenHot(Boolean openHot) {
        this.openHot = openHot;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPosterId(Integer posterId) {
        this.posterId = posterId;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public void setReplies(Integer replies) {
        this.replies = replies;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     * Debug text such as
     * "com.jaldezo.huaren.bean.v2.ItemListBean@1b6d3586[tid=5,fid=2,...,isRecent=true]". Every field
     * is always listed, with null written as "<null>".
     */
    @Override
    public String toString() {
        // The prefix uses System.identityHashCode, so two beans with equal fields still print
        // different hex ids, and the id stays the same after fields change.
        StringBuilder sb = new StringBuilder();
        sb.append(ItemListBean.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("tid");
        sb.append('=');
        // A null field is printed as the text <null>. Any other value goes through
        // StringBuilder.append(Object), which uses its toString, so 5 prints as "5".
        sb.append(((this.tid == null)?"<null>":this.tid));
        sb.append(',');
        sb.append("fid");
        sb.append('=');
        sb.append(((this.fid == null)?"<null>":this.fid));
        sb.append(',');
        sb.append("typeId");
        sb.append('=');
        sb.append(((this.typeId == null)?"<null>":this.typeId));
        sb.append(',');
        sb.append("title");
        sb.append('=');
        // Strings such as title are appended as they are, without quotes or escaping, so a title
        // that contains a comma or ']' makes the text ambiguous to split.
        sb.append(((this.title == null)?"<null>":this.title));
        sb.append(',');
        sb.append("posterId");
        sb.append('=');
        sb.append(((this.posterId == null)?"<null>":this.posterId));
        sb.append(',');
        sb.append("poster");
        sb.append('=');
        sb.append(((this.poster == null)?"<null>":this.poster));
        sb.append(',');
        sb.append("postTime");
        sb.append('=');
        sb.append(((this.postTime == null)?"<null>":this.postTime));
        sb.append(',');
        sb.append("lastPosterId");
        sb.append('=');
        sb.append(((this.lastPosterId == null)?"<null>":this.lastPosterId));
        sb.append(',');
        sb.append("lastPoster");
        sb.append('=');
        sb.append(((this.lastPoster == null)?"<null>":this.lastPoster));
        sb.append(',');
        sb.append("lastPostTime");
        sb.append('=');
        sb.append(((this.lastPostTime == null)?"<null>":this.lastPostTime));
        sb.append(',');
        sb.append("views");
        sb.append('=');
        sb.append(((this.views == null)?"<null>":this.views));
        sb.append(',');
        sb.append("replies");
        sb.append('=');
        sb.append(((this.replies == null)?"<null>":this.replies));
        sb.append(',');
        sb.append("identify");
        sb.append('=');
        sb.append(((this.identify == null)?"<null>":this.identify));
        sb.append(',');
        sb.append("identifyFileName");
        sb.append('=');
        // When this holds a parsed Map, the Map's own toString, such as {k=v}, is embedded here.
        sb.append(((this.identifyFileName == null)?"<null>":this.identifyFileName));
        sb.append(',');
        sb.append("displayOrder");
        sb.append('=');
        sb.append(((this.displayOrder == null)?"<null>":this.displayOrder));
        sb.append(',');
        sb.append("highlight");
        sb.append('=');
        sb.append(((this.highlight == null)?"<null>":this.highlight));
        sb.append(',');
        sb.append("digest");
        sb.append('=');
        sb.append(((this.digest == null)?"<null>":this.digest));
        sb.append(',');
        sb.append("closed");
        sb.append('=');
        sb.append(((this.closed == null)?"<null>":this.closed));
        sb.append(',');
        sb.append("attachment");
        sb.append('=');
        sb.append(((this.attachment == null)?"<null>":this.attachment));
        sb.append(',');
        sb.append("icon");
        sb.append('=');
        sb.append(((this.icon == null)?"<null>":this.icon));
        sb.append(',');
        sb.append("openHot");
        sb.append('=');
        sb.append(((this.openHot == null)?"<null>":this.openHot));
        sb.append(',');
        sb.append("rate");
        sb.append('=');
        sb.append(((this.rate == null)?"<null>":this.rate));
        sb.append(',');
        sb.append("isRecent");
        sb.append('=');
        sb.append(((this.isRecent == null)?"<null>":this.isRecent));
        sb.append(',');
        // Every field step above ends by appending a comma, so this check finds one and turns it
        // into the closing bracket. The else branch would be reached only if no field step ran.
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Returns one compile-time constant whatever the field values are, so every ItemListBean row
     * maps to the same layout.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        // layout resource id for this list item
        return 2131492967;
    }
}
