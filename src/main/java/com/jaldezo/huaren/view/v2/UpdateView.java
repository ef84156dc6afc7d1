/*
 * View handed an UpdateBean, whereas the older UpdateView declares no callback.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.UpdateBean;
import com.jaldezo.huaren.view.AdamView;

public interface UpdateView extends AdamView {

    void showUpdate(UpdateBean updateBean);
}
