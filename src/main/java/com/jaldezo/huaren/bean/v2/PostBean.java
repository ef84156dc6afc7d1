/*
 * Holds one post as a plain data object: Gson fills each annotated field from the JSON key named
 * in its SerializedName, and the getters and setters read and replace those values without checks
 * or conversion. Each wrapped number and flag stays null when its key is absent, while
 * messageImages starts as an empty list. The posterBean reference carries no Gson annotation and
 * is read and written through its own getter and setter. Serializable lets a whole post, including
 * any attached PosterBean, pass through Java serialization, and toString renders the annotated
 * fields for logging.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostBean implements Serializable {

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise Gson maps every non-static, non-transient
     * field anyway.
     */
    @SerializedName("devalueCount")
    @Expose
    private Integer devalueCount;
    @SerializedName("fid")
    @Expose
    private Integer fid;
    @SerializedName("hasReported")
    @Expose
    private Boolean hasReported;
    @SerializedName("hotLevel")
    @Expose
    private String hotLevel;
    @SerializedName("invisible")
    @Expose
    private String invisible;
    @SerializedName("isAMP")
    @Expose
    private Boolean isAMP;
    @SerializedName("lastEdit")
    @Expose
    private String lastEdit;
    @SerializedName("layer")
    @Expose
    private Integer layer;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("pid")
    @Expose
    private Integer pid;
    @SerializedName("postTime")
    @Expose
    private String postTime;
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("posterId")
    @Expose
    private Integer posterId;
    @SerializedName("praiseCount")
    @Expose
    private Integer praiseCount;
    @SerializedName("rateTimes")
    @Expose
    private Integer rateTimes;
    @SerializedName("rateValue")
    @Expose
    private Integer rateValue;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("useSig")
    @Expose
    private String useSig;
    /**
     * Starts as an empty list so that a JSON object without this key still leaves a usable, empty
     * list rather than null.
     */
    @SerializedName("messageImages")
    @Expose
    private List<String> messageImages = new ArrayList<>();

    /**
     * Has neither Expose nor SerializedName, so a Gson built to require Expose skips it in both
     * directions, and it stays null until setPosterBean is called.
     */
    @Nullable
    private PosterBean posterBean;

    /**
     * Like the other Integer getters, this returns null when the key was absent, so assigning the
     * result to an int throws NullPointerException.
     */
    public Integer getDevalueCount() {
        return devalueCount;
    }

    public Integer getFid() {
        return fid;
    }

    /**
     * Returns null rather than false when the key was absent, so using the result directly in a
     * condition unboxes it and throws.
     */
    public Boolean getHasReported() {
        return hasReported;
    }

    public String getHotLevel() {
        return hotLevel;
    }

    public String getInvisible() {
        return invisible;
    }

    public Boolean getIsAMP() {
        return isAMP;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public Integer getLayer() {
        return layer;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes images changes
     * this bean.
     */
    public List<String> getMessageImages() {
        return messageImages;
    }

    public Integer getPid() {
        return pid;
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

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public Integer getRateTimes() {
        return rateTimes;
    }

    public Integer getRateValue() {
        return rateValue;
    }

    public Integer getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getUseSig() {
        return useSig;
    }

    public void setDevalueCount(Integer devalueCount) {
        this.devalueCount = devalueCount;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setHasReported(Boolean hasReported) {
        this.hasReported = hasReported;
    }

    public void setHotLevel(String hotLevel) {
        this.hotLevel = hotLevel;
    }

    public void setInvisible(String invisible) {
        this.invisible = invisible;
    }

    public void setIsAMP(Boolean amp) {
        isAMP = amp;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given reference as is, so passing null makes getMessageImages return null, which
     * toString tolerates.
     */
    public void setMessageImages(List<String> messageImages) {
        this.messageImages = messageImages;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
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

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRateTimes(Integer rateTimes) {
        this.rateTimes = rateTimes;
    }

    public void setRateValue(Integer rateValue) {
        this.rateValue = rateValue;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseSig(String useSig) {
        this.useSig = useSig;
    }

    /**
     * Null until something attaches a poster, so callers must check before reading its fields.
     */
    @Nullable
    public PosterBean getPosterBean() {
        return posterBean;
    }

    public void setPosterBean(@Nullable PosterBean posterBean) {
        this.posterBean = posterBean;
    }

    /**
     * Builds a line such as PostBean's full class name, '@', a hex identity hash, then pid, fid
     * and the other fields in a fixed order; with pid 5 and fid unset it starts
     * "[pid=5,fid=<null>,".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Uses the literal PostBean.class, so a subclass instance still prints the PostBean name.
        builder.append(PostBean.class.getName());
        builder.append('@');
        // Uses System.identityHashCode, so two posts with equal fields still print different hex
        // codes.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[pid=");
        // Each ternary mixes a String with the field, so append(Object) runs and prints the
        // value's own toString, or "<null>" when unset.
        builder.append(pid == null ? "<null>" : pid);
        builder.append(",fid=");
        builder.append(fid == null ? "<null>" : fid);
        builder.append(",tid=");
        builder.append(tid == null ? "<null>" : tid);
        builder.append(",poster=");
        builder.append(poster == null ? "<null>" : poster);
        builder.append(",posterId=");
        builder.append(posterId == null ? "<null>" : posterId);
        builder.append(",title=");
        builder.append(title == null ? "<null>" : title);
        builder.append(",message=");
        // The message is appended in full, so a long post body makes the whole string as long.
        builder.append(message == null ? "<null>" : message);
        builder.append(",lastEdit=");
        builder.append(lastEdit == null ? "<null>" : lastEdit);
        builder.append(",invisible=");
        builder.append(invisible == null ? "<null>" : invisible);
        builder.append(",useSig=");
        builder.append(useSig == null ? "<null>" : useSig);
        builder.append(",rateValue=");
        builder.append(rateValue == null ? "<null>" : rateValue);
        builder.append(",rateTimes=");
        builder.append(rateTimes == null ? "<null>" : rateTimes);
        builder.append(",postTime=");
        builder.append(postTime == null ? "<null>" : postTime);
        builder.append(",layer=");
        builder.append(layer == null ? "<null>" : layer);
        builder.append(",praiseCount=");
        builder.append(praiseCount == null ? "<null>" : praiseCount);
        builder.append(",devalueCount=");
        builder.append(devalueCount == null ? "<null>" : devalueCount);
        builder.append(",hotLevel=");
        builder.append(hotLevel == null ? "<null>" : hotLevel);
        builder.append(",isAMP=");
        builder.append(isAMP == null ? "<null>" : isAMP);
        builder.append(",hasReported=");
        builder.append(hasReported == null ? "<null>" : hasReported);
        builder.append(",messageImages=");
        // A list prints through its own toString, for example two images give "[a, b]", and an
        // empty list gives "[]".
        builder.append(messageImages == null ? "<null>" : messageImages);
        // posterBean is never appended, so poster details are missing from this output even when
        // attached.
        builder.append(']');
        return builder.toString();
    }

}
