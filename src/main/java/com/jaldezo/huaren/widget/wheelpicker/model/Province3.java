/*
 * Province node of the three-level area data, filled by Gson from the JSON keys id, value, text
 * and children; with no setters, only reflection such as Gson's sets the fields.
 */
package com.jaldezo.huaren.widget.wheelpicker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Province3 {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("children")
    private List<City3> children;

    public final List getChildren() {
        return this.children;
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

}
