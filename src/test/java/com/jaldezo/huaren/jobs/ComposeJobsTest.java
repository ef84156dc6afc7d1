/*
 * Drives the composers end to end in Robolectric with a paused main looper and native graphics,
 * against a ForumServer started fresh for each test. Helpers stand in for the parts a test cannot
 * drive directly: the captcha bridge is called with a token, the image picker and the doodle
 * screen return results through ShadowActivity, and pictures are written as PNG files in the app's
 * files dir and shared through the FileProvider. Each test posts from a real composer screen,
 * waits for it to finish, then reads the stored post text from the server to check exactly what
 * was sent. Captcha, picking and submit have to happen in that order for each composer.
 */
package com.jaldezo.huaren.jobs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.adapter.EmojiAdapter;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.ui.activity.NewPostActivity;
import com.jaldezo.huaren.ui.activity.v2.CatelistActivity;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.ui.activity.v2.NewPostActivityV2;
import com.jaldezo.huaren.ui.activity.v2.TopicDetailAcivityV2;
import com.jaldezo.huaren.ui.doodle.DoodleActivity;
import com.jaldezo.huaren.ui.doodle.LayoutUtils;
import com.jaldezo.huaren.ui.doodle.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/** Issue 7: compose v2 (J11), composer tools + doodle (J12), compose v1 (J13) — from the real screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeJobsTest {
    /**
     * The post tail the composer appends when no custom tail is set; replies and new topics end
     * with it, while edits and a custom manage_tail do not.
     */
    private static final String TAIL = "\n\n-- 发自华人+客户端";
    private ForumServer server;

    @Before public void up() throws Exception {
        server = StandIn.start();
        // Runs before each test, passing the v1 composer's permission list to StandIn.storage.
        storage(NewPostActivity.permissions);
    }

    @After public void down() { server.stop(); }

    /** The captcha page's script hands its token to the bridge, as the WebView would. */
    private static void captcha(NewPostActivityV2 c) {
        // The captcha page must have been loaded for post creation; its token is then handed
        // straight to the bridge object registered on the WebView.
        assertEquals("https://forum.example/api/auth/AppGetCaptchaV3?actionName=CreatePost", shadowOf(c.captchaWebView).getLastLoadedUrl());
        ((NewPostActivityV2.BridgeWebViewClass) shadowOf(c.captchaWebView).getJavascriptInterface("BridgeWebViewClass"))
                .reCaptchaCallbackInAndroid("standin-AppCreatePost-1");
    }

    private static String title(NewPostActivity c) { return c.contentToolBar.titleText.getText().toString(); }

    /** Menu 发送 → confirm. */
    private static void submit(NewPostActivity c) {
        // Picking the send item opens a confirmation dialog, and pressing its positive button
        // sends the post.
        c.onOptionsItemSelected(new RoboMenuItem(R.id.post_button));
        press(BUTTON_POSITIVE);
    }

    private static void sent(NewPostActivity c, String toast) {
        // Sending includes uploads and a server round trip, so the wait allows up to 20 s; the
        // toast is read only once the composer is finishing.
        Waits.until(c::isFinishing, 20000);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** A picture in the app's files, as a content:// Uri; noise makes a file large enough for Luban to compress. */
    private static Uri picture(String name, int size, boolean noise) throws Exception {
        // Seeding the Random with 1 makes the noisy picture the same on every run; a single solid
        // colour compresses to a small PNG, so only a large noisy picture such as 500×500 ends up
        // big.
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) b.setPixel(x, y, noise ? 0xff000000 | r.nextInt() : 0xff3366cc);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.jaldezo.huaren.fileprovider", f);
    }

    /** The picker (Matisse stand-in) returns these images. */
    private static void pick(NewPostActivity c, Uri... uris) {
        c.pictureButton.performClick();
        ShadowActivity.IntentForResult req = shadowOf(c).getNextStartedActivityForResult();
        // The picker request wraps an ACTION_GET_CONTENT intent in EXTRA_INTENT, and that inner
        // action is what gets checked.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) req.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The first Uri seeds the ClipData, so at least one must be given; the rest are added as
        // extra items, and the result is delivered to the same request.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(c).receiveResult(req.intent, Activity.RESULT_OK, result);
    }

    /**
     * A single stroke: down at the start, a move to the midpoint 10 ms later, up at the end after
     * 20 ms, all sharing one down time.
     */
    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** J11: home menu 发投票帖 → board from the drawer → a topic with a poll; then quote and edit from its detail; a conditional topic. */
    @Test public void j11ComposeV2() throws Exception {
        logIn(server, "alice", "alice123");
        MainActivityV2 home = open(MainActivityV2.class, new Intent());
        // Menu actions need the board list loaded, so the test waits for categories before opening
        // the publish menu.
        Waits.until(() -> !home.categoryList.isEmpty(), 10000);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.mainPublish));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // With no board chosen, a reply from the home menu only shows the toast and leaves
        // postMenuOpen set.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.post_reply));
        assertEquals("请先进入子板块再点击发帖<-.->", ShadowToast.getTextOfLatestToast());
        assertTrue(home.postMenuOpen);                              // the drawer's board pick goes on with the post
        home.expandableListView.expandGroup(0);
        home.expandableListView.performItemClick(null, 3, 0);      // header, 生活, 美食, 旅行
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(12, start.getIntExtra("fid", 0));
        home.onOptionsItemSelected(new RoboMenuItem(R.id.mainPublish));    // with a board chosen, a topic starts at once
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.post_topic));
        assertEquals(1, started(home, NewPostActivityV2.class).getIntExtra("postType", 0));
        home.expandableListView.performItemClick(null, 3, 0);      // and the drawer opens boards again
        started(home, CatelistActivity.class);
        // The intent captured from the drawer pick while postMenuOpen was set opens the composer
        // for board 12.
        NewPostActivityV2 c = open(NewPostActivityV2.class, start);
        captcha(c);
        assertEquals("发帖", title(c));
        assertEquals(View.VISIBLE, c.pollLayout.getVisibility());
        for (String option : new String[]{"海边", "山里", "城市"}) {
            // Each option goes through its own dialog: open it, fill vote_input, confirm; three
            // passes leave three options.
            c.addOptionButton.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.vote_input)).setText(option);
            d.findViewById(R.id.dialog_btn).performClick();
        }
        c.multiSelectSwitch.setChecked(true);
        c.expirationDateText.performClick();
        // Confirming the date dialog as it opens sets a deadline, which is read back from the
        // field so it can be compared with what the server stores.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        String deadline = c.expirationDateText.getText().toString();

        c.contentEditText.setText("周末去哪玩？");
        c.titleEditText.setText("周末投票");
        submit(c);
        sent(c, "添加成功");

        // The board's list and the topic's detail show it, with the poll
        JsonObject top = call(server, "/api/page/showForum", null, "Fid", "12").getAsJsonArray("topicList").get(0).getAsJsonObject();
        assertEquals("周末投票", top.get("title").getAsString());
        int tid = top.get("tid").getAsInt();
        TopicDetailAcivityV2 detail = open(TopicDetailAcivityV2.class, new Intent().putExtra("tid", tid));
        Waits.until(() -> detail.pageLoaded && !detail.posts.isEmpty(), 10000);
        assertEquals(3, detail.adapter.poll.getPollOptions().size());
        // With multi-select on and three options, the stored maximum number of choices is 3.
        assertEquals(3, detail.adapter.poll.getPollSetting().getMaxChoices());
        assertEquals(deadline, detail.adapter.poll.getPollSetting().getExpiration());

        // Quote the first post (row button)
        row(detail, 0).quoteButton.performClick();
        NewPostActivityV2 q = open(NewPostActivityV2.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("引用：alice", title(q));
        q.contentEditText.setText("我选海边");
        submit(q);
        sent(q, "回复成功");
        // The quote holds the poster's name and the quoted text with its tail inside the
        // blockquote, then the reply and its own tail; it is stored as the topic's second post.
        assertEquals("<blockquote>alice: 周末去哪玩？" + TAIL + "</blockquote>我选海边" + TAIL, server.posts(tid).get(1));

        // Edit own opening post (row button), its title too; an edit gets no tail
        row(detail, 0).deleteButton.performClick();
        NewPostActivityV2 e = open(NewPostActivityV2.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("编辑帖子", title(e));
        // The edit form is filled with the stored text, tail included, and the text sent back is
        // stored without a tail.
        assertEquals("周末去哪玩？" + TAIL, e.contentEditText.getText().toString());
        e.titleEditText.setText("周末投票（可多选）");
        e.contentEditText.setText("周末去哪玩？可多选");
        submit(e);
        sent(e, "编辑成功");
        assertEquals("周末去哪玩？可多选", server.posts(tid).get(0));
        assertEquals("周末投票（可多选）", call(server, "/api/page/showForum", null, "Fid", "12").getAsJsonArray("topicList").get(0).getAsJsonObject().get("title").getAsString());

        // A conditional topic (postType 1) waits for its condition and carries it, with the tail the settings give
        prefs().preference.setString("manage_tail", "-- 小尾巴");
        NewPostActivityV2 cond = open(NewPostActivityV2.class, new Intent().putExtra("fid", 12).putExtra("isCreate", true).putExtra("postType", 1));
        captcha(cond);
        cond.titleEditText.setText("老朋友聚会");
        cond.contentEditText.setText("地点私信");
        pick(cond, picture("cond.png", 40, false));               // uploaded before each check
        submit(cond);
        // The first submit, with no condition chosen, is refused with a toast; once a radio is
        // picked, a second submit is refused until a value is typed.
        Waits.until(() -> "请选择条件".equals(ShadowToast.getTextOfLatestToast()), 10000);
        cond.userCpRadio.performClick();
        submit(cond);
        Waits.until(() -> "请填写魅力值限制".equals(ShadowToast.getTextOfLatestToast()), 10000);
        cond.conditionValueEdit.setText("50");
        submit(cond);
        sent(cond, "添加成功");
        int ctid = call(server, "/api/page/showForum", null, "Fid", "12").getAsJsonArray("topicList").get(0).getAsJsonObject().get("tid").getAsInt();
        String condPost = server.posts(ctid).get(0);
        // The condition tag wraps the content, the uploaded picture follows on its own line, and
        // the custom tail replaces the default one.
        assertTrue(condPost, condPost.matches("(?s)\\[UserCP=50]地点私信\\[/UserCP]\n\\[img][^\\[]*\\[/img]\n\n-- 小尾巴"));

        // The forum's error message ends the composer with result 10003
        NewPostActivityV2 untitled = open(NewPostActivityV2.class, new Intent().putExtra("fid", 12).putExtra("isCreate", true));
        captcha(untitled);
        untitled.contentEditText.setText("没有标题");
        submit(untitled);
        sent(untitled, "出错啦：请填写标题");
        // A 10003 result is set alongside the error toast when the forum rejects the post.
        assertEquals(10003, shadowOf(untitled).getResultCode());
    }

    /** J12: emoji grid and sets, two pictures (one removed), a doodle; the reply carries the uploads. */
    @Test public void j12ComposerTools() throws Exception {
        logIn(server, "bob", "bob123");
        // tid with posterName makes this a reply composer, whose title takes the form "回复：" plus
        // the poster's name.
        NewPostActivityV2 c = open(NewPostActivityV2.class, new Intent().putExtra("tid", 105).putExtra("fid", 11)
                .putExtra("title", "t").putExtra("posterName", "bob").putExtra("posterId", 2));
        captcha(c);
        assertEquals("回复：bob", title(c));

        // Classic grid: its text goes into the focused field; a set: the code under an image span
        shadowOf(c).setCurrentFocus(c.contentEditText);
        c.emojiToggleButton.performClick();
        assertEquals(View.VISIBLE, c.emojiPanel.getVisibility());
        c.emojiGrid.performItemClick(null, 0, 0);
        String text = c.getResources().getStringArray(R.array.array_emotions)[0];
        c.tabButtonTwo.performClick();
        // The set's RecyclerView has no view holders until the looper runs, so the test idles
        // before clicking its first emoji.
        idle();
        assertEquals(View.VISIBLE, c.emojiListContainer.getVisibility());
        ((EmojiAdapter.EmojiHolder) c.emojiRecycler.findViewHolderForAdapterPosition(0)).emojiView.performClick();
        String code = (String) c.currentEmojis.get(0);
        Editable content = c.contentEditText.getText();
        // Content becomes the grid's text followed by the set's code, and only the set's code
        // carries an ImageSpan, hence a count of 1.
        assertEquals(text + code, content.toString());
        assertEquals(1, content.getSpans(0, content.length(), ImageSpan.class).length);

        // Pictures: two picked, one removed
        pick(c, picture("big.png", 500, true), picture("small.png", 40, false));
        assertEquals(2, c.imageContainer.getChildCount());
        c.imageContainer.getChildAt(1).findViewById(R.id.item_delete_pic).performClick();
        assertEquals(1, c.imageContainer.getChildCount());

        // Doodle: draw, colour, thickness, eraser, undo / redo, clear, background, save
        c.doodleButton.performClick();
        ShadowActivity.IntentForResult toDoodle = shadowOf(c).getNextStartedActivityForResult();
        DoodleActivity d = open(DoodleActivity.class, toDoodle.intent);
        idle();
        stroke(d.doodleView, 20, 20, 120, 160);
        // The undo item is enabled only once the view has history to undo.
        assertTrue("toolbar menu", d.undoItem.isEnabled());
        d.colorButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.palette_swatch_3).performClick();
        press(BUTTON_POSITIVE);
        // The fourth swatch, palette_swatch_3, sets the paint to md_red_600.
        assertEquals(d.getResources().getColor(R.color.md_red_600), d.doodleView.getPaintColor());
        d.thicknessButton.performClick();
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.thickness)).setProgress(12);
        press(BUTTON_POSITIVE);
        // The slider's value is in dp, so 12 is compared against its pixel size on this display,
        // within 0.01.
        assertEquals(LayoutUtils.dpToPx(d, 12), d.doodleView.getPaintThickness(), 0.01);
        d.eraserButton.performClick();
        assertTrue(d.doodleView.eraser && !d.colorButton.isEnabled());
        stroke(d.doodleView, 60, 20, 60, 160);
        d.eraserButton.performClick();
        d.onOptionsItemSelected(new RoboMenuItem(R.id.activity_doodle_undo));
        // Two strokes (one drawn, one erased) give historyIndex 2; undo drops it to 1, redo
        // restores 2, and clearing adds an entry, giving 3.
        assertEquals(1, d.doodleView.historyIndex);
        d.onOptionsItemSelected(new RoboMenuItem(R.id.activity_doodle_redo));
        assertEquals(2, d.doodleView.historyIndex);
        d.onOptionsItemSelected(new RoboMenuItem(R.id.activity_doodle_clear));
        press(BUTTON_POSITIVE);
        assertEquals(3, d.doodleView.historyIndex);
        d.onOptionsItemSelected(new RoboMenuItem(R.id.activity_doodle_pick_background));
        // The background picker's request is answered with a picture Uri, which has to produce a
        // background bitmap.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture("bg.png", 60, false)));
        assertNotNull(d.doodleView.backgroundBitmap);
        stroke(d.doodleView, 30, 100, 200, 100);
        d.onOptionsItemSelected(new RoboMenuItem(R.id.activity_doodle_save));
        press(BUTTON_POSITIVE);
        Waits.until(d::isFinishing, 10000);
        // The doodle's result is handed back to the composer's original request, so the saved
        // drawing joins the remaining picture as a second child.
        shadowOf(c).receiveResult(toDoodle.intent, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals(2, c.imageContainer.getChildCount());

        // Send: Luban compresses the large picture, both go up through upload/Image, then into the reply
        submit(c);
        sent(c, "回复成功");
        // Exactly one file is expected in huaren/photo after sending.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "huaren/photo").listFiles().length);
        List<String> posts = server.posts(105);
        String reply = posts.get(posts.size() - 1);
        assertTrue(reply, reply.startsWith(text + code + "\n[img]" + server.baseUrl() + "/files/"));
        // Splitting with limit -1 keeps trailing empty parts, so the number of "[img]" markers is
        // the part count minus one: 2.
        assertEquals(reply, 2, reply.split("\\[img]", -1).length - 1);
    }

    /** J13: NewPostActivity with its own extras replies through the v1 API, with a picture through FileUpload. */
    @Test public void j13ComposeV1() throws Exception {
        logIn(server, "carol", "carol+123");
        // The v1 composer takes post_id as a string, along with fid and poster_name.
        NewPostActivity c = open(NewPostActivity.class, new Intent().putExtra("post_id", "101").putExtra("fid", 11).putExtra("poster_name", "alice"));
        assertEquals("回复：alice", title(c));
        c.contentEditText.setText("v1 回复");
        pick(c, picture("v1.png", 40, false));
        submit(c);
        sent(c, "回复成功");
        assertEquals(10003, shadowOf(c).getResultCode());
        List<String> posts = server.posts(101);
        String reply = posts.get(posts.size() - 1);
        // The v1 reply joins text and picture with "</br>", links the attachment by a relative
        // path, and TAIL is quoted because its '+' is a regex metacharacter.
        assertTrue(reply, reply.matches("(?s)v1 回复</br>\\[img]/attachment\\.aspx\\?attachmentid=\\d+\\[/img]" + Pattern.quote(TAIL)));

        // the topic shows the picture, which the forum serves by its attachment id
        TopicDetailAcivityV2 detail = open(TopicDetailAcivityV2.class, new Intent().putExtra("tid", 101));
        // The wait lasts until the detail screen holds as many posts as the server, so the last
        // row is the new reply.
        Waits.until(() -> detail.pageLoaded && detail.posts.size() == posts.size(), 10000);
        Spanned text = (Spanned) row(detail, posts.size() - 1).content.getText();
        ImageSpan image = text.getSpans(0, text.length(), ImageSpan.class)[0];
        // The relative attachment path is expected to be resolved against the server's base URL.
        assertTrue(image.getSource(), image.getSource().startsWith(server.baseUrl() + "/attachment.aspx?attachmentid="));
        // A non-zero drawable width shows the picture was actually fetched and decoded, not just
        // linked.
        Waits.until(() -> image.getDrawable().getBounds().width() > 0, 10000);
    }
}
