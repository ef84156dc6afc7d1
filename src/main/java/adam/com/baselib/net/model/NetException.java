package adam.com.baselib.net.model;

/**
 * HTTP status of the last response and its category.
 */
public class NetException {

    /** Status of the last response, set by HttpHandler before handleResponse runs. */
    public static int RESPONSE_CODE;

    /** 2, 4 or 5 for 2xx, 4xx and 5xx; anything else for other codes (-1 when no response came). */
    public static int switchException(int statusCode) {
        return statusCode / 100;
    }
}
