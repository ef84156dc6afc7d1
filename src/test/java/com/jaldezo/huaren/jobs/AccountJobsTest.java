/*
 * Drives the account screens (settings, registration, password reset and the v1 login) through
 * Robolectric against a ForumServer that StandIn.start() brings up fresh for each test and stops
 * afterwards. Each test types into real views, clicks, and waits on what the screen does next: the
 * activity it starts or the toast it shows. Mails the server sends are read back with mailTo to
 * get the verification code. Results are checked in the app's preferences and by calling the
 * server's login endpoint directly.
 */
package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.call;
import static com.jaldezo.huaren.StandIn.open;
import static com.jaldezo.huaren.StandIn.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatDelegate;
import adam.com.baselib.preference.BasePreference;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.*;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.fragment.SettingFragment;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.widget.LicenseFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22 settings, J25 register, J26 forgot password, J27 v1 login — from the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Replaced before every test, so users and mails from one test do not carry into the next.
     */
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    private static BasePreference prefs() { return PreferenceUtil.getInstance().preference; }

    /**
     * Writes straight into the field without focus or key events, so the id has to belong to an
     * EditText.
     */
    private static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /** Clicks a view and waits for the screen to start the next activity. */
    private static Intent clickUntilStarted(Activity a, int id, Class<?> next) {
        // The screen may start the next activity only after a server round trip, so the test polls
        // for up to 10 s for any started activity, then passes it to StandIn.started with the
        // class expected.
        a.findViewById(id).performClick();
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
        return started(a, next);
    }

    private static void clickUntilToast(Activity a, int id, String toast) {
        // Clearing first stops a toast with the same text from an earlier step from ending the
        // wait at once.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Waits.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /**
     * Keeps what follows the full-width colon, e.g. "验证码：482913" gives "482913"; with no colon,
     * indexOf is -1 and the whole mail comes back.
     */
    private static String code(String mail) { return mail.substring(mail.indexOf('：') + 1); }

    @Test public void j22_settings() {
        // Preferences are set before the screen opens, so the fragment's first read shows these
        // values; user_login is set so that logout below has a login to clear.
        prefs().setInt("font_size", 3);
        prefs().setBoolean("list_image_show", false);
        prefs().setString("manage_tail", "-- 小尾巴");
        prefs().setBoolean("user_login", true);
        MainActivityV2 home = open(MainActivityV2.class, null);
        Intent open = clickUntilStarted(home, R.id.settingShuimu, SettingActivity.class);
        SettingActivity a = open(SettingActivity.class, open);
        SettingFragment f = (SettingFragment) a.getSupportFragmentManager().findFragmentById(R.id.content);

        // stored values shown, the version summary
        assertEquals("3", f.fontSizePref.getValue());
        assertFalse(f.listImagePref.isChecked());
        // The avatar preference was not preset, so it shows its default, checked.
        assertTrue(f.avatarPref.isChecked());
        assertEquals("-- 小尾巴", f.manageTailPref.getText());
        assertTrue(f.checkUpdatePref.getSummary().toString().startsWith("当前版本："));

        // changes written back
        assertTrue(f.fontSizePref.callChangeListener("2"));
        assertEquals(2, prefs().getInt("font_size", 1));
        f.listImagePref.performClick();
        f.avatarPref.performClick();
        f.adPref.performClick();
        f.postTailPref.performClick();
        // Each click toggles one switch: list images go false→true, while avatar, ads and post
        // tail each go true→false.
        assertTrue(prefs().getBoolean("list_image_show", false));
        assertFalse(prefs().getBoolean("list_show_avatar", true));
        assertFalse(prefs().getBoolean("open_ad", true));
        assertFalse(prefs().getBoolean("post_tail", true));
        assertEquals("设置成功，重启APP生效", ShadowToast.getTextOfLatestToast());
        // A null tail is stored as the empty string; the default "x" would come back if nothing
        // were written.
        f.manageTailPref.callChangeListener(null);
        assertEquals("", prefs().getString("manage_tail", "x"));

        // rate: no store app → the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jaldezo.huaren"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        f.findPreference("rate_app").performClick();
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // share: a chooser with the text
        f.findPreference("share_app").performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("华人+"));

        // licences dialog from the raw resource
        f.findPreference("open_source_licenses").performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        LicenseFragment l = (LicenseFragment) a.getSupportFragmentManager().findFragmentByTag("nz.net.speakman.androidlicensespage.LicensesFragment");
        // loadTask becomes null once the licence text has loaded, and only then is the WebView's
        // content checked.
        Waits.until(() -> l.loadTask == null, 10000);
        assertTrue(l.getDialog().isShowing());
        assertTrue(shadowOf(l.webView).getLastLoadDataWithBaseURL().data.contains("Open source libraries"));

        // logout: prefs cleared → login screen
        f.findPreference("login_out").performClick();
        assertFalse(prefs().getBoolean("user_login", true));
        started(a, LoginV2Activity.class);
        assertTrue(a.isFinishing());

        // night mode (last: switching the mode recreates the screen)
        f.nightModePref.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs().getBoolean("now_ui_mode", false));
        f.nightModePref.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(prefs().getBoolean("now_ui_mode", true));
    }

    @Test public void j25_register() throws Exception {
        String email = "dave+forum@mail.example";          // a '+' in the email and the password reaches the server as typed
        RegistActivity reg = open(RegistActivity.class, null);
        type(reg, R.id.regist_email, email);
        Intent toCode = clickUntilStarted(reg, R.id.submit, CodeVerifyActivity.class);
        // The mail is read only after the next screen has started, because the server sends it
        // while handling the submit.
        String code = code(server.mailTo(email));

        CodeVerifyActivity verify = open(CodeVerifyActivity.class, toCode);
        assertEquals(email, ((EditText) verify.findViewById(R.id.et_email)).getText().toString());
        // A wrong code must raise the toast and leave the screen in place; the mailed code is then
        // typed into the same field.
        type(verify, R.id.et_verify_code, "wrong");
        clickUntilToast(verify, R.id.btn_verify, "验证码不正确");
        type(verify, R.id.et_verify_code, code);
        Intent toFinal = clickUntilStarted(verify, R.id.btn_verify, RegistFinalActivity.class);

        RegistFinalActivity fin = open(RegistFinalActivity.class, toFinal);
        type(fin, R.id.regist_nickname, "dave");
        type(fin, R.id.regist_password, "dave+123");
        Intent toLogin = clickUntilStarted(fin, R.id.submit, LoginV2Activity.class);
        assertEquals(email, toLogin.getStringExtra("email"));
        // A non-null reply from the login endpoint means the typed password, '+' included, was
        // stored unchanged.
        assertNotNull(call(server, "/user/login", null, "username", "dave", "password", "dave+123"));
    }

    @Test public void j26_forgotPassword() throws Exception {
        ForgetPassWordActivity forget = open(ForgetPassWordActivity.class, null);
        type(forget, R.id.et_email, "alice@mail.example");
        Intent toReset = clickUntilStarted(forget, R.id.btn_verify, ResetPassActivity.class);

        ResetPassActivity reset = open(ResetPassActivity.class, toReset);
        type(reset, R.id.regist_password, "new456");
        type(reset, R.id.regist_re_password, "new456");
        type(reset, R.id.regist_code, code(server.mailTo("alice@mail.example")));
        clickUntilStarted(reset, R.id.submit, LoginV2Activity.class);
        assertTrue(reset.isFinishing());
        assertNotNull(call(server, "/user/login", null, "username", "alice", "password", "new456"));
        // The old password no longer logs in, so the reset replaced it rather than adding a second
        // one.
        assertNull(call(server, "/user/login", null, "username", "alice", "password", "alice123"));
    }

    @Test public void j27_v1Login() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.username, "carol");
        type(login, R.id.password, "wrong");
        // A failed login must leave the app logged out, which is checked before the right password
        // is tried.
        clickUntilToast(login, R.id.logon_btn, "用户名或密码错误");
        assertFalse(PreferenceUtil.getInstance().isLoggedIn());

        type(login, R.id.password, "carol+123");
        clickUntilStarted(login, R.id.logon_btn, MainActivityV2.class);
        assertTrue(PreferenceUtil.getInstance().isLoggedIn());
        // The user id is stored from the server's reply; 4 is the id the server gives carol.
        assertEquals(4, prefs().getInt("user_id", 0));
        assertFalse(prefs().getString("user_sec").isEmpty());
        assertTrue(login.isFinishing());

        // a logged-in start goes straight home
        LoginActivity again = open(LoginActivity.class, null);
        started(again, MainActivityV2.class);
        assertTrue(again.isFinishing());
    }
}
