/*
 * View handed a DetailBean when the data for a detail screen arrives.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.DetailBean;
import com.jaldezo.huaren.view.AdamView;

public interface DetailView extends AdamView {

    void showDetail(DetailBean detailBean);
}
