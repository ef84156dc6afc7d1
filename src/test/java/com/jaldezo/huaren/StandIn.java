package com.jaldezo.huaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import adam.com.baselib.preference.BasePreference;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldezo.huaren.adapter.v2.TopicDetailAdapterV2;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.util.PreferenceUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test setup: a fresh server stand-in, the app pointed at it, and the app's preference singleton dropped
 *  (Robolectric gives every test a new Application, while PreferenceUtil keeps the previous one's);
 *  and the server calls and host steps the job tests share. */
public final class StandIn {
    private StandIn() {}

    public static ForumServer start() throws IOException {
        ForumServer server = ForumServer.start();
        System.setProperty("huaren.server", server.baseUrl());
        PreferenceUtil.instance = null;
        return server;
    }

    /** POSTs a form to the stand-in (Token header when given); returns the envelope's data, null when it has none. */
    public static JsonObject call(ForumServer s, String path, String token, String... form) throws IOException {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
        Request.Builder r = new Request.Builder().url(s.baseUrl() + path).post(f.build());
        if (token != null) r.header("Token", token);
        try (Response res = new OkHttpClient().newCall(r.build()).execute()) {
            JsonElement d = JsonParser.parseString(res.body().string()).getAsJsonObject().get("data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : null;
        }
    }

    /** Logs in as the login screens store it: LoginV2Activity.onLoginSuccess's v2 token and LoginActivity's v1 secret; returns the token. */
    public static String logIn(ForumServer s, String user, String password) throws IOException {
        JsonObject v2 = call(s, "/api/auth/login", null, "userName", user, "password", password, "captchaResponse", "t");
        JsonObject v1 = call(s, "/user/login", null, "username", user, "password", password);
        BasePreference p = PreferenceUtil.getInstance().preference;
        p.setBoolean("user_login", true);
        p.setInt("user_id", v2.get("uid").getAsInt());
        p.setString("user_tokenv2", v2.get("token").getAsString());
        p.setBoolean("have_relogin", true);
        p.setString("user_sec", v1.get("secret").getAsString());
        return v2.get("token").getAsString();
    }

    public static PreferenceUtil prefs() { return PreferenceUtil.getInstance(); }

    /** A device's storage: mounted, Pictures under its root, these permissions granted; and FileProvider's static
     *  roots dropped (a new host per test: they would be the last test's). */
    public static void storage(String... permissions) throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

    /** The next activity started (from a or any screen), which must be c. */
    public static Intent started(ContextWrapper a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        Assert.assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Presses a button of the latest dialog (its click arrives through the main looper). */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    public static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** The captcha page's script calls the screen's bridge from the WebView's own thread. */
    public static void captcha(WebView web, String token) throws InterruptedException {
        Object bridge = shadowOf(web).getJavascriptInterface("BridgeWebViewClass");
        Thread t = new Thread(() -> {
            try {
                bridge.getClass().getMethod("reCaptchaCallbackInAndroid", String.class).invoke(bridge, token);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        });
        t.start(); t.join();
    }

    public static TopicDetailAdapterV2.DetailHolder row(TopicDetailAcivityV2 a, int position) {
        a.recyclerView.scrollToPosition(position);
        idle();
        return (TopicDetailAdapterV2.DetailHolder) a.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Load more while the server is down: the failure is shown and the footer spinner (the layout's last child) stops. */
    public static void failedLoadMore(ForumServer s, ViewGroup layout, Runnable loadMore) {
        s.stop();
        ShadowToast.reset();
        loadMore.run();
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        Assert.assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(View.GONE, layout.getChildAt(layout.getChildCount() - 1).getVisibility());
    }

    /** Load more past the last page. */
    public static void noMore(Runnable loadMore) {
        ShadowToast.reset();
        loadMore.run();
        Assert.assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}
