package common;

/**
 * String helpers used by the settings and doodle screens.
 */
public class PagingUtil {

    public static StringBuilder createBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String orDefault(String value, String def) {
        return value == null ? def : value;
    }

    /** text + n. */
    public static String concat(int n, String text) {
        return text + n;
    }
}
