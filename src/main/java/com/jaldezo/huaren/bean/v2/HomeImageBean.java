/*
 * Describes one image entry: its URL, plus the title, poster name and poster id tied to it.
 */
package com.jaldezo.huaren.bean.v2;

public class HomeImageBean {
    /**
     * The fields aid, id, posterId and tid are int and default to 0 when never set.
     */
    private int aid ;
    private int id ;
    /**
     * The URL is stored as given; nothing here checks or parses it.
     */
    private String imageURL;
    private String poster     ;
    private int posterId ;
    private int tid     ;
    private String title;

    public int getAid() {
        return aid;
    }

    public int getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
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

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accepts null, which getImageURL then returns.
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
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
