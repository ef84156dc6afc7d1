package com.jaldezo.huaren.util;

/**
 * Empty class with no fields or methods.
 */
public class ScreenUtils {
}
