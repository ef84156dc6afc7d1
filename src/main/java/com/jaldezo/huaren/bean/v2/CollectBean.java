/*
 * Describes one collected topic: when it was bookmarked, its forum and title, the poster's name
 * and id, and a last-visit time.
 */
package com.jaldezo.huaren.bean.v2;

public class CollectBean {
    /**
     * Times are kept as raw strings, and nothing here parses or checks their format.
     */
    private String bookmarkTime;
    private int fid;
    private String forumName;
    private String lastVistTme;
    private String poster;
    private int posterId;
    /**
     * Like fid and posterId, this stays 0 when never set, because int fields cannot be null.
     */
    private int tid;
    private String title;

    public String getBookmarkTime() {
        return bookmarkTime;
    }

    public int getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public String getLastVistTme() {
        return lastVistTme;
    }

    public String getPoster() {
        return poster;
    }

    public int getPosterId() {
        return posterId;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setBookmarkTime(String bookmarkTime) {
        this.bookmarkTime = bookmarkTime;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    /**
     * The odd spelling is part of the property name, so renaming it also renames this setter and
     * its getter.
     */
    public void setLastVistTme(String lastVistTme) {
        this.lastVistTme = lastVistTme;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPosterId(int posterId) {
        this.posterId = posterId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
