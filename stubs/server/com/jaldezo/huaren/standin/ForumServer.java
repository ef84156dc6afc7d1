/*
 * Stand-in for the forum's servers, which can't be had here: the v2 JSON API (forum.example, board.example,
 * community.example under /api/...), the v1 API that Constant names (api.forum.example, api.board.example),
 * the reCAPTCHA page (auth/AppGetCaptchaV3), the update JSON (/app/update.json) and the image host.
 * A small HTTP server on loopback with in-memory state seeded from stubs/server/forum-data.json; every answer
 * is the NetModel envelope {success,data,msg,pages,total} computed from that state.
 * Run alone: java -cp <gson.jar>:<classes> com.jaldezo.huaren.standin.ForumServer  (prints its base URL).
 */
package com.jaldezo.huaren.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ForumServer {

    // ---- state (shaped like forum-data.json) ----
    static class User { int uid; String userName, password, email, gender = "", joinDate, color = "#9e9e9e", signature = "",
            groupId = "10", groupName = "注册用户", adminId = "0", avatar; }
    static class Board { int fid, parentId, displayOrder; String name, description = ""; }
    static class Post { int pid, tid, posterId, layer; String message, postTime, lastEdit = "";
        Set<Integer> praise = new LinkedHashSet<>(), devalue = new LinkedHashSet<>(); }
    static class Option { int id; String text; List<Integer> voters = new ArrayList<>(); }
    static class Poll { int pollId, maxChoices = 1, uid; String deadline = ""; boolean showVoter, showResultAfterVoted = true;
        List<Option> options = new ArrayList<>(); }
    static class Topic { int tid, fid, views, filler; boolean digest, closed; String title; Poll poll;
        List<Post> posts; List<Integer> fillerPosters; }
    static class Message { int pmId, from, to; String title, content, sentTime; boolean unread = true, inInbox = true, inSent = true; }
    static class Bookmark { int uid, tid; String time; }
    static class HomeImage { int id, tid; String title, color; }
    static class Data { List<User> users; List<Board> boards; List<Topic> topics; List<HomeImage> homeImages;
        List<Message> messages; List<Bookmark> bookmarks; Map<String, String> update, images; }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data d;
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(), secrets = new HashMap<>(), resetCodes = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private final Map<String, String> regCodes = new HashMap<>(), mail = new HashMap<>();
    private final Map<Integer, String> uploads = new HashMap<>();
    private int nextId = 1000;
    private HttpServer http;

    private ForumServer(Data d) {
        this.d = d;
        for (User u : d.users) { u.avatar = "avatar-" + u.uid + ".png"; files.put(u.avatar, png(u.color)); }
        for (HomeImage h : d.homeImages) files.put("home-" + h.id + ".png", png(h.color));
        if (d.images != null) d.images.forEach((path, color) -> files.put(path, png(color)));
        for (Topic t : d.topics) {
            for (Post p : t.posts) addPost(t, p.posterId, p.message, p.postTime);
            for (int i = 0; i < t.filler; i++) {
                Post last = posts.get(posts.size() - 1);
                addPost(t, t.fillerPosters.get(i % t.fillerPosters.size()), "第" + (last.layer + 1) + "楼：说说我的看法。",
                        last.postTime.substring(0, 14) + String.format("%02d:%02d", (i / 60) % 60, i % 60));
            }
            t.posts = null;
            if (t.poll != null) { t.poll.pollId = ++nextId; t.poll.uid = first(t).posterId; for (Option o : t.poll.options) o.id = ++nextId; }
        }
        for (Message m : d.messages) m.pmId = ++nextId;
    }

    // ---- public API ----
    public static ForumServer start() throws IOException {
        Data d = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(
                System.getProperty("huaren.server.data", "stubs/server/forum-data.json"))), StandardCharsets.UTF_8), Data.class);
        final ForumServer s = new ForumServer(d);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", ex -> s.handle(ex));
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "forum-standin"); t.setDaemon(true); return t; }));
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Every token issued so far becomes expired: v2 calls carrying one get 401 until auth/refreshToken. */
    public synchronized void expireTokens() { expired.addAll(tokens.keySet()); }

    public synchronized void setUpdateVersion(String version) { d.update.put("version", version); }

    /** Titles of the messages in a user's inbox, newest first. */
    public synchronized List<String> inbox(String userName) {
        List<String> l = new ArrayList<>();
        for (Message m : box(user(userName).uid, true)) l.add(m.title);
        return l;
    }

    /** Messages (text) of a topic's posts in floor order. */
    public synchronized List<String> posts(int tid) {
        List<String> l = new ArrayList<>();
        for (Post p : postsOf(tid)) l.add(p.message);
        return l;
    }

    /** Topic ids a user has bookmarked, newest first. */
    public synchronized List<Integer> bookmarks(String userName) {
        List<Integer> l = new ArrayList<>();
        for (Bookmark b : marks(user(userName).uid)) l.add(b.tid);
        return l;
    }

    /** The last mail the stand-in "sent" to an address (registration / password codes), or null. */
    public synchronized String mailTo(String email) { return mail.get(email); }

    public static void main(String[] args) throws Exception {
        ForumServer s = start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----
    static class Stop extends RuntimeException { final int code; Stop(int code, String msg) { super(msg); this.code = code; } }
    static class Raw { final String type; final byte[] body; Raw(String type, byte[] body) { this.type = type; this.body = body; } }
    static class Part { String name, type; byte[] data; }
    static class Req {
        String method, path; com.sun.net.httpserver.Headers h; int uid;
        Map<String, List<String>> p = new LinkedHashMap<>(); List<Part> files = new ArrayList<>();
        void add(String k, String v) { p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
        String s(String k) { List<String> l = p.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return def; } }
        boolean b(String k) { return "true".equalsIgnoreCase(s(k)); }
        List<String> all(String k) { List<String> l = p.get(k); return l == null ? new ArrayList<>() : l; }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200; String type = "application/json; charset=utf-8"; byte[] body;
        try {
            Object res;
            synchronized (this) { res = route(parse(ex)); }
            if (res instanceof Raw) { type = ((Raw) res).type; body = ((Raw) res).body; }
            else body = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        } catch (Stop s) {
            code = s.code;
            body = gson.toJson(env(false, null, s.getMessage(), 0, 0)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            body = gson.toJson(env(false, null, "服务器端出错: " + e, 0, 0)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod(); r.path = ex.getRequestURI().getPath(); r.h = ex.getRequestHeaders();
        form(r, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] b = new byte[8192]; for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n); }
        byte[] body = bo.toByteArray();
        String ct = String.valueOf(r.h.getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) multipart(r, body, r.h.getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (ct.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) r.add(e.getKey(), x.getAsString());
                else if (!v.isJsonNull()) r.add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            r.add(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1), dash = "--" + boundary;
        int pos = s.indexOf(dash);
        while (pos >= 0 && !s.startsWith("--", pos + dash.length())) {
            int start = s.indexOf("\r\n", pos) + 2, end = s.indexOf("\r\n" + dash, start);
            if (end < 0) break;
            String part = s.substring(start, end);
            int he = part.indexOf("\r\n\r\n");
            String head = part.substring(0, he), content = part.substring(he + 4);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file == null) r.add(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            else {
                Part p = new Part(); p.name = file; p.data = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                p.type = m.find() ? m.group(1) : "application/octet-stream";
                r.files.add(p);
            }
            pos = end + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, Object> env(boolean ok, Object data, String msg, int pages, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", ok); m.put("data", data); m.put("msg", msg); m.put("pages", pages); m.put("total", total);
        return m;
    }
    private static Map<String, Object> ok(Object data, String msg) { return env(true, data, msg, 0, 0); }
    private static Stop fail(String msg) { return new Stop(200, msg); }
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- routing ----
    private Object route(Req r) {
        String path = r.path;
        int f = path.indexOf("/files/");
        if (f >= 0) return file(path.substring(f + 7));
        if (d.images != null && d.images.containsKey(path.substring(1))) return new Raw("image/png", files.get(path.substring(1)));
        if (path.matches("/emoji/(ali|bb|em|mash|tuzki)\\d+\\.png")) return new Raw("image/png", png("#F9A825"));
        if (path.equals("/attachment.aspx")) return file(uploads.get(r.i("attachmentid", 0)));
        if (path.equals("/app/update.json")) {
            Map<String, Object> u = new LinkedHashMap<>(d.update);
            u.put("url", baseUrl() + d.update.get("url"));
            return ok(u, "");
        }
        if (path.startsWith("/api/")) return v2(r, path.substring(5));
        return v1(r, path.substring(1));
    }

    /** A stored file (seeded image or upload) by name; 404 when there is none. */
    private Raw file(String name) {
        byte[] b = name == null ? null : files.get(name);
        if (b == null) throw new Stop(404, "no such file");
        return new Raw(name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private Object v2(Req r, String p) {
        String tok = r.h.getFirst("Token");
        boolean known = tok != null && tokens.containsKey(tok) && !expired.contains(tok);
        if (p.equals("auth/AppGetCaptchaV3")) return captchaPage(r.s("actionName", ""));
        if (p.equals("auth/login")) return login(r);
        if (p.equals("auth/refreshToken")) return refresh(tok);
        boolean anonymous = p.equals("page/showForum") || p.equals("page/AppHomeTopics") || p.equals("page/AppHomeImages");
        if (!known && !(anonymous && (tok == null || tok.isEmpty()))) throw new Stop(401, "登录已过期，请重新登录");
        r.uid = known ? tokens.get(tok) : 0;
        int page = Math.max(1, r.i("PageNumber", r.i("PagerNumber", 1))), size = Math.max(1, r.i("RowsPerPage", 20));
        switch (p) {
            case "page/index": {
                List<Object> l = new ArrayList<>();
                for (Board b : boardsUnder(0)) {
                    Map<String, Object> c = cate(b); List<Object> subs = new ArrayList<>();
                    for (Board s : boardsUnder(b.fid)) subs.add(cate(s));
                    c.put("subCates", subs); c.put("subforumCount", subs.size());
                    l.add(c);
                    l.addAll(subs); // the list is flat: the app hangs each board under the one its parentId names
                }
                return ok(m("forumList", l), "");
            }
            case "page/showForum": {
                int fid = r.i("Fid", 0);
                List<Topic> l = new ArrayList<>();
                for (Topic t : d.topics) if (t.fid == fid || board(t.fid).parentId == fid) l.add(t);
                return itemsV2(sorted(l, 0), page, size);
            }
            case "page/AppHomeTopics": return itemsV2(sorted(new ArrayList<>(d.topics), r.i("Type", 0)), page, size);
            case "page/AppHomeImages": {
                List<Object> l = new ArrayList<>();
                for (HomeImage h : d.homeImages) {
                    Topic t = topic(h.tid);
                    l.add(m("aid", h.id, "id", h.id, "imageURL", baseUrl() + "/files/home-" + h.id + ".png", "poster", poster(t).userName,
                            "posterId", first(t).posterId, "tid", h.tid, "title", h.title));
                }
                return ok(m("imageList", l), "");
            }
            case "page/showTopic": return showTopic(r, page, size);
            case "topic/BookmarkTopic": {
                Topic t = topic(r.i("Tid", 0)); me(r);
                for (Bookmark b : d.bookmarks) if (b.uid == r.uid && b.tid == t.tid) throw fail("您已经收藏过该主题");
                Bookmark b = new Bookmark(); b.uid = r.uid; b.tid = t.tid; b.time = now(); d.bookmarks.add(b);
                return ok(null, "收藏成功");
            }
            case "topic/MyBookmarkTopics": {
                me(r);
                List<Object> l = new ArrayList<>();
                for (Bookmark b : marks(r.uid)) {
                    Topic t = topic(b.tid); Post last = last(t);
                    l.add(m("bookmarkTime", b.time, "fid", t.fid, "forumName", board(t.fid).name, "lastVistTme", last.postTime,
                            "poster", poster(t).userName, "posterId", first(t).posterId, "tid", t.tid, "title", t.title));
                }
                return paged(l, page, size, "topicList");
            }
            case "topic/DeleteBookmarks": {
                me(r);
                Set<String> tids = new HashSet<>(r.all("tidList"));
                int before = d.bookmarks.size();
                d.bookmarks.removeIf(b -> b.uid == r.uid && tids.contains(String.valueOf(b.tid)));
                return ok(null, "已删除" + (before - d.bookmarks.size()) + "个收藏");
            }
            case "topic/CreateTopic": {
                me(r); captcha(r.s("CaptchaResponse"));
                Board b = board(r.i("Fid", 0));
                Topic t = newTopic(b.fid, r.s("TopicTitle", ""), r.uid, r.s("TopicContent", ""));
                if (r.b("IsPoll")) {
                    List<String> opts = new ArrayList<>();
                    for (int i = 0; r.s("TopicPoll.Options[" + i + "]") != null; i++) opts.add(r.s("TopicPoll.Options[" + i + "]"));
                    t.poll = poll(r.uid, opts, r.i("TopicPoll.AllowVoteMaximum", 1), r.s("TopicPoll.Deadline", ""));
                    t.poll.showVoter = r.b("TopicPoll.EnableShowVoter"); t.poll.showResultAfterVoted = r.b("TopicPoll.ShowResultAfterVoted");
                }
                return ok(m("tid", t.tid), "发表成功");
            }
            case "topic/MyTopics": case "post/MyPosts": case "topic/MyDigests": {
                me(r);
                List<Object> l = new ArrayList<>();
                for (Topic t : userTopics(r.uid, p.equals("topic/MyTopics") ? 1 : p.equals("post/MyPosts") ? 2 : 3)) l.add(myTopic(t));
                return paged(l, page, size, p.equals("topic/MyTopics") ? "topicList" : p.equals("post/MyPosts") ? "postList" : "digestList");
            }
            case "post/CreatePost": {
                me(r); captcha(r.s("CaptchaResponse"));
                Topic t = topic(r.i("Tid", 0));
                if (t.closed) throw fail("主题已关闭");
                String msg = r.s("PostContent", "");
                if (r.b("IsQuote") && r.i("QuotePid", 0) > 0) msg = quote(post(r.i("QuotePid", 0)), msg);
                Post np = addPost(t, r.uid, msg, now());
                return ok(m("post", postV2(np), "user", posterV2(user(r.uid))), "回复成功");
            }
            case "post/EditPost": {
                me(r); captcha(r.s("CaptchaResponse"));
                Post ep = edit(r.uid, r.i("Pid", 0) > 0 ? r.i("Pid", 0) : r.i("PostId_", 0), r.s("PostTitle"), r.s("PostContent", ""));
                return ok(m("post", postV2(ep), "user", posterV2(user(r.uid))), "编辑成功");
            }
            case "post/PraisePost": case "post/DevaluePost": {
                me(r);
                Post pp = post(r.i("Pid", 0));
                boolean praise = p.equals("post/PraisePost");
                if (!(praise ? pp.praise : pp.devalue).add(r.uid)) throw fail(praise ? "您已经赞过了" : "您已经踩过了");
                return ok(praise ? m("count", 1) : null, praise ? "点赞成功" : "已踩");
            }
            case "post/VotePollOption": {
                me(r);
                Topic t = topic(r.i("Tid", 0));
                if (t.poll == null) throw fail("该主题没有投票");
                if (t.poll.deadline != null && !t.poll.deadline.isEmpty() && t.poll.deadline.compareTo(now()) < 0) throw fail("投票已结束");
                for (Option o : t.poll.options) if (o.voters.contains(r.uid)) throw fail("您已经投过票了");
                Set<Option> chosen = new LinkedHashSet<>();
                for (Map.Entry<String, List<String>> e : r.p.entrySet())
                    if (e.getKey().startsWith("PollOptions[") && e.getKey().endsWith("[PollOptionId]"))
                        for (String v : e.getValue()) chosen.add(option(t.poll, Integer.parseInt(v.trim())));
                if (chosen.isEmpty()) throw fail("请选择选项");
                if (chosen.size() > t.poll.maxChoices) throw fail("最多可选" + t.poll.maxChoices + "项");
                for (Option o : chosen) o.voters.add(r.uid);
                return ok(null, "投票成功");
            }
            case "upload/Image": {
                me(r);
                List<Object> l = new ArrayList<>();
                for (Part f : r.files) {
                    int aid = store(f); String name = uploads.get(aid);
                    l.add(m("aid", aid, "batchId", r.s("BatchId", ""), "batchNo", r.s("BatchId", ""), "contentType", f.type,
                            "databaseURL", "/files/" + name, "fileName", name, "fileType", ext(f.name).replace(".", ""),
                            "htmlCode", "<img src=\"" + baseUrl() + "/files/" + name + "\">", "isImage", f.type.startsWith("image"),
                            "index", l.size(), "originFileName", f.name, "requestURL", baseUrl() + "/files/" + name, "timestamp", now()));
                }
                if (l.isEmpty()) throw fail("请选择图片");
                return ok(l, "上传成功");
            }
            case "upload/Avatar": {
                me(r);
                if (r.files.isEmpty()) throw fail("请选择图片");
                User u = user(r.uid);
                u.avatar = "avatar-" + u.uid + "-" + (++nextId) + ext(r.files.get(0).name);
                files.put(u.avatar, r.files.get(0).data);
                return ok("/files/" + u.avatar, "头像更换成功");
            }
            case "user/GetLoginInfo": me(r); return ok(m("user", userInfoV2(user(r.uid))), "");
            case "search/AdvanceSearch": case "search/Specify": {
                captcha(r.s("CaptchaResponse"));
                List<Topic> found;
                if (p.equals("search/AdvanceSearch")) {
                    found = search(r.s("keyword", ""), r.i("SpecifyFids", 0));
                } else found = userTopics(user(r.i("Uid", 0)).uid, r.i("searchType", 1));
                List<Object> l = new ArrayList<>();
                for (Topic t : found)
                    l.add(m("forumId", t.fid, "forumName", board(t.fid).name, "replies", postsOf(t.tid).size() - 1, "tid", t.tid,
                            "topicAuthorUid", first(t).posterId, "topicAuthorUserName", poster(t).userName,
                            "topicPostTime", first(t).postTime, "topicTitle", t.title, "views", t.views));
                return paged(l, page, size, "dataList");
            }
            case "privatemessage/MyInbox": case "privatemessage/MySentBox": {
                me(r);
                boolean in = p.endsWith("MyInbox");
                List<Object> l = new ArrayList<>();
                for (Message x : box(r.uid, in)) {
                    User s = user(x.from), t = user(x.to);
                    l.add(m("pmId", x.pmId, "senderAvatar", avatar(s), "senderUid", String.valueOf(s.uid), "senderUserName", s.userName,
                            "recevierUid", t.uid, "recevierUserName", t.userName, "receiverAvatar", avatar(t), "title", x.title,
                            "folder", in ? "0" : "1", "isUnread", x.unread, "refId", 0, "sentTime", x.sentTime, "content", x.content));
                }
                return paged(l, page, size, "pmList");
            }
            case "privatemessage/SendPrivateMessage": {
                me(r);
                User to = null;
                for (User u : d.users) if (u.userName.equals(r.s("ReceiverUserName"))) to = u;
                if (to == null) throw fail("收件人不存在");
                if (r.s("Title", "").isEmpty() || r.s("Content", "").isEmpty()) throw fail("标题和内容不能为空");
                Message x = new Message(); x.pmId = ++nextId; x.from = r.uid; x.to = to.uid; x.title = r.s("Title");
                x.content = r.s("Content"); x.sentTime = now(); x.inSent = r.b("SaveToSentBox");
                d.messages.add(x);
                return ok(m("pmId", x.pmId), "发送成功");
            }
            case "privatemessage/DeletePrivateMessage": {
                me(r);
                int n = 0;
                for (String id : r.all("pmidList"))
                    for (Message x : d.messages)
                        if (String.valueOf(x.pmId).equals(id.trim())) {
                            if (x.to == r.uid && x.inInbox) { x.inInbox = false; n++; }
                            else if (x.from == r.uid && x.inSent) { x.inSent = false; n++; }
                        }
                if (n == 0) throw fail("消息不存在");
                return ok(null, "删除成功");
            }
            default: throw new Stop(404, "没有这个接口: " + p);
        }
    }

    /** A missing or unknown token gets a guest token (uid 0); a known one, expired or not, a new token for its user. */
    private Object refresh(String tok) {
        int uid = tok != null && tokens.containsKey(tok) ? tokens.get(tok) : 0;
        return ok(m("uid", uid, "token", issue(uid)), "");
    }

    private Object login(Req r) {
        captcha(r.s("captchaResponse"));
        User u = check(r.s("userName", ""), r.s("password"));
        return ok(m("uid", u.uid, "token", issue(u.uid)), "登录成功");
    }

    private String issue(int uid) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, uid); return t; }

    private Raw captchaPage(String action) {
        // Stands in for Google's reCAPTCHA v3: grecaptcha.execute resolves to a token the stand-in accepts (any non-empty one).
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>captcha</title><script>\n"
                + "window.grecaptcha={execute:function(key,opt){return Promise.resolve('standin-'+((opt&&opt.action)||'"
                + action.replaceAll("[^A-Za-z0-9]", "") + "')+'-'+Date.now());},ready:function(f){f();}};\n"
                + "</script></head><body>verification (" + action.replaceAll("[<>&\"]", "") + ")</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object showTopic(Req r, int page, int size) {
        Topic t = topic(r.i("Tid", 0));
        int poster = r.i("PosterId", 0);
        if (page == 1) t.views++;
        List<Post> all = new ArrayList<>();
        for (Post x : postsOf(t.tid)) if (poster <= 0 || x.posterId == poster) all.add(x);
        List<Object> l = new ArrayList<>(); Map<String, Object> posters = new LinkedHashMap<>();
        for (Post x : slice(all, page, size)) { l.add(postV2(x)); posters.put(String.valueOf(x.posterId), posterV2(user(x.posterId))); }
        Post f = first(t), last = last(t);
        Map<String, Object> cur = m("tid", t.tid, "fid", t.fid, "typeId", 0, "title", t.title, "posterId", f.posterId,
                "poster", user(f.posterId).userName, "postTime", f.postTime, "lastPosterId", last.posterId, "lastPoster",
                user(last.posterId).userName, "lastPostTime", last.postTime, "views", t.views, "replies", postsOf(t.tid).size() - 1,
                "identify", 0, "displayOrder", "0", "highlight", "", "digest", t.digest ? "1" : "0", "closed", t.closed,
                "attachment", "0", "openHot", false, "topicType", "0", "replyNotice", false, "enableAd", false, "disabledAd", "",
                "isPoll", t.poll != null, "icon", "", "titleAd", "");
        Object poll = null;
        if (t.poll != null) {
            int sum = 0; boolean voted = false; List<String> names = new ArrayList<>();
            for (Option o : t.poll.options) { sum += o.voters.size(); voted |= o.voters.contains(r.uid); for (int v : o.voters) names.add(user(v).userName); }
            List<Object> opts = new ArrayList<>();
            for (Option o : t.poll.options)
                opts.add(m("displayOrder", opts.size(), "optionContent", o.text, "percentage", sum == 0 ? 0.0 : (double) o.voters.size() / sum,
                        "pollId", t.poll.pollId, "pollOptionId", o.id, "tid", t.tid, "voterNames", t.poll.showVoter ? names(o.voters) : "",
                        "votesCount", o.voters.size()));
            poll = m("hasVoted", voted, "pollOptions", opts, "pollSetting", m("enableMultiple", t.poll.maxChoices > 1,
                    "enableShowVoter", t.poll.showVoter, "expiration", t.poll.deadline, "maxChoices", t.poll.maxChoices,
                    "pollId", t.poll.pollId, "showResultAfterVoted", t.poll.showResultAfterVoted, "sumVotesCount", sum, "tid", t.tid,
                    "uid", t.poll.uid, "voterNames", t.poll.showVoter ? String.join(",", names) : ""));
        }
        return env(true, m("currentTopic", cur, "postList", l, "pollInfo", poll, "pageCount", pages(all.size(), size),
                "seo", m(), "posterList", posters), "", pages(all.size(), size), all.size());
    }

    // ---- v1 ----
    private Object v1(Req r, String p) {
        Integer me = secrets.get(String.valueOf(r.h.getFirst("User-Sec")));
        r.uid = me == null ? 0 : me;
        int page = Math.max(1, r.i("pageIndex", r.i("page_index", 1))), size = Math.max(1, r.i("pageSize", r.i("page_size", 20)));
        switch (p) {
            case "user/login": {
                User u = check(r.s("username", ""), r.s("password"));
                String sec = UUID.randomUUID().toString().replace("-", "");
                secrets.put(sec, u.uid);
                return ok(m("login_expery", 30 * 24 * 3600, "secret", sec, "uid", u.uid), "登录成功");
            }
            case "user/sendRegisterEmail": {
                String email = r.s("email", "").trim();
                if (!email.contains("@")) throw fail("邮箱格式不正确");
                for (User u : d.users) if (email.equalsIgnoreCase(u.email)) throw fail("该邮箱已注册");
                String code = String.valueOf(100000 + new Random().nextInt(900000));
                regCodes.put(code, email); mail(email, "注册验证码：" + code);
                return ok(null, "验证邮件已发送");
            }
            case "user/verifyCode":
                if (!regCodes.containsKey(r.s("code", ""))) throw fail("验证码不正确");
                return ok(null, "验证成功");
            case "user/register": {
                String email = r.s("email", ""), name = r.s("username", "").trim();
                if (!email.equals(regCodes.get(r.s("verifyCode", "")))) throw fail("验证码不正确");
                if (name.isEmpty() || r.s("password", "").isEmpty()) throw fail("用户名和密码不能为空");
                for (User u : d.users) if (u.userName.equalsIgnoreCase(name)) throw fail("用户名已存在");
                User u = new User(); u.uid = d.users.get(d.users.size() - 1).uid + 1; u.userName = name; u.password = r.s("password");
                u.email = email; u.joinDate = now(); u.avatar = "avatar-" + u.uid + ".png"; files.put(u.avatar, png(u.color));
                d.users.add(u); regCodes.remove(r.s("verifyCode"));
                return ok(m("uid", u.uid), "注册成功");
            }
            case "user/findPassword": {
                for (User u : d.users)
                    if (u.email != null && u.email.equalsIgnoreCase(r.s("email", "").trim())) {
                        String code = UUID.randomUUID().toString().substring(0, 8);
                        resetCodes.put(code, u.uid); mail(u.email, "重置密码验证码：" + code);
                        return ok(null, "邮件已发送");
                    }
                throw fail("该邮箱未注册");
            }
            case "user/setNewPassword": {
                String newPassword = r.s("newpwd", "");
                if (newPassword.isEmpty() || !newPassword.equals(r.s("newpwdOK"))) throw fail("两次输入的密码不一致");
                Integer uid = resetCodes.remove(r.s("code", ""));
                if (uid == null) throw fail("验证码不正确");
                user(uid).password = newPassword;
                return ok(null, "密码已重置");
            }
            case "topic/list": case "topic/hotNew": {
                List<Topic> l = new ArrayList<>();
                int fid = r.i("fid", -1);
                for (Topic t : d.topics) if (p.equals("topic/hotNew") || t.fid == fid || board(t.fid).parentId == fid) l.add(t);
                return itemsV1(sorted(l, r.i("type", 0)), page, size, r.i("maxImageCount", 3));
            }
            case "topic/search": {
                List<Topic> l = new ArrayList<>();
                for (String fid : r.all("fid_list")) l.addAll(search(r.s("key_word", ""), Integer.parseInt(fid.trim())));
                return itemsV1(l, page, size, 3);
            }
            case "topic/favorites": {
                me(r);
                List<Object> l = new ArrayList<>();
                for (Bookmark b : marks(r.uid)) {
                    Topic t = topic(b.tid);
                    l.add(m("favtime", b.time, "author_id", first(t).posterId, "author", poster(t).userName, "fid", t.fid,
                            "reply_count", postsOf(t.tid).size() - 1, "tid", t.tid, "title", t.title, "uid", r.uid, "view_count", t.views));
                }
                return env(true, slice(l, page, size), "", pages(l.size(), size), l.size());
            }
            case "post/userPosts": {
                User u = user(r.i("uid", r.uid));
                List<Object> l = new ArrayList<>();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    Post x = posts.get(i);
                    if (x.posterId != u.uid) continue;
                    Topic t = topic(x.tid); Post last = last(t);
                    l.add(m("author", poster(t).userName, "author_id", first(t).posterId, "closed", t.closed ? 1 : 0, "fid", t.fid,
                            "last_post_time", last.postTime, "last_poster_id", last.posterId, "pid", x.pid, "read_perm", 0,
                            "reply_count", postsOf(t.tid).size() - 1, "tid", t.tid, "title", t.title, "topic_id", t.tid, "view_count", t.views));
                }
                return env(true, slice(l, page, size), "", pages(l.size(), size), l.size());
            }
            case "topic/create": {
                me(r);
                Topic t = newTopic(board(r.i("fid", 0)).fid, r.s("title", ""), r.uid, r.s("message", ""));
                if (r.i("special", 0) == 1 && r.s("poll") != null) {
                    JsonObject pj = JsonParser.parseString(r.s("poll")).getAsJsonObject();
                    List<String> opts = new ArrayList<>();
                    if (pj.has("polloptions")) for (JsonElement e : pj.getAsJsonArray("polloptions")) opts.add(e.getAsString());
                    t.poll = poll(r.uid, opts, pj.has("maxchoices") ? pj.get("maxchoices").getAsInt() : 1,
                            pj.has("expiration") ? pj.get("expiration").getAsString() : "");
                }
                return ok(m("tid", t.tid), "发表成功");
            }
            case "post/reply": {
                me(r);
                Topic t = topic(r.i("tid", 0));
                if (t.closed) throw fail("主题已关闭");
                String msg = r.s("message", "");
                if (msg.trim().isEmpty()) throw fail("请填写内容");
                int q = r.i("reply_pid", 0);
                if (r.i("type", 0) == 1 && q > 0) msg = quote(post(q), msg);
                return ok(m("pid", addPost(t, r.uid, msg, now()).pid), "回复成功");
            }
            case "post/edit": {
                me(r);
                Post x = edit(r.uid, r.i("pid", 0), r.s("title"), r.s("message", ""));
                return ok(m("pid", x.pid), "编辑成功");
            }
            case "file/upload": {
                me(r);
                Map<String, Integer> ids = new LinkedHashMap<>();
                for (Part f : r.files) {
                    int aid = store(f);
                    ids.put(ids.containsKey(f.name) ? f.name + "-" + aid : f.name, aid);
                }
                if (ids.isEmpty()) throw fail("请选择文件");
                return ok(ids, "上传成功");
            }
            default: throw new Stop(404, "没有这个接口: " + p);
        }
    }

    // ---- state helpers ----
    private void mail(String to, String body) { mail.put(to, body); System.out.println("[forum stand-in] mail to " + to + ": " + body); }
    private User check(String name, String pw) {
        for (User x : d.users) if (x.userName.equalsIgnoreCase(name) && x.password.equals(pw)) return x;
        throw fail("用户名或密码错误");
    }

    private int store(Part f) { int aid = ++nextId; uploads.put(aid, "u" + aid + ext(f.name)); files.put(uploads.get(aid), f.data); return aid; }

    /** Topics (latest first) whose title or any post contains kw, in board fid or its sub-boards (0 = all). */
    private List<Topic> search(String kw, int fid) {
        String k = kw.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) throw fail("请输入关键词");
        List<Topic> l = new ArrayList<>();
        for (Topic t : sorted(new ArrayList<>(d.topics), 2)) {
            if (fid > 0 && t.fid != fid && board(t.fid).parentId != fid) continue;
            boolean hit = t.title.toLowerCase(Locale.ROOT).contains(k);
            for (Post x : postsOf(t.tid)) hit |= x.message.toLowerCase(Locale.ROOT).contains(k);
            if (hit) l.add(t);
        }
        return l;
    }

    private void me(Req r) { if (r.uid <= 0) throw fail("请先登录"); }
    /**
     * Any response that is not blank passes, and nothing is sent to Google, whereas real reCAPTCHA
     * v3 verification rejects tokens that are unknown, reused or older than two minutes, and
     * returns a score and an action for the server to check.
     */
    private static void captcha(String c) { if (c == null || c.trim().isEmpty()) throw fail("人机验证失败，请重试"); }
    private User user(int uid) { for (User u : d.users) if (u.uid == uid) return u; throw fail("用户不存在"); }
    private User user(String name) { for (User u : d.users) if (u.userName.equals(name)) return u; throw fail("用户不存在"); }
    private Board board(int fid) { for (Board b : d.boards) if (b.fid == fid) return b; throw fail("版块不存在"); }
    private Topic topic(int tid) { for (Topic t : d.topics) if (t.tid == tid) return t; throw fail("主题不存在"); }
    private Post post(int pid) { for (Post x : posts) if (x.pid == pid) return x; throw fail("帖子不存在"); }
    private Option option(Poll p, int id) { for (Option o : p.options) if (o.id == id) return o; throw fail("选项不存在"); }
    private List<Post> postsOf(int tid) { List<Post> l = new ArrayList<>(); for (Post x : posts) if (x.tid == tid) l.add(x); return l; }
    private Post first(Topic t) { return postsOf(t.tid).get(0); }
    private Post last(Topic t) { List<Post> l = postsOf(t.tid); return l.get(l.size() - 1); }
    private User poster(Topic t) { return user(first(t).posterId); }
    private String avatar(User u) { return baseUrl() + "/files/" + u.avatar; }
    private String names(List<Integer> uids) { List<String> l = new ArrayList<>(); for (int u : uids) l.add(user(u).userName); return String.join(",", l); }
    private List<Board> boardsUnder(int parent) {
        List<Board> l = new ArrayList<>();
        for (Board b : d.boards) if (b.parentId == parent) l.add(b);
        l.sort(Comparator.comparingInt(b -> b.displayOrder));
        return l;
    }

    private Post addPost(Topic t, int uid, String message, String time) {
        Post x = new Post(); x.pid = ++nextId; x.tid = t.tid; x.posterId = uid; x.message = message; x.postTime = time;
        x.layer = postsOf(t.tid).size() + 1;
        posts.add(x);
        return x;
    }

    private Topic newTopic(int fid, String title, int uid, String message) {
        if (title.trim().isEmpty()) throw fail("请填写标题");
        if (message.trim().isEmpty()) throw fail("请填写内容");
        Topic t = new Topic(); t.fid = fid; t.title = title; t.tid = ++nextId;
        d.topics.add(t);
        addPost(t, uid, message, now());
        return t;
    }

    private Post edit(int uid, int pid, String title, String message) {
        Post x = post(pid);
        if (x.posterId != uid) throw fail("您无权编辑此帖");
        if (message.trim().isEmpty()) throw fail("请填写内容");
        x.message = message; x.lastEdit = now();
        Topic t = topic(x.tid);
        if (first(t) == x && title != null && !title.trim().isEmpty()) t.title = title;
        return x;
    }

    private Poll poll(int uid, List<String> opts, int max, String deadline) {
        if (opts.size() < 2) throw fail("请添加投票选项");
        Poll p = new Poll(); p.pollId = ++nextId; p.uid = uid; p.maxChoices = Math.max(1, max); p.deadline = deadline;
        for (String s : opts) { Option o = new Option(); o.id = ++nextId; o.text = s; p.options.add(o); }
        return p;
    }

    private String quote(Post q, String msg) {
        return "<blockquote>" + user(q.posterId).userName + ": " + q.message + "</blockquote>" + msg;
    }

    /** type: 2 newest topics, 3 most replies, 4 digests only, else latest reply first; ties go newest topic first. */
    private List<Topic> sorted(List<Topic> l, int type) {
        if (type == 4) l.removeIf(t -> !t.digest);
        l.sort((a, b) -> b.tid - a.tid);
        if (type == 2) l.sort((a, b) -> first(b).postTime.compareTo(first(a).postTime));
        else if (type == 3) l.sort((a, b) -> postsOf(b.tid).size() - postsOf(a.tid).size());
        else l.sort((a, b) -> last(b).postTime.compareTo(last(a).postTime));
        return l;
    }

    /** kind: 1 topics started by uid, 2 topics uid replied in, 3 digest topics by uid. */
    private List<Topic> userTopics(int uid, int kind) {
        List<Topic> l = new ArrayList<>();
        for (Topic t : sorted(new ArrayList<>(d.topics), 0)) {
            boolean mine = first(t).posterId == uid, replied = false;
            for (Post x : postsOf(t.tid)) replied |= x.posterId == uid && x.layer > 1;
            if (kind == 2 ? replied : kind == 3 ? mine && t.digest : mine) l.add(t);
        }
        return l;
    }

    private List<Message> box(int uid, boolean inbox) {
        List<Message> l = new ArrayList<>();
        for (Message x : d.messages) if (inbox ? x.to == uid && x.inInbox : x.from == uid && x.inSent) l.add(x);
        l.sort((a, b) -> b.sentTime.compareTo(a.sentTime));
        return l;
    }

    private List<Bookmark> marks(int uid) {
        List<Bookmark> l = new ArrayList<>();
        for (Bookmark b : d.bookmarks) if (b.uid == uid) l.add(b);
        l.sort((a, b) -> b.time.compareTo(a.time));
        return l;
    }

    // ---- bean shapes ----
    private Map<String, Object> cate(Board b) {
        int topics = 0, postsAll = 0, today = 0; Post last = null; Topic lastT = null;
        String day = now().substring(0, 10);
        for (Topic t : d.topics)
            if (t.fid == b.fid || board(t.fid).parentId == b.fid) {
                topics++;
                for (Post x : postsOf(t.tid)) {
                    postsAll++; if (x.postTime.startsWith(day)) today++;
                    if (last == null || x.postTime.compareTo(last.postTime) > 0) { last = x; lastT = t; }
                }
            }
        return m("cleanName", b.name, "description", b.description, "displayOrder", b.displayOrder, "fid", b.fid,
                "lastPoser", last == null ? "" : user(last.posterId).userName, "lastPostTime", last == null ? "" : last.postTime,
                "lastPosterId", last == null ? 0 : last.posterId, "lastTid", lastT == null ? 0 : lastT.tid,
                "lastTitle", lastT == null ? "" : lastT.title, "name", b.name, "parentId", b.parentId, "postsCountAll", postsAll,
                "postsCountToday", today, "subCates", new ArrayList<>(), "subforumCount", 0, "topicsCountAll", topics,
                "topicsCountOnly", topics, "collect", false);
    }

    private Map<String, Object> itemsV2(List<Topic> l, int page, int size) {
        List<Object> out = new ArrayList<>();
        for (Topic t : slice(l, page, size)) {
            Post f = first(t), last = last(t);
            out.add(m("isRecent", last.postTime.startsWith(now().substring(0, 10)), "tid", t.tid, "fid", t.fid, "typeId", 0,
                    "title", t.title, "posterId", f.posterId, "poster", user(f.posterId).userName, "postTime", f.postTime,
                    "lastPosterId", last.posterId, "lastPoster", user(last.posterId).userName, "lastPostTime", last.postTime,
                    "views", t.views, "replies", postsOf(t.tid).size() - 1, "identify", 0, "displayOrder", 0, "highlight", "",
                    "digest", t.digest ? "1" : "0", "closed", t.closed, "attachment", "0", "icon", "", "openHot", false, "rate", 0));
        }
        return env(true, m("topicList", out, "pageCount", pages(l.size(), size)), "", pages(l.size(), size), l.size());
    }

    private Map<String, Object> itemsV1(List<Topic> l, int page, int size, int maxImages) {
        List<Object> out = new ArrayList<>();
        for (Topic t : slice(l, page, size)) {
            Post f = first(t), last = last(t);
            List<String> imgs = new ArrayList<>();
            Matcher mi = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html(f.message));
            while (mi.find() && imgs.size() < maxImages) imgs.add(mi.group(1));
            out.add(m("author_id", f.posterId, "author", user(f.posterId).userName, "title", t.title,
                    "message", f.message.replaceAll("<[^>]*>", ""), "topic_id", t.tid, "fid", t.fid, "reply_count", postsOf(t.tid).size() - 1,
                    "praise", f.praise.size(), "view_count", t.views, "topicType", t.poll == null ? 0 : 1, "last_post_time", last.postTime,
                    "last_poster_id", last.posterId, "user_avatar_url", avatar(user(f.posterId)), "fname", board(t.fid).name,
                    "viewType", 0, "img_url", imgs));
        }
        return env(true, out, "", pages(l.size(), size), l.size());
    }

    private Map<String, Object> myTopic(Topic t) {
        Post f = first(t), last = last(t);
        return m("fid", t.fid, "forumName", board(t.fid).name, "lastPoster", user(last.posterId).userName, "lastePosterId", last.posterId,
                "lastPostTime", last.postTime, "poster", user(f.posterId).userName, "posterId", f.posterId, "postTime", f.postTime,
                "replies", postsOf(t.tid).size() - 1, "tid", t.tid, "title", t.title, "views", t.views);
    }

    private Map<String, Object> postV2(Post x) {
        Topic t = topic(x.tid);
        return m("devalueCount", x.devalue.size(), "fid", t.fid, "hasReported", false, "hotLevel", "0", "invisible", "0",
                "isAMP", false, "lastEdit", x.lastEdit, "layer", x.layer, "message", html(x.message), "pid", x.pid, "postTime", x.postTime,
                "poster", user(x.posterId).userName, "posterId", x.posterId, "praiseCount", x.praise.size(), "rateTimes", 0,
                "rateValue", 0, "tid", x.tid, "title", x.layer == 1 ? t.title : "", "useSig", "1");
    }

    /** A stored message as the forum shows it: [img]url[/img] and emoji codes ([ali1], [em50] ...) become <img> tags;
     *  a path (v1's /attachment.aspx?attachmentid=N) gets this server's address, emoji its /emoji/code.png images. */
    private String html(String msg) {
        return msg.replaceAll("\\[img\\]/(.*?)\\[/img\\]", "<img src=\"" + baseUrl() + "/$1\">")
                .replaceAll("\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\">")
                .replaceAll("\\[(ali|bb|em|mash|tuzki)(\\d+)\\]", "<img src=\"" + baseUrl() + "/emoji/$1$2.png\">");
    }

    private int postCount(int uid) { int n = 0; for (Post x : posts) if (x.posterId == uid) n++; return n; }
    private int digestCount(int uid) { int n = 0; for (Topic t : d.topics) if (t.digest && first(t).posterId == uid) n++; return n; }

    private Map<String, Object> posterV2(User u) {
        return m("avatar", avatar(u), "cashPoints", 0, "charmPoints", 0, "digestPostsCount", digestCount(u.uid), "expPoints", postCount(u.uid),
                "gender", u.gender, "groupId", u.groupId, "groupName", u.groupName, "joinDate", u.joinDate, "lastVisitTime", u.joinDate,
                "onlineState", tokens.containsValue(u.uid), "onlineTime", 0, "postsCount", postCount(u.uid), "prestigePoints", 0.0,
                "scorePoints", postCount(u.uid), "sightml", u.signature, "signatureStatus", "1", "uid", u.uid, "userName", u.userName);
    }

    private Map<String, Object> userInfoV2(User u) {
        int unread = 0;
        for (Message x : box(u.uid, true)) if (x.unread) unread++;
        Map<String, Object> m = posterV2(u);
        m.putAll(m("adminId", u.adminId, "adminIdInt", Integer.parseInt(u.adminId), "banAdDate", "", "banFidExpiry", 0, "banFids", "",
                "enableHotPost", true, "groupInt", Integer.parseInt(u.groupId), "invisible", false, "isBanPost", false,
                "isIncompletedUser", false, "isMaskAllPosts", false, "lastActivityTime", now(), "location", "", "newNoticeCount", 0,
                "newPM", unread > 0, "newPMCount", unread, "receiveMsgAndTip", true, "receivePmType", "0"));
        return m;
    }

    // ---- small utilities ----
    private static Map<String, Object> paged(List<Object> l, int page, int size, String listKey) {
        return env(true, m("pageCount", pages(l.size(), size), listKey, slice(l, page, size)), "", pages(l.size(), size), l.size());
    }
    private static <T> List<T> slice(List<T> l, int page, int size) {
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
    private static int pages(int n, int size) { return Math.max(1, (n + size - 1) / size); }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static String ext(String name) { int i = name.lastIndexOf('.'); return i < 0 ? ".jpg" : name.substring(i).toLowerCase(Locale.ROOT); }

    /** A small solid-colour PNG standing in for seeded avatars and home images. */
    private static byte[] png(String hex) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hex).getRGB();
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", o); } catch (IOException e) { throw new IllegalStateException(e); }
        return o.toByteArray();
    }
}
