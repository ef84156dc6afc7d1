/*
 * Rescales the display metrics of both the application and one activity so that the screen width
 * spans 375 dp, while keeping the user's font scale. The first call records the original density
 * and scaled density in static fields. It also registers a callback that refreshes the stored
 * scaled density when the configuration changes. Every call then overwrites density, scaledDensity
 * and densityDpi on both metrics objects.
 */
package adam.com.baselib.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * 修改系统density，以适配不同手机分辨率使界面展示一致
 */
public class DensityUtil {

    private static float sNonCompatDensity;
    private static float sNonCompatScaledDensity;

    public static void setNonCompatScaledDensity(float nonCompatScaledDensity) {
        sNonCompatScaledDensity = nonCompatScaledDensity;
    }

    public static void setCustomDensityUtil(@NonNull Activity activity, @NonNull final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Zero means not yet initialised, so the originals are captured and the callback is
        // registered only once per process.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        DensityUtil.setNonCompatScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // E.g. a screen 1080 pixels wide gives density 2.88 and densityDpi 460, since 160 × 2.88 =
        // 460.8 is truncated.
        final float targetDensity = appDisplayMetrics.widthPixels / 375f;
        // Keeps the original scaledDensity-to-density ratio, which is the font scale, so text
        // grows by the same factor on top of the new density.
        final float targetCaledDensity = sNonCompatScaledDensity / sNonCompatDensity * targetDensity;
        final int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetCaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetCaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
