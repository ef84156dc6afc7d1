/*
 * Typed getters and setters over a private SharedPreferences file named base_preference. Each
 * setter writes with apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a set already sees the new value.
 */
package adam.com.baselib.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file, apart from the default one the settings screen writes.
 */
public class BasePreference {

    private final SharedPreferences preferences;

    public BasePreference(Context context) {
        preferences = context.getSharedPreferences("base_preference", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    /**
     * Returns "" rather than null for a missing key.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
