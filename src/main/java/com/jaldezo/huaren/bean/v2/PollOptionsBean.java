/*
 * Holds one poll choice: its text, display order, poll, option and topic ids, voter names, vote
 * count and percentage, as plain fields with getters and setters.
 */
package com.jaldezo.huaren.bean.v2;

public class PollOptionsBean {

	private int displayOrder;
	private String optionContent;
	/**
	 * percentage is a double stored as given; nothing here derives it from votesCount or checks
	 * its range.
	 */
	private double percentage;
	private int pollId;
	private int pollOptionId;
	private int tid;
	/**
	 * voterNames is a single String rather than a list, so any split into separate names is left
	 * to callers.
	 */
	private String voterNames;
	private int votesCount;

	public int getDisplayOrder() {
		return displayOrder;
	}

	public String getOptionContent() {
		return optionContent;
	}

	public double getPercentage() {
		return percentage;
	}

	public int getPollId() {
		return pollId;
	}

	public int getPollOptionId() {
		return pollOptionId;
	}

	public int getTid() {
		return tid;
	}

	public String getVoterNames() {
		return voterNames;
	}

	public int getVotesCount() {
		return votesCount;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public void setOptionContent(String optionContent) {
		this.optionContent = optionContent;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public void setPollId(int pollId) {
		this.pollId = pollId;
	}

	public void setPollOptionId(int pollOptionId) {
		this.pollOptionId = pollOptionId;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setVoterNames(String voterNames) {
		this.voterNames = voterNames;
	}

	public void setVotesCount(int votesCount) {
		this.votesCount = votesCount;
	}
}
