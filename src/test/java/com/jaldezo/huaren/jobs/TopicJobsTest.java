/*
 * Runs the topic screens end to end. Each test logs in through the helper and opens
 * TopicDetailAcivityV2 with a "tid" extra, as a topic row does. It then clicks buttons, menu items
 * and dialog buttons, polling fields such as posts and pageLoaded until the server's replies land.
 * Paging is checked through the floor number after the last '#' in each row's time text, which
 * must match the post's place in the whole topic whichever page is loaded. Some tests first prime
 * the server directly with call, for example adding an illustrated post or praising as another
 * user.
 */
package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;
import static com.jaldezo.huaren.Waits.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.adapter.v2.TopicDetailAdapterV2;
import com.jaldezo.huaren.bean.v2.PostBean;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.ImageViewerActivity;
import com.jaldezo.huaren.ui.activity.v2.CollectListActivity;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: topic detail, praise/devalue, vote, bookmarks, share — from the real screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicJobsTest {
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    /** Opens the topic the way a topic row does (extra "tid") and waits for the first page. */
    private static TopicDetailAcivityV2 openTopic(int tid) {
        TopicDetailAcivityV2 a = open(TopicDetailAcivityV2.class, new Intent().putExtra("tid", tid));
        // pageLoaded alone is not enough: rows can only be read once posts also holds at least one
        // post.
        until(() -> a.pageLoaded && !a.posts.isEmpty(), 10000);
        return a;
    }

    private static String floor(TopicDetailAcivityV2 a, int position) {
        String t = row(a, position).postTime.getText().toString();
        // Keeps the text from the last '#' onward, so a time text ending in "#21" gives "#21"; a
        // text with no '#' makes lastIndexOf return -1 and substring throw.
        return t.substring(t.lastIndexOf('#'));
    }

    @Test public void j6TopicDetail() throws Exception {
        String token = logIn(server, "alice", "alice123");
        // Adds a post to topic 101 holding an emoji code and an [img] tag pointing at the server's
        // own file; the rich-text check at the end reads it back.
        call(server, "/api/post/CreatePost", token, "Tid", "101", "CaptchaResponse", "standin-test",
                "PostContent", "看图 [ali1]\n[img]" + server.baseUrl() + "/files/home-1.png[/img]");
        TopicDetailAcivityV2 a = openTopic(103);
        assertEquals("新手机续航讨论（长帖）", a.toolBar7.titleText.getText().toString());
        assertEquals(10, a.posts.size());
        assertEquals("carol", row(a, 0).posterName.getText().toString());
        until(() -> row(a, 0).avatar.getDrawable() != null, 10000);     // the poster's avatar from the stand-in
        assertNull(row(a, 0).avatar.getBackground());
        assertEquals("#1", floor(a, 0));

        // load more: pages 2, 3, 4 of 35 posts, then no more
        for (int n : new int[]{20, 30, 35}) {
            // The layout ignores setLoadingMore(true) while a load is still marked running, so
            // each step waits for its page first; the counts 20, 30 and 35 mean pages of 10 posts
            // with 5 on the fourth.
            a.swipeLayout.setLoadingMore(true);
            until(() -> a.posts.size() == n, 10000);
        }
        noMore(() -> a.swipeLayout.setLoadingMore(true));
        // Index 34 is the 35th post, so its floor reads #35.
        assertEquals("#35", floor(a, 34));

        // jump to page 3 through the dialog; floors keep their real numbers
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_jump_page));
        AlertDialog jump = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) jump.findViewById(R.id.page_to_reach_edit)).setText("3");
        press(DialogInterface.BUTTON_POSITIVE);
        // With 10 posts a page, page 3 holds posts 21 to 30, so the list is replaced by 10 rows
        // starting at #21.
        until(() -> a.pageLoaded && a.posts.size() == 10, 10000);
        assertEquals("#21", floor(a, 0));
        // refresh on a later window prepends the previous page
        a.swipeLayout.setRefreshing(true);
        until(() -> a.posts.size() == 20, 10000);
        assertEquals("#11", floor(a, 0));
        assertEquals("#21", floor(a, 10));
        // the dialog's "last" button
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_jump_page));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.last_page_btn).performClick();
        // With 35 posts the last page is page 4, holding 5 posts from #31 to #35.
        until(() -> a.posts.size() == 5, 10000);
        assertEquals("#31", floor(a, 0));

        // only this poster, then all again
        row(a, 0).filterButton.performClick();
        // posterFilterId is read straight after the click, so it must be set at once, while the
        // filtered page arrives later.
        int poster = a.posterFilterId;
        assertTrue(poster > 0);
        // Filtering restarts at page 1 of that poster's posts, and every loaded post must carry
        // the poster's id.
        until(() -> a.posts.size() > 0 && a.firstLoadedPage == 1, 10000);
        for (Object p : a.posts) assertEquals(poster, (int) ((PostBean) p).getPosterId());
        assertEquals("查看全部", row(a, 0).filterButton.getText().toString());
        // The second click on the same button clears the filter (id back to 0) and reloads a page
        // of 10 posts.
        row(a, 0).filterButton.performClick();
        until(() -> a.posts.size() == 10, 10000);
        assertEquals(0, a.posterFilterId);

        // rich text: the emoji code shows the forum's smiley image, the picture is loaded and opens the image viewer
        TopicDetailAcivityV2 b = openTopic(101);
        TextView content = row(b, 3).content;
        Spanned text = (Spanned) content.getText();
        // The emoji code turns into the first ImageSpan, whose source is the server's emoji file;
        // the [img] picture is the second.
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(server.baseUrl() + "/emoji/ali1.png", images[0].getSource());
        // The drawables' bounds stay empty until the images arrive, so a non-zero width on both
        // shows they were loaded.
        until(() -> images[0].getDrawable().getBounds().width() > 0 && images[1].getDrawable().getBounds().width() > 0, 10000);
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The second clickable span belongs to the picture; clicking it starts the image viewer
        // with the picture's URL as its "url" extra.
        spans[1].onClick(content);
        assertEquals(server.baseUrl() + "/files/home-1.png", started(b, ImageViewerActivity.class).getStringExtra("url"));
    }
    @Test public void j7PraiseDevalue() throws Exception {
        String carol = logIn(server, "carol", "carol+123");
        // Reads the pid of the second post of topic 101 from the server's JSON, so that carol can
        // praise it before alice's screen opens.
        String pid = call(server, "/api/page/showTopic", carol, "Tid", "101").getAsJsonArray("postList").get(1).getAsJsonObject().get("pid").getAsString();
        call(server, "/api/post/PraisePost", carol, "Pid", pid);
        logIn(server, "alice", "alice123");
        TopicDetailAcivityV2 a = openTopic(101);
        // Carol's earlier praise shows as a count of 1; alice's click must raise it to 2, and
        // devaluing afterwards sets the devalue count to 1.
        assertEquals("1", row(a, 1).praiseButton.getText().toString());
        row(a, 1).praiseButton.performClick();                         // bob's post
        until(() -> "2".equals(row(a, 1).praiseButton.getText().toString()), 10000);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        row(a, 1).devalueButton.performClick();
        until(() -> "1".equals(row(a, 1).devalueButton.getText().toString()), 10000);

        // a guest (token from auth/refreshToken, no login) is sent to the login screen
        prefs().clearUserData();
        // Clearing user data and storing a token from auth/refreshToken without logging in leaves
        // a guest session. Praising then starts LoginV2Activity and finishes the topic screen.
        prefs().preference.setString("user_tokenv2", call(server, "/api/auth/refreshToken", null).get("token").getAsString());
        TopicDetailAcivityV2 b = openTopic(101);
        row(b, 0).praiseButton.performClick();
        started(b, LoginV2Activity.class);
        assertTrue(b.isFinishing());
    }

    @Test public void j8Vote() throws Exception {
        logIn(server, "carol", "carol+123");
        TopicDetailAcivityV2 a = openTopic(102);
        TopicDetailAdapterV2.DetailHolder first = row(a, 0);
        assertEquals(View.VISIBLE, first.pollLayout.getVisibility());
        // Topic 102's first post carries a poll with three options and no votes yet.
        assertEquals("已有0人参与投票", first.pollVoteCount.getText().toString());
        RecyclerView options = first.pollOptionList;
        assertEquals(3, options.getAdapter().getItemCount());
        // Checking all three options hits the two-option limit and shows the toast; the results
        // below show the third option received no vote.
        for (int i = 0; i < 3; i++) ((CheckBox) options.getChildAt(i).findViewById(R.id.chk)).setChecked(true);
        assertEquals("最多选2项哦", ShadowToast.getTextOfLatestToast());   // max 2
        first.voteButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Waits for both the success toast and the topic's two posts, then reads the poll from a
        // freshly fetched row rather than the old holder.
        until(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()) && a.posts.size() == 2, 10000);
        assertEquals("已有2人参与投票", row(a, 0).pollVoteCount.getText().toString());
        RecyclerView after = row(a, 0).pollOptionList;
        // Each option row shows its votes and share: 1 of 2 votes is 50%, and 0 of 2 is 0%.
        assertEquals("1票/50%", text(after.getChildAt(0), R.id.votes_text));
        assertEquals("0票/0%", text(after.getChildAt(2), R.id.votes_text));
    }

    @Test public void j9Bookmarks() throws Exception {
        logIn(server, "alice", "alice123");
        TopicDetailAcivityV2 a = openTopic(101);
        shadowOf(a).clickMenuItem(R.id.menu_favorite);
        // The menu title changes to the bookmarked text only once the server confirms the
        // bookmark.
        until(() -> "已收藏".equals(String.valueOf(a.favoriteMenuItem.getTitle())), 10000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // the drawer header starts the bookmarks screen with no extras
        CollectListActivity c = open(CollectListActivity.class, new Intent());
        // After topic 101 is added there are three bookmarks, all within one page.
        until(() -> c.items.size() == 3, 10000);
        noMore(() -> c.swipeLayout.setLoadingMore(true));                // one page of 20 only
        idle();
        View row = c.recyclerView.getLayoutManager().findViewByPosition(0);                // newest first
        assertEquals("周末做了红烧肉", text(row, R.id.tv_collect_title));
        // Tapping the row opens topic detail with tid 101 as its extra.
        row.performClick();
        assertEquals(101, started(c, TopicDetailAcivityV2.class).getIntExtra("tid", 0));

        // Tapping the icon asks for confirmation; once confirmed, both the list and the server's
        // bookmarks for alice drop to 2.
        row.findViewById(R.id.iv_collect_icon).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        until(() -> c.items.size() == 2, 10000);
        assertEquals("已删除1个收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.bookmarks("alice").size());
    }

    @Test public void j10Share() throws Exception {
        logIn(server, "alice", "alice123");
        TopicDetailAcivityV2 a = openTopic(101);
        shadowOf(a).clickMenuItem(R.id.menu_share);
        // Share starts a chooser wrapping an ACTION_SEND intent whose text begins with the topic
        // title followed by its web link.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("周末做了红烧肉 https://forums.example/showtopic.html?topicid=101"));
    }
}
