package com.jaldezo.huaren.ui.doodle;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 管理uri和流的关系的类: opens the uri's content, one stream at a time.
 */
public class UriInputStreamPipe {
    public Context context;
    public Uri uri;
    private InputStream stream;

    /** Closes the previous stream, if any, and opens a fresh one from the start. */
    public InputStream openStream() throws IOException {
        close();
        stream = context.getContentResolver().openInputStream(uri);
        return stream;
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }
}
