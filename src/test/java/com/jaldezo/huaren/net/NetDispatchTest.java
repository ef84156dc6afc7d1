/*
 * Checks how HttpHandler routes one request's outcome to the callbacks of a NetProcess, using a
 * JDK HttpServer on a loopback port. The static fields status and reply set the server's next
 * answer, while seen and seenHeaders record the last request it received. Because these fields are
 * shared, the tests run one request at a time. Each test calls dispatch, which records callback
 * names in the order they run and polls until finish arrives. The test then compares that list and
 * what the server saw.
 */
package com.jaldezo.huaren.net;

import static org.junit.Assert.assertEquals;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;

import com.jaldezo.huaren.Waits;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.Response;

/** NetProcess dispatch by status through HttpHandler + OKHttpUtils, against a loopback handler. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetDispatchTest {

    private static HttpServer server;
    /**
     * Marked volatile because the server's handler thread reads status and reply and writes seen
     * and seenHeaders, while the test thread does the reverse.
     */
    private static volatile int status;
    private static volatile String reply;
    private static volatile String seen;
    private static volatile Headers seenHeaders;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream body = exchange.getRequestBody();
            // Reads the whole request body into the buffer, so seen ends with the body text; for a
            // GET that part is empty.
            for (int b; (b = body.read()) != -1; ) in.write(b);
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + in.toString("UTF-8");
            seenHeaders = exchange.getRequestHeaders();
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // The seen assertions expect requests addressed to forum.example and api.board.example to
        // arrive at this server with only their path and query.
        System.setProperty("huaren.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes do not pick up this server's port.
        System.clearProperty("huaren.server");
        server.stop(0);
    }

    @Test
    public void successPassesParsedDataToOnSuccess() {
        List<String> calls = dispatch(200, "{\"success\":true,\"data\":{\"uid\":7,\"token\":\"t1\"},\"msg\":\"ok\"}",
                () -> OKHttpUtils.reqGetWithHeaderV2("https://forum.example/api/page/x?Type=1", "tok", "Mon, 1 Jan 2024 00:00:00 GMT", "sig"));
        // onParseJson pulls token out of data, so success reports t1 together with the reply's
        // msg, ok.
        assertEquals(Arrays.asList("start", "success t1 ok", "finish"), calls);
        // A GET has an empty body, which leaves a trailing space after the URI in seen.
        assertEquals("GET /api/page/x?Type=1 ", seen);
        assertEquals("tok", seenHeaders.getFirst("Token"));
        assertEquals("sig", seenHeaders.getFirst("Sign"));
    }

    @Test
    public void successFalseWithMsgGoesToOnFailed() {
        List<String> calls = dispatch(200, "{\"success\":false,\"msg\":\"wrong password\"}",
                () -> OKHttpUtils.reqPostWithHeader("http://api.board.example/user/login?", Collections.singletonMap("userName", "ann"), "ApiAuth m", "d", "sec"));
        // Although the HTTP status is 200, success false sends the reply's msg to onFailed with
        // code 0.
        assertEquals(Arrays.asList("start", "failed wrong password 0", "finish"), calls);
        assertEquals("POST /user/login? userName=ann", seen);
        assertEquals("ApiAuth m", seenHeaders.getFirst("Authorization"));
    }

    @Test
    public void status401GoesToOnTokenExpired() {
        List<String> calls = dispatch(401, "{\"success\":false,\"msg\":\"expired\"}",
                () -> OKHttpUtils.reqPostWithHeaderV2("https://forum.example/api/user/GetLoginInfo", "old", null, "sig", "d"));
        // A 401 calls onTokenExpired only, with no success or failure callback.
        assertEquals(Arrays.asList("start", "tokenExpired", "finish"), calls);
    }

    @Test
    public void status5xxIsAServerError() {
        List<String> calls = dispatch(502, "bad gateway", () -> OKHttpUtils.reqGet("https://forum.example/app/update.json"));
        // A 502 is reported with a fixed server-error message and code 0; the body text is not
        // passed on.
        assertEquals(Arrays.asList("start", "failed 服务器端出错 0", "finish"), calls);
    }

    @Test
    public void emptyBodyFailsWithMinusOne() {
        List<String> calls = dispatch(200, "", () -> OKHttpUtils.reqGet("https://forum.example/api/empty"));
        // An empty 200 reply makes the server send no body at all, and it fails with a fixed
        // network message and code -1.
        assertEquals(Arrays.asList("start", "failed 网络不给力 -1", "finish"), calls);
    }

    /** Runs one request through HttpHandler and returns the callbacks in the order they ran. */
    private static List<String> dispatch(int code, String body, Supplier<Response> request) {
        // Set before execute so that the handler thread answers with this test's status and reply.
        status = code;
        reply = body;
        List<String> calls = new ArrayList<>();
        HttpHandler.getInstance().execute(new NetProcess<Object>() {
            @Override
            public Object onParseJson(Object data) {
                // Returns the token entry of the parsed data map; this becomes the data that
                // onSuccess receives.
                return ((Map<?, ?>) data).get("token");
            }

            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(Object data, String msg, Object total, Object pages, Object isCollect) {
                calls.add("success " + data + " " + msg);
            }

            @Override
            public void onFailed(String msg, int statusCode) {
                calls.add("failed " + msg + " " + statusCode);
            }

            @Override
            public void onTokenExpired() {
                calls.add("tokenExpired");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public Response doingBackground() {
                return request.get();
            }
        });
        // Every expected list ends with finish, so once it appears all callbacks for this request
        // have run.
        Waits.until(() -> calls.contains("finish"), 10000);
        return calls;
    }
}
