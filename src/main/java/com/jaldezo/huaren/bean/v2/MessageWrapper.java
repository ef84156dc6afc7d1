/*
 * Holds one page of private messages in pmList together with pageCount. pmList stays null until
 * set, and pageCount reads 0.
 */
package com.jaldezo.huaren.bean.v2;

import java.util.List;

public class MessageWrapper {

	private int pageCount;
	private List<MessageBean> pmList;

	public int getPageCount() {
		return pageCount;
	}

	public List<MessageBean> getPmList() {
		return pmList;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPmList(List<MessageBean> pmList) {
		this.pmList = pmList;
	}
}
