/*
 * Drives the account screens through Robolectric with a paused main looper, so network answers
 * only land while until() polls. Each test gets a freshly started ForumServer in up() and stops it
 * in down(), so seeded users, topics and messages start from the same state every time. A test
 * opens an activity with open(), acts on its views, dialogs or a RoboMenuItem, then reads the
 * launched intent back with started() and reopens it to follow a flow across screens. Toasts,
 * shared preferences and the server's own mailboxes are the observed results. Several tests end
 * with failedLoadMore to check that a failed page leaves the page counter where it was.
 */
package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;
import static com.jaldezo.huaren.Waits.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.bean.v2.MessageBean;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.*;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

/** Issue 9: my page, avatar, image viewer, messages, my lists (v2 and v1) — from the screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyJobsTest {
    /**
     * Replaced before every test by up(); all logins, API calls and server checks in a test go to
     * this instance.
     */
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    /**
     * Reads the text of view id inside the row bound at adapter position pos;
     * findViewHolderForAdapterPosition gives null for a position with no bound view, so callers
     * wait for the list to fill before calling it.
     */
    private static String row(RecyclerView rv, int pos, int id) { return text(rv.findViewHolderForAdapterPosition(pos).itemView, id); }

    /** The Glide request on an image view (its model is in the text). */
    private static String loading(ImageView v) { return String.valueOf(v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)); }

    /** J17 my page: info, avatar change (picker + crop → upload → drawer), large avatar, logout. */
    @Test public void j17MyPage() throws Exception {
        // Without a login MyActivity finishes itself, shows the login prompt toast and starts
        // LoginV2Activity; all three are checked before alice logs in.
        MyActivity out = open(MyActivity.class, new Intent());  // logged out
        assertTrue(out.isFinishing());
        assertTrue(ShadowToast.showedToast("请先登录"));
        started(out, LoginV2Activity.class);

        logIn(server, "alice", "alice123");
        MainActivityV2 home = open(MainActivityV2.class, new Intent());
        MyActivity my = open(MyActivity.class, new Intent());
        // The info text is filled by an asynchronous request, so waiting for non-empty text is
        // what makes the exact-text assertions that follow reliable.
        until(() -> my.groupInfoView.getText().length() > 0, 10000);
        assertEquals("alice", my.nameView.getText().toString());
        assertEquals("用户组：10  阅读权限：0\n\n帖子:14精华:1\n\n注册时间：2019-03-02 10:00:00", my.groupInfoView.getText().toString());

        // change the avatar: the picker returns a 40x30 image, Matisse crops it square into <ext>/huaren/avatar
        storage(MyActivity.permissions);  // a device's storage: Pictures under its root
        // A 40x30 image is written on purpose so the square crop has something to change.
        File picked = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        my.avatarView.performClick();
        // The avatar click shows a dialog: its positive button starts the picker, while the
        // negative button (used below) opens the large view.
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult pick = shadowOf(my).getNextStartedActivityForResult();
        // receiveResult hands the file URI to MyActivity as the picker's answer, which sets off
        // the crop and upload that end in the success toast.
        shadowOf(my).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        until(() -> "头像更换成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        String avatar = prefs().preference.getString("user_avatar", "");
        // The uploaded name ends in a number, so the saved URL is matched by pattern; passing
        // avatar as the message shows the actual value on failure.
        assertTrue(avatar, avatar.matches("https://images.example/0x0/files/avatar-1-\\d+\\.jpg"));
        // the drawer and this page load the new avatar
        until(() -> loading(home.headerImage).contains(avatar) && loading(my.avatarView).contains(avatar) && my.avatarView.getDrawable() != null, 10000);

        // The same dialog again, this time taking the view-large branch.
        my.avatarView.performClick();  // view large
        press(DialogInterface.BUTTON_NEGATIVE);
        // The viewer must receive exactly the URL that was just stored in preferences.
        assertEquals(avatar, started(my, ImageViewerActivity.class).getStringExtra("url"));

        // Logout runs on a newly opened MyActivity; confirming clears the login flag and the v2
        // token and routes to LoginV2Activity.
        MyActivity again = open(MyActivity.class, new Intent());
        again.logoutLayout.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().isLoggedIn());
        assertEquals("", prefs().getUserTokenV2());
        started(again, LoginV2Activity.class);
    }

    /** J18 image viewer: shows the url image (my page's avatar, a topic image); a long press saves it and tells the user. */
    @Test public void j18ImageViewer() throws Exception {
        // Keeps the image view of the last viewer opened, so the save check below runs on the
        // second URL's image.
        ImageView image = null;
        // One image is served by the local server and one by an external image host; each must end
        // with a drawable set.
        for (String url : new String[]{server.baseUrl() + "/files/avatar-1.png", "https://images.example/files/home-1.png"}) {
            ImageViewerActivity v = open(ImageViewerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("url", url));
            // The viewer's image is taken as the first child of the content view; shown is a final
            // copy for the lambda, image survives the loop.
            ImageView shown = image = (ImageView) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
            until(() -> shown.getDrawable() != null, 10000);
        }
        // Robolectric's shadow content resolver records inserts and lets the test supply the
        // output stream for a given URI.
        ShadowContentResolver media = shadowOf(image.getContext().getContentResolver());  // the host's media store
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The viewer's insert into external images is expected to get id 1, so the stream
        // registered for that URI captures the bytes it writes.
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        image.performLongClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A PNG file's bytes 1 to 3 are the ASCII letters PNG, so this shows the saved data is
        // PNG-encoded, matching the MIME type recorded in the first insert.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3, "ISO-8859-1"));
        assertEquals("image/png", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    /** J19 messages: inbox / sent with paging, detail, reply / forward, delete, write (checks, save-to-sent), 401. */
    @Test public void j19Messages() throws Exception {
        // Bob sends alice 20 messages through the API before she logs in; her inbox then fills a
        // first page of 20, and one more message arrives on page 2.
        String bob = logIn(server, "bob", "bob123");
        for (int n = 1; n <= 20; n++) call(server, "/api/privatemessage/SendPrivateMessage", bob, "ReceiverUserName", "alice", "Title", "信" + n, "Content", "内容" + n, "SaveToSentBox", "true");
        logIn(server, "alice", "alice123");
        MyActivity my = open(MyActivity.class, new Intent());
        my.inboxLayout.performClick();
        MessageListActivity inbox = open(MessageListActivity.class, started(my, MessageListActivity.class));
        assertEquals("收件箱", inbox.contentToolBar.titleText.getText().toString());
        until(() -> inbox.messages.size() == 20, 10000);
        // setLoadingMore(true) stands in for scrolling to the bottom and asks for the next page.
        inbox.swipeLayout.setLoadingMore(true);  // page 2
        until(() -> inbox.messages.size() == 21, 10000);
        assertEquals("你好", ((MessageBean) inbox.messages.get(20)).getTitle());
        noMore(() -> inbox.swipeLayout.setLoadingMore(true));
        // Kept before opening the detail, so its title and content can still be checked after it
        // is deleted.
        MessageBean first = (MessageBean) inbox.messages.get(0);
        assertEquals("发信人：bob", row(inbox.recyclerView, 0, R.id.message_user));
        inbox.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        MessageDetailActivity detail = open(MessageDetailActivity.class, started(inbox, MessageDetailActivity.class));
        assertEquals("来自bob的信息", detail.contentToolBar.titleText.getText().toString());
        assertEquals(first.getContent(), detail.contentEdit.getText().toString());
        detail.replyText.performClick();
        NewMessageActivity reply = open(NewMessageActivity.class, started(detail, NewMessageActivity.class));
        assertEquals("bob", reply.receiverEdit.getText().toString());
        // A reply prefills the receiver and puts the reply prefix, the original content and a
        // newline into the body.
        assertEquals("回复：" + first.getContent() + "\n", reply.contentEdit.getText().toString());
        detail.forwardText.performClick();
        NewMessageActivity forward = open(NewMessageActivity.class, started(detail, NewMessageActivity.class));
        assertEquals(first.getTitle(), forward.titleEdit.getText().toString());
        // Deletion goes through a confirm dialog; afterwards the detail finishes and the server's
        // copy of alice's inbox no longer holds the title.
        detail.deleteText.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        until(detail::isFinishing, 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.inbox("alice").contains(first.getTitle()));

        my.newMessageLayout.performClick();  // write
        NewMessageActivity write = open(NewMessageActivity.class, started(my, NewMessageActivity.class));
        // Each row is receiver, title, content and the expected toast; the fields fill one at a
        // time, so each submit stops at the first empty field in receiver, title, content order.
        String[][] steps = {{"", "", "", "请填写收信人"}, {"bob", "", "", "请填写标题"}, {"bob", "周末", "", "请填写内容"}};
        for (String[] s : steps) {
            write.receiverEdit.setText(s[0]); write.titleEdit.setText(s[1]); write.contentEdit.setText(s[2]);
            write.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
            // Submitting shows a confirm dialog, and the check and its toast follow the positive
            // button.
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        write.contentEdit.setText("一起吃饭？");
        assertTrue(write.checkBox.isChecked());  // shown as NewMessageActivity starts: to the sent box
        // Unticking save-to-sent keeps this message out of alice's sent box, which is why the sent
        // box below holds one message.
        write.checkBox.setChecked(false);  // not to the sent box
        write.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        press(DialogInterface.BUTTON_POSITIVE);
        until(write::isFinishing, 10000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The title just sent must come first in bob's inbox on the server.
        assertEquals("周末", server.inbox("bob").get(0));

        my.outboxLayout.performClick();  // sent box: the seeded reply only
        MessageListActivity sent = open(MessageListActivity.class, started(my, MessageListActivity.class));
        assertEquals("发件箱", sent.contentToolBar.titleText.getText().toString());
        until(() -> sent.messages.size() == 1 && sent.recyclerView.findViewHolderForAdapterPosition(0) != null, 10000);
        assertEquals("收信人：bob", row(sent.recyclerView, 0, R.id.message_user));
        assertEquals("回复：你好", row(sent.recyclerView, 0, R.id.message_title));

        // Expired tokens make the next list request fail, and the list must finish, log the user
        // out and start LoginV2Activity.
        server.expireTokens();  // 401 → login
        MessageListActivity expired = open(MessageListActivity.class, new Intent().putExtra("type", 0));
        until(expired::isFinishing, 10000);
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLoggedIn());
        started(expired, LoginV2Activity.class);
    }

    /** J20 my topics / posts / digests from my page, with paging and a row → topic. */
    @Test public void j20MyTopics() throws Exception {
        logIn(server, "alice", "alice123");
        MyActivity my = open(MyActivity.class, new Intent());
        // All three my-page rows open MyTopicListActivity; in each want row the first entry is the
        // toolbar title and the rest are the row titles in order.
        View[] rows = {my.myTopicLayout, my.myPostLayout, my.digestTopicLayout};
        String[][] want = {{"我的主题", "周末做了红烧肉", "装机配置推荐"}, {"我的帖子", "投票：夏天去哪里玩", "新手机续航讨论（长帖）"}, {"我的帖子", "装机配置推荐"}};
        for (int k = 0; k < 3; k++) {
            rows[k].performClick();
            MyTopicListActivity list = open(MyTopicListActivity.class, started(my, MyTopicListActivity.class));
            assertEquals(want[k][0], list.toolBar.titleText.getText().toString());
            // n is the number of expected rows (7 entries give 6 rows); n and kk are effectively
            // final copies of loop values.
            int n = want[k].length - 1, kk = k;
            // Waits for both the data and the holder of the last row, because row() needs every
            // checked position bound.
            until(() -> list.topics.size() == n && list.recyclerView.findViewHolderForAdapterPosition(n - 1) != null, 10000);
            for (int j = 0; j < n; j++) assertEquals(want[kk][j + 1], row(list.recyclerView, j, R.id.title_text));
            noMore(() -> list.refreshLayout.setLoadingMore(true));
            list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Clicking the first row must start the topic screen with that topic's tid.
            assertEquals(list.topics.get(0).getTid(), started(list, TopicDetailAcivityV2.class).getIntExtra("tid", 0));
        }
        // a page that fails to load is asked for again by the next load-more
        rows[0].performClick();
        MyTopicListActivity list = open(MyTopicListActivity.class, started(my, MyTopicListActivity.class));
        until(() -> list.topics.size() == 2, 10000);
        // Raising pageCount to 2 lets load-more send one more request; after the failure
        // currentPage must still be 1, so the next load-more asks for page 2 again.
        list.pageCount = 2;
        failedLoadMore(server, list.refreshLayout, () -> list.refreshLayout.setLoadingMore(true));
        assertEquals(1, list.currentPage);
    }

    /** J21 v1 lists: a user's posts (stored user id or the uid extra) and v1 favourites, with paging. */
    @Test public void j21V1Lists() throws Exception {
        logIn(server, "alice", "alice123");
        // With no uid extra the list uses the stored user id, which is 1 for alice.
        MyPostsListActivity mine = open(MyPostsListActivity.class, new Intent());
        until(() -> mine.posts.size() > 0 && mine.recyclerView.findViewHolderForAdapterPosition(0) != null, 10000);
        assertEquals(1, mine.userId);
        assertEquals("装机配置推荐", row(mine.recyclerView, 0, R.id.title_text));
        noMore(() -> mine.refreshLayout.setLoadingMore(true));
        // A uid extra of 2 selects bob's posts instead of the logged-in user's.
        MyPostsListActivity bobs = open(MyPostsListActivity.class, new Intent().putExtra("uid", 2));
        until(() -> bobs.posts.size() > 0, 10000);
        assertEquals("哪里能买到新鲜豆腐", bobs.posts.get(0).getTitle());

        CollectListActivity favs = open(CollectListActivity.class, new Intent());
        // Waits for the second row's holder too, since both rows are read and the second one is
        // clicked.
        until(() -> favs.dataList.size() == 2 && favs.recyclerView.findViewHolderForAdapterPosition(1) != null, 10000);
        assertEquals("新手机续航讨论（长帖）", row(favs.recyclerView, 0, R.id.collect_title));
        assertEquals("投票：夏天去哪里玩", row(favs.recyclerView, 1, R.id.collect_title));
        noMore(() -> favs.refreshLayout.setLoadingMore(true));
        favs.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(102, started(favs, TopicDetailAcivityV2.class).getIntExtra("tid", 0));

        // a page that fails to load is asked for again by the next load-more
        int page = mine.currentPage, favPage = favs.currentPage;
        // One page above the current page allows one more request; a failed request must leave
        // currentPage unchanged.
        mine.pageCount = page + 1;
        failedLoadMore(server, mine.refreshLayout, () -> mine.refreshLayout.setLoadingMore(true));
        assertEquals(page, mine.currentPage);
        // CollectListActivity keeps its page limit in totalPages, not pageCount, and follows the
        // same rule.
        favs.totalPages = favPage + 1;
        failedLoadMore(server, favs.refreshLayout, () -> favs.refreshLayout.setLoadingMore(true));
        assertEquals(favPage, favs.currentPage);
    }
}
