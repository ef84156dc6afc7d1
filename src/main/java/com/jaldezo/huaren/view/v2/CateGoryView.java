/*
 * View handed a CateGoryWrapper, whereas the older CategoryView declares no callback.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.CateGoryWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface CateGoryView extends AdamView {

    void showCategories(CateGoryWrapper categories);
}
