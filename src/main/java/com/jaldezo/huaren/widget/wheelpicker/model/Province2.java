/*
 * Holds one province as Gson reads it from the JSON keys text, value and children.
 * WheelAreaPicker2 shows text in its province wheel, returns value as the province code and lists
 * children in its city wheel.
 */
package com.jaldezo.huaren.widget.wheelpicker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Province2 implements Serializable {

    @Expose
    @SerializedName("children")
    private List<City2> children;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("value")
    private String value;

    public List<City2> getChildren() {
        return children;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * Replaces the list that WheelAreaPicker2 reads on its next province selection or city getter
     * call.
     */
    public void setChildren(List<City2> children) {
        this.children = children;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
