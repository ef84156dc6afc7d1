/*
 * Pairs one page of SearchBean results with pageCount; dataList stays null until set, and unlike
 * SearchBean this class is not Serializable.
 */
package com.jaldezo.huaren.bean.v2;

import java.util.List;

public class SearchWrapper {

    private List<SearchBean> dataList;
    private int pageCount;

    public List<SearchBean> getDataList() {
        return dataList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setDataList(List<SearchBean> dataList) {
        this.dataList = dataList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
