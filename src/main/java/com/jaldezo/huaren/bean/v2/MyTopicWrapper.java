/*
 * Holds one page of topic entries split into three MyTopicBean lists, digestList, postList and
 * topicList, plus pageCount. Any of the lists may be null.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import java.util.List;

public class MyTopicWrapper {

	private int pageCount;

	@Nullable
	private List<MyTopicBean> digestList;
	@Nullable
	private List<MyTopicBean> postList;
	@Nullable
	private List<MyTopicBean> topicList;

	@Nullable
	public List<MyTopicBean> getDigestList() {
		return digestList;
	}

	public int getPageCount() {
		return pageCount;
	}

	@Nullable
	public List<MyTopicBean> getPostList() {
		return postList;
	}

	public List<MyTopicBean> getTopicList() {
		return topicList;
	}

	public void setDigestList(@Nullable List<MyTopicBean> digestList) {
		this.digestList = digestList;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPostList(@Nullable List<MyTopicBean> postList) {
		this.postList = postList;
	}

	public void setTopicList(List<MyTopicBean> topicList) {
		this.topicList = topicList;
	}
}
