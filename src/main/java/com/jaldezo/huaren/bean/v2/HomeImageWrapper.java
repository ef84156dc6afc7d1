/*
 * Groups a list of HomeImageBean entries as one Visitable item.
 */
package com.jaldezo.huaren.bean.v2;

import com.jaldezo.huaren.multitype.TypeFactory;
import com.jaldezo.huaren.multitype.Visitable;

import java.util.List;

public class HomeImageWrapper implements Visitable {
    private List<HomeImageBean> imageList;

    public List<HomeImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<HomeImageBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Ignores typeFactory and returns the same constant for every instance, so all wrappers share
     * one view type.
     */
    @Override
    public int type(TypeFactory typeFactory) {
        // resource id used as the view type of this item
        return 2131493084;
    }
}
