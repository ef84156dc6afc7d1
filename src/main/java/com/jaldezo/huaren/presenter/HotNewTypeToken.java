/*
 * Gson TypeToken subclass that lets getType() return List<ItemListBean> for HotNewTask.
 */
package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.ItemListBean;

import java.util.List;

class HotNewTypeToken extends TypeToken<List<ItemListBean>> {
    public HotNewTypeToken() {}
}
