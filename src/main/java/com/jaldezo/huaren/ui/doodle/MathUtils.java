package com.jaldezo.huaren.ui.doodle;

/**
 * 数学工具
 */
public class MathUtils {

    /** The smallest sample size. */
    public static int UNIT = 1;

    public static int maxOf(int... values) {
        int max = values[0];
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
