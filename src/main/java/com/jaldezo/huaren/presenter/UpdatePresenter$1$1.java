/*
 * Gson type token that lets a response be read as UpdateBean.
 */
package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.UpdateBean;

class UpdatePresenter$1$1 extends TypeToken<UpdateBean> {
}
