/*
 * Media error callback that always returns true, marking each error handled so that
 * OnCompletionListener is not called.
 */
package com.jaldezo.huaren.widget;

import android.media.MediaPlayer;

class SilentErrorListener
        implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
