/*
 * Media player callback that turns on looping once the player is prepared, so the clip restarts
 * when it ends.
 */
package com.jaldezo.huaren.widget;

import android.media.MediaPlayer;

class LoopingPreparedListener
        implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
