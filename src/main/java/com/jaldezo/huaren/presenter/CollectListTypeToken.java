package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.FavBean;

import java.util.List;

/**
 * Gson TypeToken subclass that makes getType() return List<FavBean> for CollectListTask.
 */
class CollectListTypeToken extends TypeToken<List<FavBean>> {
    public CollectListTypeToken() {}
}
