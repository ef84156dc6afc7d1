package com.jaldezo.huaren.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtil {

    /** A content:// Uri for file through the app's FileProvider. */
    public static Uri toUri(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.jaldezo.huaren.fileprovider", file);
    }
}
