/*
 * Named Gson TypeToken subclass, so that getType() yields List<CategoryBean> instead of a raw
 * List.
 */
package com.jaldezo.huaren.presenter;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.CategoryBean;

import java.util.List;

class CategoryListTypeToken extends TypeToken<List<CategoryBean>> {
    public CategoryListTypeToken() {}
}
