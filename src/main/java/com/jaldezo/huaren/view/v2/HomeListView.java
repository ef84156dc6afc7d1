/*
 * View handed an ItemListWrapper for the home screen's list.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface HomeListView extends AdamView {

    void showHomeList(ItemListWrapper wrapper);
}
