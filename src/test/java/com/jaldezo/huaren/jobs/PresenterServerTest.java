package com.jaldezo.huaren.jobs;

import static com.jaldezo.huaren.StandIn.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.jaldezo.huaren.StandIn;
import com.jaldezo.huaren.Waits;
import com.jaldezo.huaren.bean.v2.CateGoryWrapper;
import com.jaldezo.huaren.bean.v2.ItemListWrapper;
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.presenter.v2.CateGoryPresenter;
import com.jaldezo.huaren.presenter.v2.HomeListPresenter;
import com.jaldezo.huaren.presenter.v2.LoginPresenter;
import com.jaldezo.huaren.presenter.v2.UploadPresenter;
import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.view.v2.CateGoryView;
import com.jaldezo.huaren.view.v2.HomeListView;
import com.jaldezo.huaren.view.v2.LoginView;
import com.jaldezo.huaren.view.v2.UploadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Issue 3: the real v2 presenters against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PresenterServerTest {
    private ForumServer server;

    @Before public void up() throws Exception { server = StandIn.start(); }
    @After public void down() { server.stop(); }

    /** Records what the presenters hand their view, in order. */
    static class Recorder implements HomeListView, LoginView, UploadView, CateGoryView {
        final List<Object> got = new ArrayList<>();
        public void showHomeList(ItemListWrapper w) { got.add(w); }
        public void onLoginSuccess(LoginBean b) { got.add(b); }
        public void onUploaded(List<String> urls) { got.add(urls); }
        public void showCategories(CateGoryWrapper c) { got.add(c); }
        public void showToast(String message) { got.add(message); }
        public void onTokenExpired() { got.add("expired"); }
        public void onNetError() { got.add("net error"); }
        public void onRequestFailed() { got.add("failed"); }
        Object next(int n) { Waits.until(() -> got.size() > n, 10000); return got.get(n); }
    }

    @Test
    public void presentersReachTheStandIn() throws Exception {
        Activity context = open(Activity.class, null);
        Recorder view = new Recorder();

        // signed GET list: the hot topics
        HomeListPresenter home = new HomeListPresenter();
        home.setView(view);
        home.loadHomeList(context, 1, 1);
        ItemListWrapper list = (ItemListWrapper) view.next(0);
        assertEquals(5, list.getTopicList().size());

        // JSON POST: a wrong password shows the server's message, the right one gives a token
        prefs().preference.setString("login_token", "standin-Login-1");
        LoginPresenter login = new LoginPresenter();
        login.setView(view);
        login.login(context, "alice", "wrong");
        assertEquals("用户名或密码错误", view.next(1));
        login.login(context, "alice", "alice123");
        LoginBean bean = (LoginBean) view.next(2);
        assertEquals(1, bean.getUid());
        assertNotNull(bean.getToken());
        prefs().preference.setString("user_tokenv2", bean.getToken());

        // multipart upload: an image file in, its URL out
        File image = File.createTempFile("pic", ".jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        UploadPresenter upload = new UploadPresenter();
        upload.setView(view);
        upload.upload(context, -1, new ArrayList<>(Collections.singletonList(image)));
        List<?> urls = (List<?>) view.next(3);
        assertEquals(1, urls.size());
        assertTrue(String.valueOf(urls.get(0)).startsWith(server.baseUrl() + "/files/"));

        // 401: the stored token has expired
        server.expireTokens();
        CateGoryPresenter categories = new CateGoryPresenter();
        categories.setView(view);
        categories.loadCategories(context);
        assertEquals("expired", view.next(4));
    }
}
