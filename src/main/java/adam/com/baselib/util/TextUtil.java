/*
 * Null, empty and whitespace-only strings count as blank; trim() removes every character up to
 * U+0020.
 */
package adam.com.baselib.util;

public class TextUtil {

    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }
}
