/*
 * Gson type token that lets a response be read as DetailBean.
 */
package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.DetailBean;

class TopicDetailPresenter$1$1 extends TypeToken<DetailBean> {
}
