// Stands in for the banner library's generated com.adam.banner.R: the one name the app reads, mapped to the app's own.
package com.adam.banner;

public final class R {
    public static final class string {
        public static final int app_name = com.jaldezo.huaren.R.string.app_name;
    }
}
