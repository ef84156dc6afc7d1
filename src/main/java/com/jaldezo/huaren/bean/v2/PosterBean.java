/*
 * Holds one poster's account data as a plain object, filled by Gson from the JSON key named in
 * each SerializedName and read and replaced through getters and setters with no validation. Every
 * field except prestigePoints uses a wrapper or String type and stays null when its key is absent;
 * prestigePoints is a primitive double and falls back to 0.0. PostBean keeps an instance of this
 * class in its nullable posterBean field, and Serializable lets it travel with that post through
 * Java serialization. toString lists every field in a fixed order for logging.
 */
package com.jaldezo.huaren.bean.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PosterBean implements Serializable {

    /**
     * Expose only matters for a Gson built with excludeFieldsWithoutExposeAnnotation; without that
     * setting Gson maps these fields by their SerializedName anyway.
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("cashPoints")
    @Expose
    private Integer cashPoints;
    @SerializedName("charmPoints")
    @Expose
    private Integer charmPoints;
    @SerializedName("digestPostsCount")
    @Expose
    private Integer digestPostsCount;
    @SerializedName("expPoints")
    @Expose
    private Integer expPoints;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * groupId is held as a String while uid is an Integer, so comparing group ids needs string
     * equality, not numeric comparison.
     */
    @SerializedName("groupId")
    @Expose
    private String groupId;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("joinDate")
    @Expose
    private String joinDate;
    @SerializedName("lastVisitTime")
    @Expose
    private String lastVisitTime;
    /**
     * A Boolean, so an absent key leaves null rather than false, and unboxing it in a condition
     * throws.
     */
    @SerializedName("onlineState")
    @Expose
    private Boolean onlineState;
    @SerializedName("onlineTime")
    @Expose
    private Integer onlineTime;
    @SerializedName("postsCount")
    @Expose
    private Integer postsCount;
    /**
     * A primitive double, so a missing key leaves 0.0, and a zero here cannot tell an absent value
     * from a real zero.
     */
    @SerializedName("prestigePoints")
    @Expose
    private double prestigePoints;
    @SerializedName("scorePoints")
    @Expose
    private Integer scorePoints;
    @SerializedName("sightml")
    @Expose
    private String sightml;
    @SerializedName("signatureStatus")
    @Expose
    private String signatureStatus;
    @SerializedName("uid")
    @Expose
    private Integer uid;
    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * The wrapper-typed getters return null for any key that was missing from the JSON, so callers
     * that unbox them must check first.
     */
    public String getAvatar() {
        return avatar;
    }

    public Integer getCashPoints() {
        return cashPoints;
    }

    public Integer getCharmPoints() {
        return charmPoints;
    }

    public Integer getDigestPostsCount() {
        return digestPostsCount;
    }

    public Integer getExpPoints() {
        return expPoints;
    }

    public String getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public Boolean getOnlineState() {
        return onlineState;
    }

    public Integer getOnlineTime() {
        return onlineTime;
    }

    public Integer getPostsCount() {
        return postsCount;
    }

    /**
     * The only getter here that can never return null, because its field is a primitive.
     */
    public double getPrestigePoints() {
        return prestigePoints;
    }

    public Integer getScorePoints() {
        return scorePoints;
    }

    public String getSightml() {
        return sightml;
    }

    public String getSignatureStatus() {
        return signatureStatus;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCashPoints(Integer cashPoints) {
        this.cashPoints = cashPoints;
    }

    public void setCharmPoints(Integer charmPoints) {
        this.charmPoints = charmPoints;
    }

    public void setDigestPostsCount(Integer digestPostsCount) {
        this.digestPostsCount = digestPostsCount;
    }

    public void setExpPoints(Integer expPoints) {
        this.expPoints = expPoints;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public void setOnlineState(Boolean onlineState) {
        this.onlineState = onlineState;
    }

    public void setOnlineTime(Integer onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPostsCount(Integer postsCount) {
        this.postsCount = postsCount;
    }

    public void setPrestigePoints(double prestigePoints) {
        this.prestigePoints = prestigePoints;
    }

    public void setScorePoints(Integer scorePoints) {
        this.scorePoints = scorePoints;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public void setSignatureStatus(String signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Produces the class name, '@', a hex identity hash, then uid, userName and the rest in a
     * fixed order, writing "<null>" for each unset wrapper or String field.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(PosterBean.class.getName());
        builder.append('@');
        // The identity hash distinguishes instances even when every field matches.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[uid=");
        builder.append(uid == null ? "<null>" : uid);
        builder.append(",userName=");
        builder.append(userName == null ? "<null>" : userName);
        builder.append(",gender=");
        builder.append(gender == null ? "<null>" : gender);
        builder.append(",groupId=");
        builder.append(groupId == null ? "<null>" : groupId);
        builder.append(",groupName=");
        builder.append(groupName == null ? "<null>" : groupName);
        builder.append(",joinDate=");
        builder.append(joinDate == null ? "<null>" : joinDate);
        builder.append(",lastVisitTime=");
        builder.append(lastVisitTime == null ? "<null>" : lastVisitTime);
        builder.append(",postsCount=");
        builder.append(postsCount == null ? "<null>" : postsCount);
        builder.append(",digestPostsCount=");
        builder.append(digestPostsCount == null ? "<null>" : digestPostsCount);
        builder.append(",onlineTime=");
        builder.append(onlineTime == null ? "<null>" : onlineTime);
        builder.append(",scorePoints=");
        builder.append(scorePoints == null ? "<null>" : scorePoints);
        builder.append(",charmPoints=");
        builder.append(charmPoints == null ? "<null>" : charmPoints);
        builder.append(",cashPoints=");
        builder.append(cashPoints == null ? "<null>" : cashPoints);
        builder.append(",prestigePoints=");
        // No null check is needed because the field is primitive, so an unset value prints as 0.0
        // and a set one such as 12.5 prints as 12.5.
        builder.append(prestigePoints);
        builder.append(",expPoints=");
        builder.append(expPoints == null ? "<null>" : expPoints);
        builder.append(",onlineState=");
        builder.append(onlineState == null ? "<null>" : onlineState);
        builder.append(",avatar=");
        builder.append(avatar == null ? "<null>" : avatar);
        builder.append(",signatureStatus=");
        builder.append(signatureStatus == null ? "<null>" : signatureStatus);
        builder.append(",sightml=");
        // sightml is appended raw and last, so its full text ends the string right before the
        // closing bracket.
        builder.append(sightml == null ? "<null>" : sightml);
        builder.append(']');
        return builder.toString();
    }

}
