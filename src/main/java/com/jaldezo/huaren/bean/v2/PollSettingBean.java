/*
 * Holds the rules of one poll: whether several choices are allowed and up to how many, whether
 * voters and results are shown, its expiration text, the total vote count, the poll, topic and
 * user ids, and voter names. All fields are plain with getters and setters, and nothing here
 * checks that they agree with one another.
 */
package com.jaldezo.huaren.bean.v2;

public class PollSettingBean {

	private boolean enableMultiple;
	private boolean enableShowVoter;
	private String expiration;
	/**
	 * maxChoices is not tied to enableMultiple here, so a setting can hold enableMultiple false
	 * with maxChoices above 1. The code that reads the setting decides which one wins.
	 */
	private int maxChoices;
	private int pollId;
	private boolean showResultAfterVoted;
	private int sumVotesCount;
	private int tid;
	private int uid;
	private String voterNames;

	public String getExpiration() {
		return expiration;
	}

	public int getMaxChoices() {
		return maxChoices;
	}

	public int getPollId() {
		return pollId;
	}

	public int getSumVotesCount() {
		return sumVotesCount;
	}

	public int getTid() {
		return tid;
	}

	public int getUid() {
		return uid;
	}

	public String getVoterNames() {
		return voterNames;
	}

	public boolean isEnableMultiple() {
		return enableMultiple;
	}

	public boolean isEnableShowVoter() {
		return enableShowVoter;
	}

	public boolean isShowResultAfterVoted() {
		return showResultAfterVoted;
	}

	public void setEnableMultiple(boolean enableMultiple) {
		this.enableMultiple = enableMultiple;
	}

	public void setEnableShowVoter(boolean enableShowVoter) {
		this.enableShowVoter = enableShowVoter;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public void setMaxChoices(int maxChoices) {
		this.maxChoices = maxChoices;
	}

	public void setPollId(int pollId) {
		this.pollId = pollId;
	}

	public void setShowResultAfterVoted(boolean showResultAfterVoted) {
		this.showResultAfterVoted = showResultAfterVoted;
	}

	public void setSumVotesCount(int sumVotesCount) {
		this.sumVotesCount = sumVotesCount;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setVoterNames(String voterNames) {
		this.voterNames = voterNames;
	}
}
