/*
 * Holds one count, read through getCount; it has no setter.
 */
package com.jaldezo.huaren.bean.v2;

public class PraiseBean {
    private int count;

    public int getCount() {
        return count;
    }
}
