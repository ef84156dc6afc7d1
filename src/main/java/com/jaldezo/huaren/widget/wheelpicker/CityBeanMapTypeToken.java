/*
 * Gson type token for a map from string keys to lists of CityBean.
 */
package com.jaldezo.huaren.widget.wheelpicker;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.CityBean;

import java.util.List;

class CityBeanMapTypeToken extends TypeToken<ArrayMap<String, List<CityBean>>> {
}
