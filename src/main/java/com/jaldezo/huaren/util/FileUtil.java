/*
 * Empty class with no fields or methods.
 */
package com.jaldezo.huaren.util;

public class FileUtil {
}
