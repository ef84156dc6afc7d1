/*
 * Each call forwards to a new NativeCoreUtil instance and returns its string unchanged.
 */
package adam.com.baselib.util;

import com.adam.security.NativeCoreUtil;

public class JniUtil {
    public static String getU(){
        return new NativeCoreUtil().getU();
    }

    public static String getUserSec(){
        return new NativeCoreUtil().getUserSec();
    }
}
