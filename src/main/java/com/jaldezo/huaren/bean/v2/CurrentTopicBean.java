/*
 * Holds the header data of one topic: ids, title, poster and last-poster details, view and reply
 * counts, display flags and ad settings. Every field carries Gson @Expose and @SerializedName with
 * a JSON key equal to the field name, so the Java field can be renamed without changing the key it
 * reads. Fields use boxed types, so a key missing from the JSON leaves the field null instead of 0
 * or false. Getters and setters pass values through unchanged, and toString lists all fields in
 * declaration order.
 */
package com.jaldezo.huaren.bean.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentTopicBean {
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, only annotated fields are read
     * and written. Every field here has the annotation, so all of them take part, and a new field
     * added without it would be skipped silently. Integer rather than int means null stands for an
     * absent or null key.
     */
    @Expose
    @SerializedName("tid")
    private Integer tid;
    @Expose
    @SerializedName("fid")
    private Integer fid;
    @Expose
    @SerializedName("typeId")
    private Integer typeId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("posterId")
    private Integer posterId;
    @Expose
    @SerializedName("poster")
    private String poster;
    @Expose
    @SerializedName("postTime")
    private String postTime;
    @Expose
    @SerializedName("lastPosterId")
    private Integer lastPosterId;
    @Expose
    @SerializedName("lastPoster")
    private String lastPoster;
    @Expose
    @SerializedName("lastPostTime")
    private String lastPostTime;
    /**
     * The views and replies counts are held as Integer, and unboxing a null one into an int throws
     * NullPointerException, so check for null before doing arithmetic.
     */
    @Expose
    @SerializedName("views")
    private Integer views;
    @Expose
    @SerializedName("replies")
    private Integer replies;
    @Expose
    @SerializedName("identify")
    private Integer identify;
    /**
     * identifyFileName is a String kept apart from the Integer identify, and nothing here keeps
     * the two in step.
     */
    @Expose
    @SerializedName("identifyFileName")
    private String identifyFileName;
    /**
     * Typed as String here, unlike the int displayOrder in CateBean, so compare it as text or
     * parse it first.
     */
    @Expose
    @SerializedName("displayOrder")
    private String displayOrder;
    @Expose
    @SerializedName("highlight")
    private String highlight;
    @Expose
    @SerializedName("digest")
    private String digest;
    /**
     * The fields closed, openHot, replyNotice, enableAd and isPoll are Boolean, and unboxing a
     * null one in an if condition throws NullPointerException.
     */
    @Expose
    @SerializedName("closed")
    private Boolean closed;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("openHot")
    private Boolean openHot;
    @Expose
    @SerializedName("topicType")
    private String topicType;
    @Expose
    @SerializedName("replyNotice")
    private Boolean replyNotice;
    @Expose
    @SerializedName("enableAd")
    private Boolean enableAd;
    @Expose
    @SerializedName("disabledAd")
    private String disabledAd;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a Double for a
     * number, an ArrayList for an array, a map for an object, or null.
     */
    @Expose
    @SerializedName("disabledAdPids")
    private Object disabledAdPids;
    /**
     * The getter and setter are named getIsPoll and setIsPoll, keeping the field name as it
     * stands.
     */
    @Expose
    @SerializedName("isPoll")
    private Boolean isPoll;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("titleAd")
    private String titleAd;

    public String getAttachment() {
        return attachment;
    }

    /**
     * Returns the boxed value, so for example boolean c = getClosed() throws NullPointerException
     * when closed is null.
     */
    public Boolean getClosed() {
        return closed;
    }

    public String getDigest() {
        return digest;
    }

    public String getDisabledAd() {
        return disabledAd;
    }

    public Object getDisabledAdPids() {
        return disabledAdPids;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public Boolean getEnableAd() {
        return enableAd;
    }

    /**
     * Returns null, not 0, when fid was never set.
     */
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

    public String getIdentifyFileName() {
        return identifyFileName;
    }

    /**
     * The same null rule as getClosed applies to this Boolean.
     */
    public Boolean getIsPoll() {
        return isPoll;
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

    public Integer getReplies() {
        return replies;
    }

    public Boolean getReplyNotice() {
        return replyNotice;
    }

    /**
     * Returns null rather than 0 when no tid was set. Compare with equals, not ==, because Integer
     * objects outside -128 to 127 need not be the same instance.
     */
    public Integer getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAd() {
        return titleAd;
    }

    public String getTopicType() {
        return topicType;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getViews() {
        return views;
    }

    /**
     * Setters store the given value with no check; null is allowed and prints as <null> in
     * toString.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setDisabledAd(String disabledAd) {
        this.disabledAd = disabledAd;
    }

    /**
     * Any object is accepted, and toString shows it through that object's own toString.
     */
    public void setDisabledAdPids(Object disabledAdPids) {
        this.disabledAdPids = disabledAdPids;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEnableAd(Boolean enableAd) {
        this.enableAd = enableAd;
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

    public void setIdentifyFileName(String identifyFileName) {
        this.identifyFileName = identifyFileName;
    }

    public void setIsPoll(Boolean isPoll) {
        this.isPoll = isPoll;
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

    public void setReplies(Integer replies) {
        this.replies = replies;
    }

    public void setReplyNotice(Boolean replyNotice) {
        this.replyNotice = replyNotice;
    }

    /**
     * Accepts null, which makes getTid return null again rather than 0.
     */
    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAd(String titleAd) {
        this.titleAd = titleAd;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     * Builds the text from the class name, @, the identity hash in hex, then name=value pairs in
     * field declaration order, each followed by a comma. Null fields print as <null>, not null,
     * because each ternary swaps in that literal. A new field must be appended to the chain by
     * hand before it appears in the output.
     */
    @Override
    public String toString() {
        // For example, tid 5 with everything else null gives
        // "com.jaldezo.huaren.bean.v2.CurrentTopicBean@1b6d3586[tid=5,fid=<null>,...,titleAd=<null>]".
        // The hash part varies per object.
        StringBuilder sb = new StringBuilder().append(CurrentTopicBean.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[').append("tid").append('=').append(((this.tid == null)?"<null>":this.tid)).append(',').append("fid").append('=').append(((this.fid == null)?"<null>":this.fid)).append(',').append("typeId").append('=').append(((this.typeId == null)?"<null>":this.typeId)).append(',').append("title").append('=').append(((this.title == null)?"<null>":this.title)).append(',').append("posterId").append('=').append(((this.posterId == null)?"<null>":this.posterId)).append(',').append("poster").append('=').append(((this.poster == null)?"<null>":this.poster)).append(',').append("postTime").append('=').append(((this.postTime == null)?"<null>":this.postTime)).append(',').append("lastPosterId").append('=').append(((this.lastPosterId == null)?"<null>":this.lastPosterId)).append(',').append("lastPoster").append('=').append(((this.lastPoster == null)?"<null>":this.lastPoster)).append(',').append("lastPostTime").append('=').append(((this.lastPostTime == null)?"<null>":this.lastPostTime)).append(',').append("views").append('=').append(((this.views == null)?"<null>":this.views)).append(',').append("replies").append('=').append(((this.replies == null)?"<null>":this.replies)).append(',').append("identify").append('=').append(((this.identify == null)?"<null>":this.identify)).append(',').append("identifyFileName").append('=').append(((this.identifyFileName == null)?"<null>":this.identifyFileName)).append(',').append("displayOrder").append('=').append(((this.displayOrder == null)?"<null>":this.displayOrder)).append(',').append("highlight").append('=').append(((this.highlight == null)?"<null>":this.highlight)).append(',').append("digest").append('=').append(((this.digest == null)?"<null>":this.digest)).append(',').append("closed").append('=').append(((this.closed == null)?"<null>":this.closed)).append(',').append("attachment").append('=').append(((this.attachment == null)?"<null>":this.attachment)).append(',').append("openHot").append('=').append(((this.openHot == null)?"<null>":this.openHot)).append(',').append("topicType").append('=').append(((this.topicType == null)?"<null>":this.topicType)).append(',').append("replyNotice").append('=').append(((this.replyNotice == null)?"<null>":this.replyNotice)).append(',').append("enableAd").append('=').append(((this.enableAd == null)?"<null>":this.enableAd)).append(',').append("disabledAd").append('=').append(((this.disabledAd == null)?"<null>":this.disabledAd)).append(',').append("disabledAdPids").append('=').append(((this.disabledAdPids == null)?"<null>":this.disabledAdPids)).append(',').append("isPoll").append('=').append(((this.isPoll == null)?"<null>":this.isPoll)).append(',').append("icon").append('=').append(((this.icon == null)?"<null>":this.icon)).append(',').append("titleAd").append('=').append(((this.titleAd == null)?"<null>":this.titleAd)).append(',');
        // close the list, replacing the trailing separator
        if (sb.charAt(sb.length() - 1) == ',') {
            // Every pair in the chain ends with a comma, so in the example above the final comma
            // after titleAd=<null> becomes ].
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        // Nothing is cached, so each call rebuilds the full string.
        return sb.toString();
    }
}
