/*
 * Builds a horizontal row of three curved WheelPickers for province, city and district from
 * three-level data that CityUtil loads once in the constructor. Selecting a province refills the
 * city wheel and then, from that province's first city, the district wheel, resetting both to
 * their first item. Selecting a city refills only the district wheel. Districts are City3 objects
 * taken from a city's children. The getters walk the tree by the three wheels' current positions
 * to return names or codes, and no listeners are offered.
 */
package com.jaldezo.huaren.widget.wheelpicker.widgets;

import adam.com.baselib.util.DisplayUtil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jaldezo.huaren.widget.wheelpicker.CityUtil;
import com.jaldezo.huaren.widget.wheelpicker.WheelPicker;
import com.jaldezo.huaren.widget.wheelpicker.model.City3;
import com.jaldezo.huaren.widget.wheelpicker.model.Province3;

import java.util.ArrayList;
import java.util.List;

public class WheelAreaPicker3 extends LinearLayout implements IwheelAreaPicker3 {

    public final Context context;
    public final LayoutParams itemLayoutParams;
    /**
     * Province3 items in load order; province wheel positions index this list.
     */
    public final List provinces;
    /**
     * Cities of the loaded province; city wheel positions index this list.
     */
    public List currentCities;
    /**
     * Children of the city whose districts the district wheel shows.
     */
    public List currentDistricts;
    public final ArrayList provinceNames;
    public final ArrayList cityNames;
    /**
     * Reused across refills: each refill clears it before adding the new names.
     */
    public final ArrayList districtNames;
    public final WheelPicker provincePicker;
    public final WheelPicker cityPicker;
    public final WheelPicker districtPicker;

    public WheelAreaPicker3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The width is then set to 0 so that the weight divides the row's width.
        itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(5, 5, 5, 5);
        itemLayoutParams.width = 0;
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        districtNames = new ArrayList<>();
        provincePicker = new WheelPicker(context, null);
        cityPicker = new WheelPicker(context, null);
        districtPicker = new WheelPicker(context, null);
        // Weights 1, 1.5 and 1.5 out of 4 give the wheels 25%, 37.5% and 37.5% of the row width,
        // left to right in call order.
        configurePicker(provincePicker, 1f);
        configurePicker(cityPicker, 1.5f);
        configurePicker(districtPicker, 1.5f);
        // setCityAndAreaData(0) below needs at least one province, and that province needs at
        // least one city.
        this.provinces = CityUtil.loadThreeLevelCities(WheelAreaPicker3.this.context);
        for (Province3 province : (List<Province3>) provinces) {
            provinceNames.add(province.getText());
        }
        provincePicker.setData(provinceNames);

        setCityAndAreaData(0);
        provincePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(WheelPicker picker, Object obj, int data) {
                currentCities = ((Province3) provinces.get(data)).getChildren();
                setCityAndAreaData(data);
            }
        });
        // data is the new city position; districts come from currentCities, which the last
        // province change filled, and then the district wheel resets to its first item.
        cityPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(WheelPicker picker, Object obj, int data) {
                currentDistricts = ((City3) currentCities.get(data)).getChildren();
                districtNames.clear();
                for (City3 city : (List<City3>) currentDistricts) {
                    districtNames.add(city.getText());
                }
                districtPicker.setData(districtNames);
                districtPicker.setSelectedItemPosition(0);
            }
        });
    }

    /**
     * Refills the city wheel for the given province index and resets it to the first city, then
     * refills the district wheel from that first city, so after a province change the district
     * wheel matches the city wheel's first item. An empty city list makes currentCities.get(0)
     * throw.
     */
    private void setCityAndAreaData(int province_num) {
        currentCities = ((Province3) provinces.get(province_num)).getChildren();
        cityNames.clear();
        for (City3 city : (List<City3>) currentCities) {
            cityNames.add(city.getText());
        }
        cityPicker.setData(cityNames);
        cityPicker.setSelectedItemPosition(0);

        currentDistricts = ((City3) currentCities.get(0)).getChildren();
        districtNames.clear();
        for (City3 district : (List<City3>) currentDistricts) {
            districtNames.add(district.getText());
        }
        districtPicker.setData(districtNames);
        districtPicker.setSelectedItemPosition(0);
    }

    /**
     * The weight goes into the shared itemLayoutParams, and then the picker gets a copy, so each
     * picker keeps its own weight; the 18dp text size is converted to pixels.
     */
    public final void configurePicker(WheelPicker picker, float weight) {
        itemLayoutParams.weight = weight;
        picker.setItemTextSize(DisplayUtil.dip2px(context, 18f));
        picker.setSelectedItemTextColor(Color.parseColor("#353535"));
        picker.setCurved(true);
        picker.setLayoutParams(new LayoutParams(itemLayoutParams));
        addView(picker);
    }

    public String getProvinceName() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        return province.getText();
    }

    public String getProvinceCode() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        return province.getValue();
    }

    /**
     * Indexes the province's children directly, the same list the city wheel was filled from.
     */
    public String getCityCode() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City3 city = (City3) province.getChildren().get(cityIndex);
        return city.getValue();
    }

    public String getCityName() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City3 city = (City3) province.getChildren().get(cityIndex);
        return city.getText();
    }


    public String getAreaName() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City3 city = (City3) province.getChildren().get(cityIndex);
        int districtIndex = districtPicker.getCurrentItemPosition();
        City3 district = (City3) city.getChildren().get(districtIndex);
        return district.getText();
    }

    /**
     * Makes three lookups by wheel position: province 1, city 3 and district 0 return
     * provinces.get(1).getChildren().get(3).getChildren().get(0).getValue(), and a position
     * outside any list throws.
     */
    public String getAreaCode() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province3 province = (Province3) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City3 city = (City3) province.getChildren().get(cityIndex);
        int districtIndex = districtPicker.getCurrentItemPosition();
        City3 district = (City3) city.getChildren().get(districtIndex);
        return district.getValue();
    }

}
