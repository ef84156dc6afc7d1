package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.InputType;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldezo.huaren.App;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.bean.v2.HomeImageWrapper;
import com.jaldezo.huaren.bean.v2.ItemListBean;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.MyActivity;
import com.jaldezo.huaren.ui.activity.NewMessageActivity;
import com.jaldezo.huaren.ui.activity.SettingActivity;
import com.jaldezo.huaren.ui.activity.v2.CatelistActivity;
import com.jaldezo.huaren.ui.activity.v2.CollectListActivity;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.activity.v2.SearchActivityV2;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.ui.fragment.v2.CateListFragment;
import com.jaldezo.huaren.ui.fragment.v2.ListFragmentV2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: log in, home lists, boards, token expiry, night mode, update check — from the screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeJobsTest {
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED); }

    private static void until(java.util.function.BooleanSupplier done) { Waits.until(done, 10000); }

    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /** The night-mode item's title in the home toolbar's menu. */
    private static String nightTitle(MainActivityV2 m) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return m.toolBar.getMenu().findItem(R.id.switchNightMode1).getTitle().toString();
    }

    /** AppCompat lists every live screen in this JVM (earlier tests' too) and recreates them all on a night-mode change;
     *  empty that list, so the app's own restart is what applies the mode. */
    private static void forgetScreens() throws Exception {
        java.lang.reflect.Field f = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        f.setAccessible(true);
        ((java.util.Collection<?>) f.get(null)).clear();
    }

    /** A shown dialog whose message contains text, or null. */
    private static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            if (d.isShowing() && m != null && m.getText().toString().contains(text)) return d;
        }
        return null;
    }

    /** bob posts 31 more topics in board 11 (美食), so the home and board lists have a second page. */
    private void addTopics() throws Exception {
        String tok = call(server, "/api/auth/login", null, "userName", "bob", "password", "bob123", "captchaResponse", "t").get("token").getAsString();
        for (int i = 0; i < 31; i++) call(server, "/api/topic/CreateTopic", tok, "Fid", "11", "TopicTitle", "t" + i, "TopicContent", "c", "CaptchaResponse", "t");
    }

    private static <T extends Fragment> List<T> fragments(MainActivityV2 m, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) l.add(type.cast(f));
        return l;
    }

    /** J2 log in through the captcha bridge (+ J1 again: a stored login with / without have_relogin). */
    @Test public void j2LogIn() throws Exception {
        LoginV2Activity a = open(LoginV2Activity.class, null);
        // the page's script calls the bridge on the WebView's own thread
        captcha(a.captchaWebView, "standin-AppLogin-1");
        until(() -> "验证完毕，请登录".equals(toast()));
        assertEquals("standin-AppLogin-1", prefs().preference.getString("login_token"));

        a.loginButton.performClick();                       // empty user name
        assertEquals(View.VISIBLE, a.errorText.getVisibility());
        assertEquals("用户名不为空", a.errorText.getText().toString());

        a.passwordToggle.performClick();                    // show the password, still a text field
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, a.passwordInput.getInputType());

        a.usernameInput.setText("alice");
        a.passwordInput.setText("wrong");
        a.loginButton.performClick();
        until(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertTrue(ShadowToast.showedToast("正在加载安全验证信息"));   // captcha reloads

        a.passwordInput.setText("alice123");
        a.loginButton.performClick();
        until(a::isFinishing);
        started(a, MainActivityV2.class);
        assertTrue(prefs().isLoggedIn());
        assertEquals(1, prefs().preference.getInt("user_id", 0));
        assertTrue(prefs().preference.getBoolean("have_relogin", false));
        assertFalse(prefs().getUserTokenV2().isEmpty());

        // J1 again: the stored login goes straight home
        LoginV2Activity again = open(LoginV2Activity.class, null);
        assertTrue(again.isFinishing());
        started(again, MainActivityV2.class);
        // a v2 login from before have_relogin: logged out and asked to log in again
        prefs().preference.setBoolean("have_relogin", false);
        LoginV2Activity old = open(LoginV2Activity.class, null);
        assertFalse(old.isFinishing());
        assertFalse(prefs().isLoggedIn());
        assertNotNull(dialog("抱歉，由于API升级，需要重新登录APP"));
    }

    /** J3 home lists: banner + topics on 热度, topics on 时间线, load more to the end, refresh, row → detail, FAB → top. */
    @Test public void j3HomeLists() throws Exception {
        addTopics();                                   // 36 topics: two pages of 20
        prefs().preference.setBoolean("open_ad", false);     // ads off, as SettingFragment writes it
        MainActivityV2 m = open(MainActivityV2.class, null);
        until(() -> fragments(m, ListFragmentV2.class).size() == 2);
        ListFragmentV2 hot = fragments(m, ListFragmentV2.class).get(0), time = fragments(m, ListFragmentV2.class).get(1);
        assertEquals(View.GONE, hot.adView.getVisibility());
        until(() -> hot.items.size() == 21 && time.items.size() == 20);
        assertEquals(2, ((HomeImageWrapper) hot.items.get(0)).getImageList().size());
        View banner = hot.recyclerView.findViewById(R.id.banner);
        assertEquals(Math.round(180 * banner.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);
        assertEquals(((ItemListBean) hot.items.get(1)).getTitle(), text(hot.recyclerView.getChildAt(1), R.id.title));

        hot.swipeLayout.setLoadingMore(true);                // pull up: page 2 appended
        until(() -> hot.items.size() == 37);
        hot.swipeLayout.setLoadingMore(true);                // past the last page
        until(() -> "没有更多了".equals(toast()));

        hot.swipeLayout.setRefreshing(true);                 // pull down: page 1 again
        until(() -> hot.items.size() == 21 && hot.currentPage == 1);

        hot.recyclerView.getChildAt(1).performClick();       // a row opens its topic
        Intent detail = started(m, TopicDetailAcivityV2.class);
        assertEquals((int) ((ItemListBean) hot.items.get(1)).getTid(), detail.getIntExtra("tid", 0));

        hot.recyclerView.scrollToPosition(20);
        until(() -> ((LinearLayoutManager) hot.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertNotNull(hot.scrollTopFab.getDrawable());
        hot.scrollTopFab.performClick();
        until(() -> ((LinearLayoutManager) hot.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0);
    }

    /** J4 boards: drawer groups from page/index, a board's list with paging, star → tab on next start, feedback, header shortcuts. */
    @Test public void j4Boards() throws Exception {
        addTopics();                                   // board 美食: 33 topics, two pages of 30
        MainActivityV2 m = open(MainActivityV2.class, null);
        ExpandableListView drawer = m.expandableListView;
        until(() -> m.expandAdapter.getGroupCount() == 3);
        assertEquals("生活", m.categoryList.get(0).getCleanName());
        assertEquals("美食", m.categoryList.get(0).getSubCates().get(0).getCleanName());
        assertEquals("手机", m.categoryList.get(1).getSubCates().get(0).getCleanName());

        drawer.expandGroup(0);
        idle();
        int child = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        View childView = drawer.getChildAt(child - drawer.getFirstVisiblePosition());
        drawer.performItemClick(childView, child, 0);       // open the board
        Intent open = started(m, CatelistActivity.class);
        assertEquals(11, open.getIntExtra("fid", 0));
        CatelistActivity board = open(CatelistActivity.class, open);
        assertEquals("美食", board.toolBar5.titleText.getText().toString());
        until(() -> board.items.size() == 30);
        board.swipeLayout.setLoadingMore(true);
        until(() -> board.items.size() == 33);
        board.swipeLayout.setLoadingMore(true);
        until(() -> "没有更多了".equals(toast()));

        childView.findViewById(R.id.iv_collect_state).performClick();   // star 美食
        assertEquals("收藏成功", toast());
        assertEquals("美食", App.getInstance().daoSession.getTopCateBeanDao().load(11L).getName());

        int feedback = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
        drawer.performItemClick(drawer.getChildAt(feedback - drawer.getFirstVisiblePosition()), feedback, 2);
        Intent fb = started(m, NewMessageActivity.class);
        assertEquals("example_user", fb.getStringExtra("receiver"));

        int[] ids = {R.id.collectShuimu, R.id.showMine, R.id.searchShuimu, R.id.settingShuimu};
        Class<?>[] to = {CollectListActivity.class, MyActivity.class, SearchActivityV2.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            m.findViewById(ids[i]).performClick();
            started(m, to[i]);
        }

        // next start: 美食 is a tab with its own list
        MainActivityV2 next = open(MainActivityV2.class, null);
        assertEquals(3, next.tabLayout.getTabCount());
        assertEquals("美食", next.tabLayout.getTabAt(2).getText().toString());
        next.viewPager.setCurrentItem(2);
        until(() -> fragments(next, CateListFragment.class).size() == 1);
        CateListFragment tab = fragments(next, CateListFragment.class).get(0);
        until(() -> tab.topicList.size() == 30);
        until(() -> next.expandAdapter.getGroupCount() == 3);
        assertTrue(next.categoryList.get(0).getSubCates().get(0).isCollect());
        next.expandableListView.expandGroup(0);             // unstar it there
        idle();
        next.expandableListView.getChildAt(child - next.expandableListView.getFirstVisiblePosition()).findViewById(R.id.iv_collect_state).performClick();
        assertEquals("取消收藏成功", toast());
        assertNull(App.getInstance().daoSession.getTopCateBeanDao().load(11L));

        failedLoadMore(server, tab.swipeLayout, () -> tab.swipeLayout.setLoadingMore(true));   // asked for again next time
        assertEquals(1, tab.currentPage);
    }

    /** J5 token expiry: the categories get a 401, the token is refreshed for the same user, stored, and the drawer reloads.
     *  (The home lists send no token, so the stand-in serves them as a guest: ListFragmentV2's refresh has no 401 to answer.) */
    @Test public void j5TokenExpiry() throws Exception {
        String old = logIn(server, "alice", "alice123");
        server.expireTokens();
        MainActivityV2 m = open(MainActivityV2.class, null);
        until(() -> m.expandAdapter.getGroupCount() == 3);
        String fresh = prefs().getUserTokenV2();
        assertNotEquals(old, fresh);
        assertTrue(call(server, "/api/user/GetLoginInfo", fresh).toString().contains("\"alice\""));   // the new token is alice's
    }

    /** J23 night mode from the menu (and its title), the about dialog, the first-run notice until "I know". */
    @Test public void j23NightModeAboutNotice() throws Exception {
        MainActivityV2 m = open(MainActivityV2.class, null);
        Dialog notice = dialog("感谢使用本APP");
        assertNotNull(notice);
        ((AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs().preference.getBoolean("is_first", true));
        assertEquals("夜间模式", nightTitle(m));

        m.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        assertNotNull(dialog("北美华人E网"));

        forgetScreens();
        m.onOptionsItemSelected(new RoboMenuItem(R.id.switchNightMode1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(m.isFinishing());
        Intent restart = started(m, MainActivityV2.class);

        MainActivityV2 night = open(MainActivityV2.class, restart);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("日间模式", nightTitle(night));
        assertNull(dialog("感谢使用本APP"));                  // the notice does not come back

        forgetScreens();
        night.onOptionsItemSelected(new RoboMenuItem(R.id.switchNightMode1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(prefs().preference.getBoolean("now_ui_mode", true));
        started(night, MainActivityV2.class);
    }

    /** J24 update check: the stand-in's version JSON; a dialog only for a newer version, its button opens the URL. */
    @Test public void j24UpdateCheck() throws Exception {
        MainActivityV2 same = open(MainActivityV2.class, null);   // 1.0.0, app 1.0
        until(() -> same.expandAdapter.getGroupCount() == 3);
        assertNull(dialog("修复了一些问题"));

        server.setUpdateVersion("1.1.0");
        MainActivityV2 m = open(MainActivityV2.class, null);
        until(() -> dialog("修复了一些问题") != null);
        AlertDialog d = (AlertDialog) dialog("修复了一些问题");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/app/huaren.apk", view.getDataString());
    }
}
