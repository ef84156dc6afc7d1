/*
 * View handed a HomeImageWrapper carrying the images for the home screen.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.HomeImageWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface HomeImageView extends AdamView {

    void showHomeImages(HomeImageWrapper wrapper);
}
