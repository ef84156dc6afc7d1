/*
 * Stand-in for com.adam.security.NativeCoreUtil, the maker's native security library (not
 * available). A plain stand-in: its values come from system properties shared with the server
 * stand-in; the repackage check can't verify a signature here, so it never passes.
 */
package com.adam.security;

import android.content.Context;

public class NativeCoreUtil {

    /** The update-check URL. */
    public String getU() {
        return System.getProperty("huaren.server", "http://localhost") + "/app/update.json";
    }

    /** The app secret that prefixes request signatures. */
    public String getUserSec() {
        return System.getProperty("huaren.user_sec", "stand-in-user-sec");
    }

    /** The RSA public key (Base64). */
    public String getRsa() {
        return System.getProperty("huaren.rsa", "");
    }

    /** The repackaging check: no signature can be verified here, so it reports failure. */
    public void rePackage(Context context, IVerifyListener listener) {
        listener.onVerifyFail();
    }
}
