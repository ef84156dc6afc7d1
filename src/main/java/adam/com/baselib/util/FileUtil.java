/*
 * Copies content referenced by a Uri into local files, and offers helpers for files, MIME types
 * and streams. getFilePathFromURI and getFilePathFromUriWithSuffix name the copy with getFileName.
 * copyFile then opens the Uri through the ContentResolver and pumps it with copyStream. The first
 * method writes under a folder on external storage made by createPathIfNotExist; the second writes
 * into the app's private files directory. The static helpers need no instance, while the
 * Uri-copying methods are instance methods.
 */
package adam.com.baselib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are printed and swallowed, so callers using this in finally
                // blocks are not interrupted.
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String PHOTO_DIR_NAME = "adam";

    private static final String SD_APP_DIR_NAME = "huaren";

    private boolean copyFile(Context context, Uri uri, File tempFile) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                return false;
            }
            FileOutputStream fos = new FileOutputStream(tempFile);

            // copyStream already closes both streams in its finally, including on failure, so the
            // closes below repeat that.
            copyStream(stream, fos);
            stream.close();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private int copyStream(InputStream input, OutputStream output) throws Exception,
            IOException {
        int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        // count sums the bytes written; as an int it wraps for streams larger than about 2 GiB.
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            // Flushing before the silent closes lets a write error surface as an exception instead
            // of being swallowed.
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    private String createPathIfNotExist(String path) {
        String newPath = null;
        String state = Environment.getExternalStorageState();
        // Without mounted external storage this returns null and creates nothing. path is appended
        // straight to the storage root, so it should start with '/'.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            newPath = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
            File file = new File(newPath);
            if (!file.exists()) {
                // mkdirs also creates missing parent folders; false means the folder could not be
                // made.
                if (!file.mkdirs()) {
                    return null;
                }
            }
        }
        return newPath;
    }

    private static String getExtensionFromFilename(String filename) {
        if (filename == null) {
            return null;
        }
        int dotPos = filename.lastIndexOf(".");
        // Takes the text after the last dot, e.g. 'a.b.jpg' gives 'jpg'. A trailing dot gives an
        // empty string, and no dot gives null.
        if (0 <= dotPos) {
            return filename.substring(dotPos + 1);
        }

        return null;
    }

    private String getFileName(Uri uri) {
        if (null == uri) {
            return null;
        }

        String str = uri.getPath();
        String name = null;

        int index = str.lastIndexOf('/');
        if (index != -1) {
            name = str.substring(index + 1);
        }

        // Prefixes the current millis so that copies stay distinct, e.g. path /x/42 at millis 1000
        // gives '100042'. With no slash, name is null and the result ends in 'null', so the result
        // is never empty.
        str = System.currentTimeMillis() + name;

        return str;
    }

    private String getImagesPath() {
        return createPathIfNotExist("/" + SD_APP_DIR_NAME + "/" + PHOTO_DIR_NAME);
    }

    public static String getMimeType(Uri uri, Context context) {
        if (null == uri) {
            return null;
        }

        String strRet = context.getContentResolver().getType(uri);
        if (TextUtils.isEmpty(strRet)) {
            MimeTypeMap type = MimeTypeMap.getSingleton();
            // When the resolver knows no type, falls back to the extension of the whole Uri text.
            // An unknown or missing extension leaves null.
            strRet = type.getMimeTypeFromExtension(getExtensionFromFilename(uri.toString()));
        }

        return strRet;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                // With no cursor, the Uri's own path is returned as is. A cursor with no rows
                // yields null, and a missing DATA column throws, with the cursor still closed in
                // finally.
                return uri.getPath();
            } else {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.moveToFirst() ? cursor.getString(column_index) : null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static byte[] readFile(File imageFile) {
        RandomAccessFile raf = null;
        byte[] buffer = null;
        try {
            raf = new RandomAccessFile(imageFile, "r");
            // The length is cast to int, so the file must fit in one array. Any failure to open or
            // read returns null.
            buffer = new byte[(int) raf.length()];
            raf.readFully(buffer);

        } catch (Exception ex) {
            ex.printStackTrace();
            buffer = null;
        } finally {
            closeQuietly(raf);
        }

        return buffer;
    }

    public String getFilePathFromURI(Context context, Uri uri) {
        String strDisplay = getFileName(uri);
        if (!TextUtils.isEmpty(strDisplay)) {
            // Every copy gets a .jpg extension, whatever the content type.
            File tempFile = new File(getImagesPath(), strDisplay + ".jpg");
            return copyFile(context, uri, tempFile) ? tempFile.getAbsolutePath() : null;
        }

        return null;
    }

    public String getFilePathFromUriWithSuffix(Context context,Uri uri, String suffix){
        File cacheDir = context.getFilesDir();
        String filename = getFileName(uri);
        if(!TextUtils.isEmpty(filename)){
            File tempFile = new File(cacheDir+ File.separator + filename+"."+suffix);
            // Unlike getFilePathFromURI, this returns the path whatever copyFile reports.
            copyFile(context,uri,tempFile);
            return tempFile.getAbsolutePath();
        }
        return null;

    }
}
