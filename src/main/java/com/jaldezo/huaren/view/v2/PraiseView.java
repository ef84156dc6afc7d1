package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.PraiseBean;
import com.jaldezo.huaren.view.AdamView;

/**
 * Both callbacks carry the server's message; only praising also delivers a PraiseBean.
 */
public interface PraiseView extends AdamView {

    void onPraiseCancelled(String msg);

    void onPraised(String msg, PraiseBean praise);
}
