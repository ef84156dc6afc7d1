/*
 * A mutable Gson data holder for one user's profile record. Each field pairs @Expose with a
 * @SerializedName of the same spelling, so Gson copies the matching JSON key into it, and the
 * public getters and setters let other code read or change values after parsing. Every field is a
 * boxed wrapper, so a key missing from the JSON leaves the field null rather than 0 or false.
 * toString lists every field as name=value inside brackets, printing <null> for unset ones. No
 * field depends on another, and after construction the methods can be called in any order.
 */
package com.jaldezo.huaren.bean.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    @Expose
    @SerializedName("adminId")
    private String adminId;

    /**
     * Parsed independently of adminId; a JSON number with a fractional part would make Gson fail
     * on this Integer field instead of truncating it.
     */
    @Expose
    @SerializedName("adminIdInt")
    private Integer adminIdInt;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * Kept as the raw string the JSON supplies; no date parsing happens here, so callers must
     * handle whatever format arrives.
     */
    @Expose
    @SerializedName("banAdDate")
    private String banAdDate;

    @Expose
    @SerializedName("banFidExpiry")
    private Integer banFidExpiry;

    /**
     * Held as one unsplit String, exactly as the JSON sends it.
     */
    @Expose
    @SerializedName("banFids")
    private String banFids;

    @Expose
    @SerializedName("cashPoints")
    private Integer cashPoints;

    @Expose
    @SerializedName("charmPoints")
    private Integer charmPoints;

    @Expose
    @SerializedName("digestPostsCount")
    private Integer digestPostsCount;

    /**
     * Boolean wrapper rather than boolean, so "not sent" (null) stays distinct from false.
     */
    @Expose
    @SerializedName("enableHotPost")
    private Boolean enableHotPost;

    @Expose
    @SerializedName("expPoints")
    private Integer expPoints;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Like the admin pair above, groupId and groupInt are two unrelated fields as far as this
     * class is concerned; updating one through its setter leaves the other unchanged.
     */
    @Expose
    @SerializedName("groupId")
    private String groupId;

    @Expose
    @SerializedName("groupInt")
    private Integer groupInt;

    @Expose
    @SerializedName("invisible")
    private Boolean invisible;

    @Expose
    @SerializedName("isBanPost")
    private Boolean isBanPost;

    /**
     * The serialized name must match the JSON key character for character, so renaming the Java
     * field is safe only if this string stays as it is.
     */
    @Expose
    @SerializedName("isIncompletedUser")
    private Boolean isIncompletedUser;

    @Expose
    @SerializedName("isMaskAllPosts")
    private Boolean isMaskAllPosts;

    /**
     * joinDate, lastActivityTime and lastVisitTime are all kept as plain strings, so comparing or
     * sorting them depends on the format the JSON provides.
     */
    @Expose
    @SerializedName("joinDate")
    private String joinDate;

    @Expose
    @SerializedName("lastActivityTime")
    private String lastActivityTime;

    @Expose
    @SerializedName("lastVisitTime")
    private String lastVisitTime;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("newNoticeCount")
    private Integer newNoticeCount;

    /**
     * newPM and newPMCount are filled from separate keys; a true flag does not imply a nonzero
     * count within this class.
     */
    @Expose
    @SerializedName("newPM")
    private Boolean newPM;

    @Expose
    @SerializedName("newPMCount")
    private Integer newPMCount;

    @Expose
    @SerializedName("onlineState")
    private Boolean onlineState;

    @Expose
    @SerializedName("onlineTime")
    private Integer onlineTime;

    @Expose
    @SerializedName("postsCount")
    private Integer postsCount;

    /**
     * The only floating-point field, so a fractional JSON value such as 12.5 parses here, while
     * the same value sent for an Integer field would make parsing fail.
     */
    @Expose
    @SerializedName("prestigePoints")
    private Double prestigePoints;

    @Expose
    @SerializedName("receiveMsgAndTip")
    private Boolean receiveMsgAndTip;

    @Expose
    @SerializedName("receivePmType")
    private String receivePmType;

    @Expose
    @SerializedName("scorePoints")
    private Integer scorePoints;

    /**
     * Stored and printed verbatim, with no escaping or interpretation in this class.
     */
    @Expose
    @SerializedName("sightml")
    private String sightml;

    @Expose
    @SerializedName("signatureStatus")
    private String signatureStatus;

    /**
     * Integer rather than int, so an absent uid stays null and can be told apart from a real 0.
     */
    @Expose
    @SerializedName("uid")
    private Integer uid;

    @Expose
    @SerializedName("userName")
    private String userName;

    /**
     * A public no-arg constructor lets Gson create the object through it, so every field starts
     * null and only keys present in the JSON are filled.
     */
    public UserInfoBean() {
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public Integer getAdminIdInt() {
        return adminIdInt;
    }

    public void setAdminIdInt(Integer adminIdInt) {
        this.adminIdInt = adminIdInt;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBanAdDate() {
        return banAdDate;
    }

    public void setBanAdDate(String banAdDate) {
        this.banAdDate = banAdDate;
    }

    public Integer getBanFidExpiry() {
        return banFidExpiry;
    }

    public void setBanFidExpiry(Integer banFidExpiry) {
        this.banFidExpiry = banFidExpiry;
    }

    public String getBanFids() {
        return banFids;
    }

    public void setBanFids(String banFids) {
        this.banFids = banFids;
    }

    public Integer getCashPoints() {
        return cashPoints;
    }

    public void setCashPoints(Integer cashPoints) {
        this.cashPoints = cashPoints;
    }

    public Integer getCharmPoints() {
        return charmPoints;
    }

    public void setCharmPoints(Integer charmPoints) {
        this.charmPoints = charmPoints;
    }

    public Integer getDigestPostsCount() {
        return digestPostsCount;
    }

    public void setDigestPostsCount(Integer digestPostsCount) {
        this.digestPostsCount = digestPostsCount;
    }

    /**
     * Returns the stored wrapper as is; writing if (bean.getEnableHotPost()) unboxes it and throws
     * NullPointerException when the key was absent, so callers should test for null or use
     * Boolean.TRUE.equals. The same holds for every Boolean and Integer getter here.
     */
    public Boolean getEnableHotPost() {
        return enableHotPost;
    }

    public void setEnableHotPost(Boolean enableHotPost) {
        this.enableHotPost = enableHotPost;
    }

    public Integer getExpPoints() {
        return expPoints;
    }

    public void setExpPoints(Integer expPoints) {
        this.expPoints = expPoints;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getGroupInt() {
        return groupInt;
    }

    public void setGroupInt(Integer groupInt) {
        this.groupInt = groupInt;
    }

    public Boolean getInvisible() {
        return invisible;
    }

    public void setInvisible(Boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * The getter is named getIsBanPost, not isBanPost, so bean tools that read property names see
     * "isBanPost" rather than "banPost".
     */
    public Boolean getIsBanPost() {
        return isBanPost;
    }

    public void setIsBanPost(Boolean isBanPost) {
        this.isBanPost = isBanPost;
    }

    public Boolean getIsIncompletedUser() {
        return isIncompletedUser;
    }

    public void setIsIncompletedUser(Boolean isIncompletedUser) {
        this.isIncompletedUser = isIncompletedUser;
    }

    public Boolean getIsMaskAllPosts() {
        return isMaskAllPosts;
    }

    public void setIsMaskAllPosts(Boolean isMaskAllPosts) {
        this.isMaskAllPosts = isMaskAllPosts;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getNewNoticeCount() {
        return newNoticeCount;
    }

    public void setNewNoticeCount(Integer newNoticeCount) {
        this.newNoticeCount = newNoticeCount;
    }

    public Boolean getNewPM() {
        return newPM;
    }

    public void setNewPM(Boolean newPM) {
        this.newPM = newPM;
    }

    public Integer getNewPMCount() {
        return newPMCount;
    }

    public void setNewPMCount(Integer newPMCount) {
        this.newPMCount = newPMCount;
    }

    public Boolean getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(Boolean onlineState) {
        this.onlineState = onlineState;
    }

    public Integer getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(Integer onlineTime) {
        this.onlineTime = onlineTime;
    }

    public Integer getPostsCount() {
        return postsCount;
    }

    public void setPostsCount(Integer postsCount) {
        this.postsCount = postsCount;
    }

    /**
     * Unboxing this Double when it is null throws NullPointerException, just as with the Integer
     * getters.
     */
    public Double getPrestigePoints() {
        return prestigePoints;
    }

    public void setPrestigePoints(Double prestigePoints) {
        this.prestigePoints = prestigePoints;
    }

    public Boolean getReceiveMsgAndTip() {
        return receiveMsgAndTip;
    }

    public void setReceiveMsgAndTip(Boolean receiveMsgAndTip) {
        this.receiveMsgAndTip = receiveMsgAndTip;
    }

    public String getReceivePmType() {
        return receivePmType;
    }

    public void setReceivePmType(String receivePmType) {
        this.receivePmType = receivePmType;
    }

    public Integer getScorePoints() {
        return scorePoints;
    }

    public void setScorePoints(Integer scorePoints) {
        this.scorePoints = scorePoints;
    }

    public String getSightml() {
        return sightml;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public String getSignatureStatus() {
        return signatureStatus;
    }

    public void setSignatureStatus(String signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Starts with the class name, '@' and the identity hash in hex, as Object.toString does,
        // so two beans with equal contents still print different prefixes.
        StringBuilder builder = new StringBuilder();
        builder.append(UserInfoBean.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // Fields are printed in this fixed order, which differs from the order they are declared
        // in; a newly added field appears in the output only if a matching block is added here.
        builder.append("uid");
        builder.append('=');
        // The conditional picks between a String and an Integer, so append(Object) is used and a
        // null field prints as <null> rather than the word null.
        builder.append(((uid == null) ?"<null>" : uid));
        builder.append(',');
        builder.append("userName");
        builder.append('=');
        // Values are appended as they are, with no quoting, so a value that contains ',' or '='
        // reads like extra entries in the output.
        builder.append(((userName == null)?"<null>" : userName));
        builder.append(',');
        builder.append("gender");
        builder.append('=');
        builder.append(((gender == null)?"<null>" : gender));
        builder.append(',');
        builder.append("adminId");
        builder.append('=');
        builder.append(((adminId == null)?"<null>" : adminId));
        builder.append(',');
        builder.append("adminIdInt");
        builder.append('=');
        builder.append(((adminIdInt == null)?"<null>" : adminIdInt));
        builder.append(',');
        builder.append("groupId");
        builder.append('=');
        builder.append(((groupId == null)?"<null>" : groupId));
        builder.append(',');
        builder.append("groupInt");
        builder.append('=');
        builder.append(((groupInt == null)?"<null>" : groupInt));
        builder.append(',');
        builder.append("joinDate");
        builder.append('=');
        builder.append(((joinDate == null)?"<null>" : joinDate));
        builder.append(',');
        builder.append("lastVisitTime");
        builder.append('=');
        builder.append(((lastVisitTime == null)?"<null>" : lastVisitTime));
        builder.append(',');
        builder.append("lastActivityTime");
        builder.append('=');
        builder.append(((lastActivityTime == null)?"<null>" : lastActivityTime));
        builder.append(',');
        builder.append("postsCount");
        builder.append('=');
        builder.append(((postsCount == null)?"<null>" : postsCount));
        builder.append(',');
        builder.append("digestPostsCount");
        builder.append('=');
        builder.append(((digestPostsCount == null)?"<null>" : digestPostsCount));
        builder.append(',');
        builder.append("onlineTime");
        builder.append('=');
        builder.append(((onlineTime == null)?"<null>" : onlineTime));
        builder.append(',');
        builder.append("scorePoints");
        builder.append('=');
        builder.append(((scorePoints == null)?"<null>" : scorePoints));
        builder.append(',');
        builder.append("charmPoints");
        builder.append('=');
        builder.append(((charmPoints == null)?"<null>" : charmPoints));
        builder.append(',');
        builder.append("cashPoints");
        builder.append('=');
        builder.append(((cashPoints == null)?"<null>" : cashPoints));
        builder.append(',');
        builder.append("prestigePoints");
        builder.append('=');
        // A Double prints through Double.toString, so a whole value of 12 shows as 12.0.
        builder.append(((prestigePoints == null)?"<null>" : prestigePoints));
        builder.append(',');
        builder.append("expPoints");
        builder.append('=');
        builder.append(((expPoints == null)?"<null>" : expPoints));
        builder.append(',');
        builder.append("invisible");
        builder.append('=');
        builder.append(((invisible == null)?"<null>" : invisible));
        builder.append(',');
        builder.append("onlineState");
        builder.append('=');
        builder.append(((onlineState == null)?"<null>" : onlineState));
        builder.append(',');
        builder.append("location");
        builder.append('=');
        builder.append(((location == null)?"<null>" : location));
        builder.append(',');
        builder.append("avatar");
        builder.append('=');
        builder.append(((avatar == null)?"<null>" : avatar));
        builder.append(',');
        builder.append("signatureStatus");
        builder.append('=');
        builder.append(((signatureStatus == null)?"<null>" : signatureStatus));
        builder.append(',');
        builder.append("sightml");
        builder.append('=');
        // Markup-like or very long strings go straight into the output, so logging this object can
        // produce large or multi-line entries.
        builder.append(((sightml == null)?"<null>" : sightml));
        builder.append(',');
        builder.append("banFids");
        builder.append('=');
        builder.append(((banFids == null)?"<null>" : banFids));
        builder.append(',');
        builder.append("banFidExpiry");
        builder.append('=');
        builder.append(((banFidExpiry == null)?"<null>" : banFidExpiry));
        builder.append(',');
        builder.append("banAdDate");
        builder.append('=');
        builder.append(((banAdDate == null)?"<null>" : banAdDate));
        builder.append(',');
        builder.append("enableHotPost");
        builder.append('=');
        builder.append(((enableHotPost == null)?"<null>" : enableHotPost));
        builder.append(',');
        builder.append("newPM");
        builder.append('=');
        builder.append(((newPM == null)?"<null>" : newPM));
        builder.append(',');
        builder.append("newPMCount");
        builder.append('=');
        builder.append(((newPMCount == null)?"<null>" : newPMCount));
        builder.append(',');
        builder.append("newNoticeCount");
        builder.append('=');
        builder.append(((newNoticeCount == null)?"<null>" : newNoticeCount));
        builder.append(',');
        builder.append("receivePmType");
        builder.append('=');
        builder.append(((receivePmType == null)?"<null>" : receivePmType));
        builder.append(',');
        builder.append("receiveMsgAndTip");
        builder.append('=');
        builder.append(((receiveMsgAndTip == null)?"<null>" : receiveMsgAndTip));
        builder.append(',');
        builder.append("isBanPost");
        builder.append('=');
        builder.append(((isBanPost == null)?"<null>" : isBanPost));
        builder.append(',');
        builder.append("isIncompletedUser");
        builder.append('=');
        builder.append(((isIncompletedUser == null)?"<null>" : isIncompletedUser));
        builder.append(',');
        builder.append("isMaskAllPosts");
        builder.append('=');
        // Each block ends with a ',' separator, including this last one, which the step below
        // turns into the closing bracket.
        builder.append(((isMaskAllPosts == null)?"<null>" : isMaskAllPosts));
        builder.append(',');
        // Overwriting the trailing comma closes the list without a dangling separator; for
        // example, ",isMaskAllPosts=true," becomes ",isMaskAllPosts=true]".
        if (builder.charAt((builder.length()- 1)) == ',') {
            builder.setCharAt((builder.length()- 1), ']');
        } else {
            builder.append(']');
        }
        // The result is built fresh on every call from the current field values, so it reflects
        // any setter calls made before it.
        return builder.toString();
    }
}
