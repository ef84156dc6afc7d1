/*
 * Parses the bundled city JSON assets with Gson into province lists, the two-level file as
 * Province2 and the three-level file as Province3; each call reads and parses the asset again.
 */
package com.jaldezo.huaren.widget.wheelpicker;

import adam.com.baselib.util.AssetUtil;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.widget.wheelpicker.model.Province2;
import com.jaldezo.huaren.widget.wheelpicker.model.Province3;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {
    /**
     * 读取assets目录下的城市数据
     */
    public static List loadTwoLevelCities(Context context) {
        List provinces = new ArrayList<>();
        String jsonStr = AssetUtil.getStringFromAsset(context, "two_city.json");
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the element type at runtime so Gson builds Province2
        // objects rather than generic maps.
        provinces = gson.fromJson(jsonStr, new TypeToken<List<Province2>>() {
        }.getType());
        return provinces;
    }
    public static List loadThreeLevelCities(Context context) {
        List provinces = new ArrayList<>();
        String jsonStr = AssetUtil.getStringFromAsset(context, "three_city.json");
        Gson gson = new Gson();
        // Same pattern as the two-level loader, with Province3 as the element type.
        provinces = gson.fromJson(jsonStr, new TypeToken<List<Province3>>() {
        }.getType());
        return provinces;
    }
}
