/*
 * getAParams turns the v2 extras into the inherited composer fields. initData builds the three
 * presenters and swaps in a fileUploadPresenter that forwards to the v2 upload, and requestNet
 * loads a captcha page whose token lands in preferences. submitPost chooses edit, reply or new
 * topic from isEdit and postId. onUploaded replaces attachmentIds with the uploaded URLs and
 * submits again, and the three completion callbacks forward to the parent's handlers.
 */
package com.jaldezo.huaren.ui.activity.v2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldezo.huaren.bean.v2.PostBean;
import com.jaldezo.huaren.presenter.FileUploadPresenter;
import com.jaldezo.huaren.presenter.v2.CreatePostPresenter;
import com.jaldezo.huaren.presenter.v2.CreateTopicPresenter;
import com.jaldezo.huaren.presenter.v2.UploadPresenter;
import com.jaldezo.huaren.ui.activity.NewPostActivity;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.v2.CreatePostView;
import com.jaldezo.huaren.view.v2.CreateTopicView;
import com.jaldezo.huaren.view.v2.UploadView;

import java.util.ArrayList;
import java.util.List;

/**
 * NewPostActivity's composer for the v2 API: new topics (fid, isCreate, postType), replies to a
 * topic (tid, posterName), replies and quotes of a post (post, isQuoto) and post edits (isEdit).
 */
public class NewPostActivityV2 extends NewPostActivity implements CreateTopicView, CreatePostView, UploadView {
    public PostBean post;
    public boolean isEdit;
    public CreateTopicPresenter createTopicPresenter;
    public CreatePostPresenter createPostPresenter;
    public UploadPresenter uploadPresenter;
    public WebView captchaWebView;

    @Override
    public void getAParams() {
        super.getAParams();
        // The v2 extras are mapped onto the composer's own fields, which choose its mode.
        post = (PostBean) getIntent().getSerializableExtra("post");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        topicTitle = getIntent().getStringExtra("title");
        int tid = getIntent().getIntExtra("tid", 0);
        // The post extra wins over tid. With neither, postId keeps the parent's value, and
        // submitPost treats an empty one as a new topic.
        if (post != null) {
            postId = "" + post.getTid();
            posterName = post.getPoster();
            if (isEdit) {
                replyPid = post.getPid();
                // Layer 1 maps to editPosition 0, and any other layer to -1.
                editPosition = post.getLayer() == 1 ? 0 : -1;
                topicContent = post.getMessage();
            } else {
                replyid = "" + post.getPid();
                // isReply is true only for a quote; submitPost then passes the pid as the reply
                // target.
                isReply = getIntent().getBooleanExtra("isQuoto", false);
            }
        } else if (tid > 0) {
            postId = "" + tid;
            posterName = getIntent().getStringExtra("posterName");
        }
    }

    @Override
    public void initData() {
        super.initData();
        createTopicPresenter = new CreateTopicPresenter();
        createTopicPresenter.setView(this);
        createPostPresenter = new CreatePostPresenter();
        createPostPresenter.setView(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);
        // The composer's compressed images go to the v2 upload instead of the v1 one.
        fileUploadPresenter = new FileUploadPresenter() {
            @Override
            public void uploadFiles(Context context, List files, int fid) {
                // An empty postId sends -1, and the raw file list is copied into a new ArrayList.
                uploadPresenter.upload(context, TextUtils.isEmpty(postId) ? -1 : Integer.parseInt(postId), new ArrayList(files));
            }
        };
    }

    /** The captcha page's token is what CreateTopic / CreatePost / EditPost send as "create_post_token". */
    @Override
    public void requestNet() {
        super.requestNet();
        // The WebView is never added to a layout; it only loads the captcha page and runs its
        // script.
        captchaWebView = new WebView(activity);
        captchaWebView.getSettings().setJavaScriptEnabled(true);
        // This name must match the BridgeWebViewClass object that the injected script calls.
        captchaWebView.addJavascriptInterface(new BridgeWebViewClass(), "BridgeWebViewClass");
        captchaWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load: the script asks for a token and passes it back
                // through the bridge.
                view.loadUrl("javascript:grecaptcha.execute('YOUR_RECAPTCHA_SITE_KEY', { action: 'AppCreatePost' })"
                        + ".then(function (token) { BridgeWebViewClass.reCaptchaCallbackInAndroid(token); })");
            }
        });
        captchaWebView.loadUrl("https://forum.example/api/auth/AppGetCaptchaV3?actionName=CreatePost");
    }

    public class BridgeWebViewClass {
        @JavascriptInterface
        public void reCaptchaCallbackInAndroid(String response) {
            // Called on a WebView background thread, not the main thread; each new token
            // overwrites the stored one.
            PreferenceUtil.getInstance().preference.setString("create_post_token", response);
        }
    }

    @Override
    public void submitPost() {
        String text = contentEditText.getText().toString();
        // For postType 1 the text is replaced by conditionMessage's result, and a null result
        // aborts the submit.
        if (postType == 1 && (text = conditionMessage(text)) == null) {
            return;
        }
        StringBuilder builder = new StringBuilder(text);
        // Each uploaded image is appended as its own line: "hi" with u1 and u2 gives
        // hi\n[img]u1[/img]\n[img]u2[/img].
        for (Object url : attachmentIds) {
            builder.append("\n[img]").append(url).append("[/img]");
        }
        String message = tailMessage(builder.toString());
        // Edit comes first, then a reply when postId is set, and otherwise a new topic. The edit
        // branch needs the post extra, since post is dereferenced there.
        if (isEdit) {
            createPostPresenter.editPost(activity, post.getTid(), forumId, post.getPid(), titleEditText.getText().toString(), message, post.getPid());
        } else if (!TextUtils.isEmpty(postId)) {
            int pid = post == null ? 0 : post.getPid();
            // A quote of pid 55 passes reply pid 55 and false. A reply under post 55 without
            // quoting passes 0 and true, and a reply to the topic alone passes 0 and false. A
            // non-numeric postId makes parseInt throw.
            createPostPresenter.createPost(activity, Integer.parseInt(postId), forumId, isReply ? pid : 0, message, !isReply && pid > 0, pid, pid);
        } else {
            String deadline = expirationDateText.getText().toString();
            // postType 2 turns on the boolean argument. The option count is the list size with
            // multi-select and 1 otherwise, and the placeholder 点击选择 means no deadline, so "" is
            // sent.
            createTopicPresenter.createTopic(activity, forumId, titleEditText.getText().toString(), message, postType == 2,
                    isMultiSelect ? optionString.size() : 1, optionString, "点击选择".equals(deadline) ? "" : deadline);
        }
    }

    @Override
    public void onUploaded(List<String> urls) {
        // Clearing first stops a second upload from doubling the list before submitPost reads it
        // again.
        attachmentIds.clear();
        attachmentIds.addAll(urls);
        submitPost();
    }

    @Override
    public void onTopicCreated(String msg) {
        onThreadCreated();
    }

    @Override
    public void onPostCreated() {
        onReplySent();
    }

    @Override
    public void onPostUpdated() {
        onPostEdited();
    }
}
