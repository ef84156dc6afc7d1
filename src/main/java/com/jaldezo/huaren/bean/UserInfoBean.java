/*
 * Holds a user profile parsed from JSON with Gson. Every key in the payload is PascalCase,
 * sometimes with an underscore as in Email_Status, and each @SerializedName maps it onto a
 * camelCase field. Field names can therefore change freely, but the annotation strings must match
 * the source exactly. The class has no behaviour beyond plain getters and setters, and every field
 * is a boxed type or String that stays null when its key is absent.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    /**
     * Boxed Integer, so it is null when the key is absent. Compare with equals, or unbox only
     * after a null check: == on two Integers compares references outside the cached range of -128
     * to 127.
     */
    @SerializedName("AdminId")
    @Expose
    private Integer adminId;
    @SerializedName("AvatarUrl")
    @Expose
    private String avatarUrl;
    /**
     * Kept as the sent text with no date parsing; an empty or malformed value is stored unchanged.
     */
    @SerializedName("Birthday")
    @Expose
    private String birthday;
    @SerializedName("Credits")
    @Expose
    private Integer credits;
    @SerializedName("DigestPosts")
    @Expose
    private Integer digestPosts;
    /**
     * Stored as given, without any format check.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * The key contains an underscore, Email_Status, while the field drops it; Gson relies on this
     * annotation to connect them.
     */
    @SerializedName("Email_Status")
    @Expose
    private Integer emailStatus;
    @SerializedName("Extcredits1")
    @Expose
    private Integer extcredits1;
    @SerializedName("Extcredits2")
    @Expose
    private Integer extcredits2;
    /**
     * Unlike the other three Extcredits fields, this one is a Double. A fractional JSON value such
     * as 12.5 parses here, while the same value in an Integer field makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("Extcredits3")
    @Expose
    private Double extcredits3;
    /**
     * Integer like Extcredits1 and Extcredits2, so a non-whole number sent for this key makes
     * parsing of the whole object fail.
     */
    @SerializedName("Extcredits4")
    @Expose
    private Integer extcredits4;
    @SerializedName("Gender")
    @Expose
    private Integer gender;
    /**
     * An Integer, not a string like the other time fields, so it is read as a number and not
     * parsed here.
     */
    @SerializedName("GroupExpiry")
    @Expose
    private Integer groupExpiry;
    @SerializedName("GroupId")
    @Expose
    private Integer groupId;
    @SerializedName("GroupName")
    @Expose
    private String groupName;
    /**
     * JoinTime and JoinTimeStr are two separate keys, each copied into its own String with no link
     * between them; setting one does not update the other.
     */
    @SerializedName("JoinTime")
    @Expose
    private String joinTime;
    @SerializedName("JoinTimeStr")
    @Expose
    private String joinTimeStr;
    @SerializedName("LastActivityTime")
    @Expose
    private String lastActivityTime;
    /**
     * Held as text; this class does no address parsing or validation.
     */
    @SerializedName("LastIp")
    @Expose
    private String lastIp;
    @SerializedName("LastPostId")
    @Expose
    private Integer lastPostId;
    /**
     * LastPostId, LastPostTime and LastPostTitle are filled from separate keys; nothing checks
     * that they describe the same post.
     */
    @SerializedName("LastPostTime")
    @Expose
    private String lastPostTime;
    @SerializedName("LastPostTitle")
    @Expose
    private String lastPostTitle;
    @SerializedName("LastVisitTime")
    @Expose
    private String lastVisitTime;
    /**
     * NewPm and NewPmCount are independent keys; nothing here keeps them consistent.
     */
    @SerializedName("NewPm")
    @Expose
    private Integer newPm;
    @SerializedName("NewPmCount")
    @Expose
    private Integer newPmCount;
    @SerializedName("Newsletter")
    @Expose
    private Integer newsletter;
    @SerializedName("NickName")
    @Expose
    private String nickName;
    /**
     * Field and key both use the spelling OlineTime. Renaming the field is safe, but the
     * annotation string must stay as the payload spells it.
     */
    @SerializedName("OlineTime")
    @Expose
    private Integer olineTime;
    @SerializedName("OnlineState")
    @Expose
    private Integer onlineState;
    @SerializedName("Posts")
    @Expose
    private Integer posts;
    /**
     * Passed through as sent. A zero or null here is not guarded, so a caller dividing by it must
     * check first.
     */
    @SerializedName("PostsPerPage")
    @Expose
    private Integer postsPerPage;
    @SerializedName("RegIp")
    @Expose
    private String regIp;
    @SerializedName("Sigstatus")
    @Expose
    private Integer sigstatus;
    @SerializedName("Topics")
    @Expose
    private Integer topics;
    @SerializedName("TopicsPerPage")
    @Expose
    private Integer topicsPerPage;
    /**
     * Null if the Uid key is absent, which callers using it as an identifier must handle before
     * unboxing.
     */
    @SerializedName("Uid")
    @Expose
    private Integer uid;
    /**
     * UserName and NickName are separate keys and fields; neither falls back to the other here.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;

    public Integer getAdminId() {
        return adminId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCredits() {
        return credits;
    }

    public Integer getDigestPosts() {
        return digestPosts;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailStatus() {
        return emailStatus;
    }

    public Integer getExtcredits1() {
        return extcredits1;
    }

    public Integer getExtcredits2() {
        return extcredits2;
    }

    /**
     * Returns a Double, so callers expecting an int must convert it and decide how to round.
     */
    public Double getExtcredits3() {
        return extcredits3;
    }

    public Integer getExtcredits4() {
        return extcredits4;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGroupExpiry() {
        return groupExpiry;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getJoinTimeStr() {
        return joinTimeStr;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public String getLastIp() {
        return lastIp;
    }

    public Integer getLastPostId() {
        return lastPostId;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public String getLastPostTitle() {
        return lastPostTitle;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public Integer getNewPm() {
        return newPm;
    }

    public Integer getNewPmCount() {
        return newPmCount;
    }

    public Integer getNewsletter() {
        return newsletter;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getOlineTime() {
        return olineTime;
    }

    public Integer getOnlineState() {
        return onlineState;
    }

    public Integer getPosts() {
        return posts;
    }

    public Integer getPostsPerPage() {
        return postsPerPage;
    }

    public String getRegIp() {
        return regIp;
    }

    public Integer getSigstatus() {
        return sigstatus;
    }

    public Integer getTopics() {
        return topics;
    }

    public Integer getTopicsPerPage() {
        return topicsPerPage;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public void setDigestPosts(Integer digestPosts) {
        this.digestPosts = digestPosts;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(Integer emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setExtcredits1(Integer extcredits1) {
        this.extcredits1 = extcredits1;
    }

    public void setExtcredits2(Integer extcredits2) {
        this.extcredits2 = extcredits2;
    }

    public void setExtcredits3(Double extcredits3) {
        this.extcredits3 = extcredits3;
    }

    public void setExtcredits4(Integer extcredits4) {
        this.extcredits4 = extcredits4;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGroupExpiry(Integer groupExpiry) {
        this.groupExpiry = groupExpiry;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setJoinTimeStr(String joinTimeStr) {
        this.joinTimeStr = joinTimeStr;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public void setLastPostId(Integer lastPostId) {
        this.lastPostId = lastPostId;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLastPostTitle(String lastPostTitle) {
        this.lastPostTitle = lastPostTitle;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public void setNewPm(Integer newPm) {
        this.newPm = newPm;
    }

    public void setNewPmCount(Integer newPmCount) {
        this.newPmCount = newPmCount;
    }

    public void setNewsletter(Integer newsletter) {
        this.newsletter = newsletter;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOlineTime(Integer olineTime) {
        this.olineTime = olineTime;
    }

    public void setOnlineState(Integer onlineState) {
        this.onlineState = onlineState;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    public void setPostsPerPage(Integer postsPerPage) {
        this.postsPerPage = postsPerPage;
    }

    public void setRegIp(String regIp) {
        this.regIp = regIp;
    }

    public void setSigstatus(Integer sigstatus) {
        this.sigstatus = sigstatus;
    }

    public void setTopics(Integer topics) {
        this.topics = topics;
    }

    /**
     * Like every setter here, it stores the value without bounds checks, so a negative or zero
     * page size passes through.
     */
    public void setTopicsPerPage(Integer topicsPerPage) {
        this.topicsPerPage = topicsPerPage;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
