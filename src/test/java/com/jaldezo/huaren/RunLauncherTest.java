package com.jaldezo.huaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jaldezo.huaren.standin.ForumServer;
import java.io.File;
import java.time.Duration;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the forum server stand-in, points the app at it, launches the manifest's
 * MAIN/LAUNCHER activity, runs its main looper for -Drun.seconds (default 5), prints the texts on screen and
 * saves target/screenshots/launcher.png.
 *   mvn test -Dtest=RunLauncherTest -Drun.app=true [-Drun.seconds=5]
 * Skipped in a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RunLauncherTest {
    @Test
    public void runLauncherActivity() throws Exception {
        // Without run.app=true the assumption fails, and JUnit reports the test as skipped rather
        // than failed.
        Assume.assumeTrue("pass -Drun.app=true", Boolean.getBoolean("run.app"));
        ForumServer server = ForumServer.start();
        // Set before the activity is built, so it is in place when the app starts.
        System.setProperty("huaren.server", server.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        // run.seconds is read as whole seconds; the default of 5 gives a 5000 ms window.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("run.seconds", 5);
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward by 50 ms and runs whatever
            // falls due; the sleep gives real background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        StringBuilder shown = new StringBuilder();
        texts(a.getWindow().getDecorView(), shown);
        System.out.println("launched " + cls.getName() + " against " + server.baseUrl() + "; on screen:" + shown);
        System.out.println("screenshot: " + capture(a, "launcher").getAbsolutePath());
        server.stop();
    }

    private static void texts(View v, StringBuilder out) {
        // A view that is not visible prunes its whole subtree and an empty TextView adds nothing;
        // the output is depth-first, one indented line per text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n  ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window (NATIVE graphics mode) into target/screenshots/NAME.png. */
    static File capture(Activity a, String name) throws Exception {
        // Idles first so pending layout work runs and the decor view has its final size; a zero
        // width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        // The result of mkdirs is ignored; the path is relative to the process's working
        // directory.
        out.getParentFile().mkdirs();
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect; the assertion fails the test
            // if encoding fails.
            assertTrue(bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os));
        }
        return out;
    }
}
