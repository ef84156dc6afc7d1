/*
 * Serializable pair of a display text and a value, exposed only through two getters.
 */
package com.jaldezo.huaren.widget.wheelpicker.model;

import java.io.Serializable;

public class City2 implements Serializable {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
