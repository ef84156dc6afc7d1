/*
 * Holds one shared static raw-typed map and an empty nested prompt class.
 */
package com.jaldezo.huaren.util;

import androidx.collection.ArrayMap;

public class ImageSearchUtil {

    public static ArrayMap imagePrompts;

    public static class ImageSearchPrompt{

    }

}
