/*
 * Holds one entry of the lists in MyTopicWrapper: forum id and name, poster and last poster with
 * their ids and times, reply and view numbers, topic id and title. Every field is a primitive int
 * or a String with plain getters and setters, so a value never set reads as 0 or null.
 */
package com.jaldezo.huaren.bean.v2;

public class MyTopicBean {

	private int fid;
	private String forumName;
	private String lastPoster;
	/**
	 * lastePosterId is spelled this way in the field, getter and setter alike, so any mapping by
	 * name must use that exact spelling.
	 */
	private int lastePosterId;
	private String lastPostTime;
	private String poster;
	private int posterId;
	private String postTime;
	/**
	 * replies and views are ints, so unlike ItemListBean's fields they cannot be null and read 0
	 * when never set.
	 */
	private int replies;
	private int tid;
	private String title;
	private int views;

	public int getFid() {
		return fid;
	}

	public String getForumName() {
		return forumName;
	}

	public String getLastPostTime() {
		return lastPostTime;
	}

	public String getLastPoster() {
		return lastPoster;
	}

	public int getLastePosterId() {
		return lastePosterId;
	}

	public String getPostTime() {
		return postTime;
	}

	public String getPoster() {
		return poster;
	}

	public int getPosterId() {
		return posterId;
	}

	public int getReplies() {
		return replies;
	}

	public int getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public int getViews() {
		return views;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public void setLastPostTime(String lastPostTime) {
		this.lastPostTime = lastPostTime;
	}

	public void setLastPoster(String lastPoster) {
		this.lastPoster = lastPoster;
	}

	public void setLastePosterId(int lastePosterId) {
		this.lastePosterId = lastePosterId;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setPosterId(int posterId) {
		this.posterId = posterId;
	}

	public void setReplies(int replies) {
		this.replies = replies;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViews(int views) {
		this.views = views;
	}
}
