// Stands in for the picker library's generated com.zhihu.matisse.R: the names the app reads, mapped to the app's own.
package com.zhihu.matisse;

public final class R {
    public static final class color {
        public static final int zhihu_primary = com.jaldezo.huaren.R.color.zhihu_primary;
        public static final int zhihu_primary_dark = com.jaldezo.huaren.R.color.zhihu_primary_dark;
    }

    public static final class id {
        public static final int root = com.jaldezo.huaren.R.id.root;
    }
}
