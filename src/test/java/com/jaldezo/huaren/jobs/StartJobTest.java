/*
 * Drives the app's first screens under Robolectric with a paused main looper, against a
 * ForumServer that StandIn.start brings up before each test and stop shuts down after it.
 * launcherSkipsToHome opens the login screen and checks that its form is visible. It then presses
 * skip and opens MainActivityV2 from the intent the login screen started. Finally it polls until
 * the drawer boards and the first tab's topics have arrived from the server. The second test only
 * waits for TestActivity's image view to receive a drawable.
 */
package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ExpandableListAdapter;

import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.adapter.v2.holder.NormalItemHolder;
import com.jaldezo.huaren.bean.v2.CateBean;
import com.jaldezo.huaren.bean.v2.ItemListBean;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.activity.v2.TestActivity;
import com.jaldezo.huaren.ui.fragment.v2.ListFragmentV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Issue 4, J1: the launcher opens on the login form; skip leads home, to the stand-in's boards and hot topics. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartJobTest {
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    @Test
    public void launcherSkipsToHome() {
        LoginV2Activity login = open(LoginV2Activity.class, null);
        assertEquals(View.VISIBLE, login.usernameInput.getVisibility());
        assertEquals(View.VISIBLE, login.passwordInput.getVisibility());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());

        login.skipButton.performClick();
        // Robolectric records a started activity without launching it, so the test opens
        // MainActivityV2 itself from the intent that skip produced.
        assertTrue(login.isFinishing());
        MainActivityV2 main = open(MainActivityV2.class, started(login, MainActivityV2.class));

        // drawer: the two top boards with their sub-boards, then the feedback entry
        ExpandableListAdapter boards = main.expandableListView.getExpandableListAdapter();
        // The adapter fills asynchronously from the server, so the group count is polled rather
        // than read once; only the first two groups' contents are checked.
        Waits.until(() -> boards.getGroupCount() == 3, 10000);
        assertEquals("生活", ((CateBean) boards.getGroup(0)).getName());
        assertEquals("美食", ((CateBean) boards.getChild(0, 0)).getName());
        assertEquals("旅行", ((CateBean) boards.getChild(0, 1)).getName());
        assertEquals("科技", ((CateBean) boards.getGroup(1)).getName());

        // first tab: the banner row, then the hot topics
        ListFragmentV2 hot = (ListFragmentV2) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, hot.typeId);
        // Waiting for the view holder as well as the items matters because the RecyclerView binds
        // rows only after layout, so items can be full while position 1 still has no holder.
        Waits.until(() -> hot.items.size() == 6 && hot.recyclerView.findViewHolderForAdapterPosition(1) != null, 10000);
        NormalItemHolder row = (NormalItemHolder) hot.recyclerView.findViewHolderForAdapterPosition(1);
        // Compares the bound title with the bean at the same position, so the check holds whatever
        // titles the server returns.
        assertEquals(((ItemListBean) hot.items.get(1)).getTitle(), row.titleText.getText().toString());
    }

    /** J29: TestActivity shows its image, loaded from the image host (the stand-in). */
    @Test
    public void j29TestActivityShowsItsImage() {
        TestActivity a = open(TestActivity.class, null);
        // Passes as soon as the image view gets any drawable within the timeout; which image it is
        // goes unchecked.
        Waits.until(() -> a.imageView.getDrawable() != null, 10000);
    }
}
