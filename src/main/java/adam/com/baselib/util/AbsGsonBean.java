package adam.com.baselib.util;

/**
 * Base of beans that HashmapJsonUtil writes through Gson.
 */
public abstract class AbsGsonBean {
}
