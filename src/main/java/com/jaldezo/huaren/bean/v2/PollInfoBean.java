/*
 * Groups a poll's state: whether a vote was cast (hasVoted), the PollOptionsBean choices and the
 * PollSettingBean rules. The options and the setting may be null, and hasVoted reads false until
 * set.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import java.util.List;

public class PollInfoBean {

	private boolean hasVoted;
	@Nullable
	private List<PollOptionsBean> pollOptions;
	@Nullable
	private PollSettingBean pollSetting;

	@Nullable
	public List<PollOptionsBean> getPollOptions() {
		return pollOptions;
	}

	@Nullable
	public PollSettingBean getPollSetting() {
		return pollSetting;
	}

	public boolean isHasVoted() {
		return hasVoted;
	}

	public void setHasVoted(boolean hasVoted) {
		this.hasVoted = hasVoted;
	}

	public void setPollOptions(@Nullable List<PollOptionsBean> pollOptions) {
		this.pollOptions = pollOptions;
	}

	public void setPollSetting(@Nullable PollSettingBean pollSetting) {
		this.pollSetting = pollSetting;
	}
}
