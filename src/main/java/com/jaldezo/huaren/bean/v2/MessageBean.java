/*
 * Holds one private message: ids, names and avatars of sender and receiver, title, folder, unread
 * flag, a reference id, sent time and body, read and written only through plain getters and
 * setters. No field is annotated, and the primitive ones read 0 or false until set.
 */
package com.jaldezo.huaren.bean.v2;

public class MessageBean {

	private int pmId;
	private String senderAvatar;
	/**
	 * senderUid is a String while recevierUid is an int, so comparing the two ids needs a
	 * conversion, such as String.valueOf(getRecevierUid()).
	 */
	private String senderUid;
	private String senderUserName;
	private int recevierUid;
	private String recevierUserName;
	private String receiverAvatar;
	private String title;
	private String folder;
	/**
	 * The field isUnread is reached through isUnread() and setUnread(), so bean-style tools see a
	 * property named unread.
	 */
	private boolean isUnread;
	private int refId;
	/**
	 * sentTime is kept as text and is not parsed here.
	 */
	private String sentTime;
	private String content;

	public String getContent() {
		return content;
	}

	public String getFolder() {
		return folder;
	}

	public int getPmId() {
		return pmId;
	}

	public String getReceiverAvatar() {
		return receiverAvatar;
	}

	public int getRecevierUid() {
		return recevierUid;
	}

	public String getRecevierUserName() {
		return recevierUserName;
	}

	public int getRefId() {
		return refId;
	}

	public String getSenderAvatar() {
		return senderAvatar;
	}

	public String getSenderUid() {
		return senderUid;
	}

	public String getSenderUserName() {
		return senderUserName;
	}

	public String getSentTime() {
		return sentTime;
	}

	public String getTitle() {
		return title;
	}

	public boolean isUnread() {
		return isUnread;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public void setPmId(int pmId) {
		this.pmId = pmId;
	}

	public void setReceiverAvatar(String receiverAvatar) {
		this.receiverAvatar = receiverAvatar;
	}

	public void setRecevierUid(int recevierUid) {
		this.recevierUid = recevierUid;
	}

	public void setRecevierUserName(String recevierUserName) {
		this.recevierUserName = recevierUserName;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	public void setSenderAvatar(String senderAvatar) {
		this.senderAvatar = senderAvatar;
	}

	public void setSenderUid(String senderUid) {
		this.senderUid = senderUid;
	}

	public void setSenderUserName(String senderUserName) {
		this.senderUserName = senderUserName;
	}

	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnread(boolean unread) {
		isUnread = unread;
	}
}
