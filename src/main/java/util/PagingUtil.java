package util;

import java.util.Map;

/**
 * Puts a page number and a page size into request params.
 */
public class PagingUtil {

    public static void putPaging(int page, Map<String, Object> map, String pageKey, int size, String sizeKey) {
        map.put(pageKey, page);
        map.put(sizeKey, size);
    }
}
