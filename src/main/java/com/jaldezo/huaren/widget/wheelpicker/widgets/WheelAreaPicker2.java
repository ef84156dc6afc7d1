/*
 * Builds a horizontal row of two curved WheelPickers, province on the left and city on the right,
 * from two-level data that CityUtil loads once in the constructor. Selecting a province rebuilds
 * the city wheel from that province's children and resets it to the first city. The getters turn
 * both wheels' current positions into names or codes. Listeners are stored only by the setters, so
 * none is set when the constructor sends its own notifications; later selections call them with no
 * arguments.
 */
package com.jaldezo.huaren.widget.wheelpicker.widgets;

import adam.com.baselib.util.DisplayUtil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jaldezo.huaren.widget.wheelpicker.CityUtil;
import com.jaldezo.huaren.widget.wheelpicker.WheelPicker;
import com.jaldezo.huaren.widget.wheelpicker.model.City2;
import com.jaldezo.huaren.widget.wheelpicker.model.Province2;

import java.util.ArrayList;
import java.util.List;

public class WheelAreaPicker2 extends LinearLayout implements IWheelAreaPicker2 {

    public final Context context;
    public final LayoutParams itemLayoutParams;
    /**
     * Province2 items in load order; province wheel positions index this list because the names
     * were added in the same order.
     */
    public final List provinces;
    public List currentCities;
    public final ArrayList provinceNames;
    /**
     * Reused for every province: it is cleared, refilled and handed to the city wheel again.
     */
    public final ArrayList cityNames;
    public final WheelPicker provincePicker;
    public final WheelPicker cityPicker;
    public ProvinceListener provinceListener;
    public CityListener cityListener;

    public WheelAreaPicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The width is then set to 0 so that the weight divides the row's width.
        itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(5, 5, 5, 5);
        itemLayoutParams.width = 0;
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        provincePicker = new WheelPicker(context, null);
        cityPicker = new WheelPicker(context, null);
        // Weights 1 and 1.5 split the row 1/2.5, giving the province wheel 40% and the city wheel
        // 60%; the call order also sets their left-to-right order.
        configurePicker(provincePicker, 1f);
        configurePicker(cityPicker, 1.5f);
        // setCityData(0) below reads provinces.get(0), so the loaded data must hold at least one
        // province.
        provinces = CityUtil.loadTwoLevelCities(WheelAreaPicker2.this.context);
        for (Province2 province : (List<Province2>) provinces) {
            provinceNames.add(province.getText());
        }
        provincePicker.setData(provinceNames);
        if (provinceListener != null) {
            Province2 firstProvince = (Province2) provinces.get(0);
            provinceListener.onProvinceSelected();
        }
        setCityData(0);
        provincePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(WheelPicker picker, Object obj, int data) {
                currentCities = ((Province2) provinces.get(data)).getChildren();
                setCityData(data);
                if (provinceListener != null) {
                    Province2 selectedProvince = (Province2) provinces.get(data);
                    provinceListener.onProvinceSelected();
                }
            }
        });
        cityPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(WheelPicker picker, Object obj, int num) {
                if (cityListener != null) {
                    City2 selectedCity = (City2) currentCities.get(num);
                    cityListener.onCitySelected();
                }
            }
        });
    }

    /**
     * Refills the city wheel for the given province index, returns it to the first city and
     * notifies a set city listener with that city; an empty city list makes currentCities.get(0)
     * throw when a listener is set.
     */
    private void setCityData(int province_num) {
        currentCities = ((Province2) provinces.get(province_num)).getChildren();
        cityNames.clear();
        for (City2 city : (List<City2>) currentCities) {
            cityNames.add(city.getText());
        }
        cityPicker.setData(cityNames);
        cityPicker.setSelectedItemPosition(0);
        if (cityListener != null) {
            City2 selectedCity = (City2) currentCities.get(0);
            cityListener.onCitySelected();
        }
    }

    /**
     * The weight goes into the shared itemLayoutParams, and then the picker gets a copy, so each
     * picker keeps its own weight instead of the last one set.
     */
    public final void configurePicker(WheelPicker picker, float weight) {
        itemLayoutParams.weight = weight;
        picker.setItemTextSize(DisplayUtil.dip2px(context, 18f));
        picker.setSelectedItemTextColor(Color.parseColor("#353535"));
        picker.setCurved(true);
        picker.setLayoutParams(new LayoutParams(itemLayoutParams));
        addView(picker);
    }

    public String getProvinceCode() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province2 province = (Province2) provinces.get(provinceIndex);
        return province.getValue();
    }

    public String getProvinceName() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province2 province = (Province2) provinces.get(provinceIndex);
        return province.getText();
    }

    /**
     * Reads the province's children directly, the same list as currentCities; province position 2
     * and city position 0 give provinces.get(2).getChildren().get(0).getValue().
     */
    public String getCityCode() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province2 province = (Province2) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City2 city = (City2) province.getChildren().get(cityIndex);
        return city.getValue();
    }

    public String getCityName() {
        int provinceIndex = provincePicker.getCurrentItemPosition();
        Province2 province = (Province2) provinces.get(provinceIndex);
        int cityIndex = cityPicker.getCurrentItemPosition();
        City2 city = (City2) province.getChildren().get(cityIndex);
        return city.getText();
    }

    public void setProvinceListener(ProvinceListener listener) {
        provinceListener = listener;
    }

    public void setCityListener(CityListener listener) {
        cityListener = listener;
    }

    /**
     * Callbacks carry no selection, so a listener calls the getters to learn it.
     */
    public interface ProvinceListener {
        void onProvinceSelected();
    }

    public interface CityListener {
        void onCitySelected();
    }

}
