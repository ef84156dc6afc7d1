package com.jaldezo.huaren;

import com.jaldezo.huaren.standin.ForumServer;
import com.jaldezo.huaren.util.PreferenceUtil;

/** Test setup: a fresh server stand-in, the app pointed at it, and the app's preference singleton dropped
 *  (Robolectric gives every test a new Application, while PreferenceUtil keeps the previous one's). */
public final class StandIn {
    private StandIn() {}

    public static ForumServer start() throws java.io.IOException {
        ForumServer server = ForumServer.start();
        System.setProperty("huaren.server", server.baseUrl());
        PreferenceUtil.instance = null;
        return server;
    }
}
