package helper;

import java.util.Map;

/**
 * String and map helpers shared by the base library and the presenters.
 */
public class PagingUtil {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    /** new StringBuilder(prefix).append(index).append(suffix), e.g. "url0:". */
    public static StringBuilder builderOf(int index, String prefix, String suffix) {
        return new StringBuilder(prefix).append(index).append(suffix);
    }

    public static StringBuilder builderOfPair(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String appendToString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** prefix + a + middle + b. */
    public static String buildPageUrl(int a, int b, String prefix, String middle) {
        return prefix + a + middle + b;
    }

    /** prefix + index + suffix. */
    public static String optionKey(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    public static void putPageParams(int v1, Map<String, Object> map, String k1, int v2, String k2) {
        map.put(k1, v1);
        map.put(k2, v2);
    }
}
