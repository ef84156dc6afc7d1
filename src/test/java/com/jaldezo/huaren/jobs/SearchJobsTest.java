/*
 * Exercises the search screens, a user's topic list and the web page screen through Robolectric,
 * against a ForumServer that each test starts and stops. aliceTopics seeds topics through the API
 * before a screen opens. Search v2 and the user topic list need a captcha token for each request,
 * which captcha() delivers through the activity's WebView; a request sent without one only toasts
 * or fails. row() scrolls and waits so a holder exists, and opensTopic checks the tid of the topic
 * screen a row starts.
 */
package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.SearchBean;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.SearchActivity;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.activity.v2.SearchActivityV2;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.ui.activity.v2.UserTopicActivity;
import com.jaldezo.huaren.ui.activity.v2.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Issue 8: search v2 / v1, a user's topics, the web page screen — from the screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobsTest {
    /**
     * A new server per test, so topic ids and hit counts are the same in every run.
     */
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    /** Setup: alice logs in and posts n topics "周末小记 i". */
    private void aliceTopics(int n, String content) throws Exception {
        // The login token authenticates each CreateTopic call; all topics go to forum 11 with the
        // given content.
        String tok = logIn(server, "alice", "alice123");
        for (int i = 1; i <= n; i++)
            call(server, "/api/topic/CreateTopic", tok, "Fid", "11", "TopicTitle", "周末小记 " + i, "TopicContent", content, "CaptchaResponse", "t");
    }

    /**
     * RecyclerView only binds holders for laid-out positions, so the list is scrolled first and
     * the holder polled for; position 20 of 21 may be off screen.
     */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        Waits.until(() -> list.findViewHolderForAdapterPosition(pos) != null, 10000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the started intent from the application rather than from a specific activity.
     */
    private static void opensTopic(View row, int tid) {
        row.performClick();
        assertEquals(tid, started(RuntimeEnvironment.getApplication(), TopicDetailAcivityV2.class).getIntExtra("tid", 0));
    }

    /** J14 search v2: drawer header → SearchActivityV2; captcha token → AdvanceSearch → rows → topic; load more; no match. */
    @Test public void j14SearchV2() throws Exception {
        // Twenty new matches plus the seeded topic 101 give 21 hits: a first page of 20 and
        // pageCount 2.
        aliceTopics(20, "随手记");
        MainActivityV2 main = open(MainActivityV2.class, null);
        main.headerImage.getRootView().findViewById(R.id.searchShuimu).performClick();
        SearchActivityV2 a = open(SearchActivityV2.class, started(main, SearchActivityV2.class));
        Waits.until(() -> a.searchView != null, 10000);
        assertTrue(shadowOf(a.captchaWebView).getLastLoadedUrl().endsWith("AppGetCaptchaV3?actionName=AdvanceSearch"));

        // Without a token the query only shows the waiting toast and sends no request.
        a.searchView.setQuery("周末", true);                  // before the token arrives
        assertEquals("正在验证，请稍后", ShadowToast.getTextOfLatestToast());
        captcha(a.captchaWebView, "standin-AppAdvanceSearch-1");
        a.searchView.setQuery("周末", true);
        Waits.until(() -> a.resultList.size() == 20, 10000);       // page 1 of 21 hits
        assertEquals(2, a.pageCount);
        // The first search used up token 1, so a refresh only shows the waiting toast.
        a.swipeLayout.setRefreshing(true);                    // the token is used up: wait for the next
        assertEquals("正在验证，请稍后", ShadowToast.getTextOfLatestToast());
        // Load-more without a token reaches the server and fails with its empty-verification
        // message; currentPage stays 1.
        a.swipeLayout.setLoadingMore(true);
        Waits.until(() -> "验证消息不能为空".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, a.currentPage);
        captcha(a.captchaWebView, "standin-AppAdvanceSearch-2");
        a.swipeLayout.setLoadingMore(true);                   // scrolled to the bottom
        Waits.until(() -> a.resultList.size() == 21, 10000);
        // The last of the 21 hits is the oldest one, topic 101, with its seeded author and counts.
        View r = row(a.recyclerView, 20);                     // the oldest hit: topic 101
        assertEquals("周末做了红烧肉", text(r, R.id.topic_title_text));
        assertEquals("alice", text(r, R.id.user_name_text));
        assertEquals("2", text(r, R.id.reply_text));
        assertEquals("120", text(r, R.id.view_text));
        r.performClick();
        Intent topic = started(a, TopicDetailAcivityV2.class);
        assertEquals(101, topic.getIntExtra("tid", 0));
        // The fid extra must equal the forum id of the result bean behind that row.
        assertEquals(((SearchBean) a.resultList.get(20)).getForumId(), topic.getIntExtra("fid", 0));

        captcha(a.captchaWebView, "standin-AppAdvanceSearch-3");
        a.searchView.setQuery("没有这个词", true);
        // For a query with no hits, the progress dialog closing marks the answer; both the adapter
        // and the list must then be empty.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);   // the progress dialog closes on the answer
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(0, a.recyclerView.getChildCount());
    }

    /** J15 search v1: SearchActivity's expanded SearchView → SEARCH_TOPIC_URL → rows → topic; list_image_show off hides thumbnails. */
    @Test public void j15SearchV1() throws Exception {
        // The content holds an img tag, so the row would get a thumbnail if the setting allowed
        // it.
        aliceTopics(1, "<img src=\"" + "http://imgs.forum.example/a.png\">");
        // The setting is written before the activity opens, so the list reads it when binding
        // rows.
        prefs().preference.setBoolean("list_image_show", false);   // as SettingFragment writes it
        SearchActivity a = open(SearchActivity.class, null);
        Waits.until(() -> a.searchView != null, 10000);
        assertFalse(a.searchView.isIconified());
        a.searchView.setQuery("周末", true);
        // Two hits for the query: the new topic at row 0 and the seeded topic 101 at row 1.
        Waits.until(() -> a.items.size() == 2, 10000);
        View r = row(a.recyclerView, 0);
        assertEquals("周末小记 1", text(r, R.id.recycler_tittle));
        assertEquals("alice", text(r, R.id.recycler_author));
        assertEquals(View.GONE, r.findViewById(R.id.img_touxiang).getVisibility());
        opensTopic(row(a.recyclerView, 1), 101);
    }

    /** J16 a user's topics: UserTopicActivity(uid, type, username) → captcha per page → Specify → rows → topic; load more. */
    @Test public void j16UserTopics() throws Exception {
        aliceTopics(20, "随手记");
        // uid picks the user, and the toolbar title is built from the username extra.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UserTopicActivity.class)
                .putExtra("uid", 1).putExtra("type", 1).putExtra("username", "alice");
        UserTopicActivity a = open(UserTopicActivity.class, in);
        assertEquals("alice的主题", a.toolBar8.titleText.getText().toString());
        captcha(a.webView, "standin-Appspecify-1");
        // Token 1 gives the first 20 of alice's 22 topics; load-more reloads the captcha page, and
        // token 2 brings the last 2.
        Waits.until(() -> a.items.size() == 20, 10000);             // alice: 101, 104 and 20 new
        a.swipeLayout.setLoadingMore(true);
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().endsWith("AppGetCaptchaV3?actionName=specify"));
        captcha(a.webView, "standin-Appspecify-2");
        Waits.until(() -> a.items.size() == 22, 10000);
        View r = row(a.recyclerView, 21);                     // her oldest: topic 104
        assertEquals("装机配置推荐", text(r, R.id.topic_title_text));
        opensTopic(r, 104);

        // pageCount 3 allows a third request; the runnable both starts load-more and supplies its
        // token, rethrowing captcha's InterruptedException unchecked because a Runnable cannot
        // throw it, and page must stay 2.
        a.pageCount = 3;                                      // a page that fails is asked for again
        failedLoadMore(server, a.swipeLayout, () -> {
            a.swipeLayout.setLoadingMore(true);
            try { captcha(a.webView, "standin-Appspecify-3"); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        });
        assertEquals(2, a.page);
    }

    /** J28 each login-screen link (agreement / privacy) opens WebViewActivity under the title it shows, with its url. */
    @Test public void j28WebView() {
        LoginV2Activity login = open(LoginV2Activity.class, null);
        // Each pair is the link text and the topic id expected in the loaded URL; exactly one view
        // may carry each text.
        for (String[] link : new String[][]{{"用户协议", "2214468"}, {"隐私政策", "2487602"}}) {
            ArrayList<View> found = new ArrayList<>();
            login.getWindow().getDecorView().findViewsWithText(found, link[0], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(link[0], 1, found.size());
            found.get(0).performClick();
            WebViewActivity w = open(WebViewActivity.class, started(login, WebViewActivity.class));
            assertEquals(link[0], w.toolBar.titleText.getText().toString());
            assertEquals("https://m.forum.example/showtopic.html?topicid=" + link[1], shadowOf(w.webView).getLastLoadedUrl());
        }
    }
}
