/*
 * Wraps the top-level list of CateBean entries.
 */
package com.jaldezo.huaren.bean.v2;

import androidx.annotation.Nullable;

import java.util.List;

public class CateGoryWrapper {
    @Nullable
    private List<CateBean> forumList;

    public List<CateBean> getForumList() {
        return forumList;
    }

    public void setForumList(List<CateBean> forumList) {
        this.forumList = forumList;
    }
}
