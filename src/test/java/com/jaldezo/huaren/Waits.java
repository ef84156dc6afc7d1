package com.jaldezo.huaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** LooperMode PAUSED: the test thread IS the main thread, so work posted to it from other threads only
 *  runs when the test idles the main looper. Poll: idle, check, sleep a little, until a deadline. */
public final class Waits {
    private Waits() {}

    public static void until(BooleanSupplier done, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
