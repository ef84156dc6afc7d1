/*
 * Carries one page of collected topics together with a page count.
 */
package com.jaldezo.huaren.bean.v2;

import java.util.List;

public class CollectWrapper {
    private int pageCount;
    /**
     * No default list is created, so this is null until setTopicList runs.
     */
    private List<CollectBean> topicList;

    public int getPageCount() {
        return pageCount;
    }

    public List<CollectBean> getTopicList() {
        return topicList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTopicList(List<CollectBean> topicList) {
        this.topicList = topicList;
    }
}
