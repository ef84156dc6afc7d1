package com.jaldezo.huaren.widget.wheelpicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * A city, or a district in a city's children.
 */
public class City3 implements Serializable {
    private String value;
    private String text;
    private List<City3> children;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public List<City3> getChildren() {
        return children;
    }
}
