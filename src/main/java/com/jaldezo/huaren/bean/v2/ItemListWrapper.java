/*
 * Holds one page of the topic listing as Gson reads it: topicList carries the ItemListBean rows
 * and pageCount the count sent with them, each bound to a JSON key by @SerializedName and @Expose.
 */
package com.jaldezo.huaren.bean.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItemListWrapper {

    @SerializedName("topicList")
    @Expose
    private List<ItemListBean> topicList = new ArrayList<>();
    @SerializedName("pageCount")
    @Expose
    private Integer pageCount;

    public Integer getPageCount() {
        return pageCount;
    }

    public List<ItemListBean> getTopicList() {
        return topicList;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setTopicList(List<ItemListBean> topicList) {
        this.topicList = topicList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ItemListWrapper.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("topicList");
        sb.append('=');
        // A non-null ArrayList prints as its elements in brackets, each using
        // ItemListBean.toString.
        sb.append(((this.topicList == null)?"<null>":this.topicList));
        sb.append(',');
        sb.append("pageCount");
        sb.append('=');
        sb.append(((this.pageCount == null)?"<null>":this.pageCount));
        sb.append(',');
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }
}
