/*
 * Shows one message received through intent extras and offers delete, reply and forward actions.
 * getAParams reads the extras, initView looks up the views, and initData fills the toolbar title
 * and both text fields and creates a DeleteMsgPresenter that reports back through onMessageDeleted
 * or showToast. Delete asks for confirmation first, while reply and forward each open
 * NewMessageActivity with prefilled extras.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.DeleteMsgPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.DeleteMsgView;
import com.jaldezo.huaren.widget.BaseToolBar;

public class MessageDetailActivity extends HuarenActivity implements View.OnClickListener, DeleteMsgView {

    public String sender;
    public String receiver;
    public AppCompatEditText titleEdit;
    public AppCompatEditText contentEdit;
    public String title;
    public String content;
    public int messageType;
    public TextView deleteText;
    public TextView replyText;
    public TextView forwardText;
    public int messageId;
    public BaseToolBar contentToolBar;
    public DeleteMsgPresenter deletePresenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public final int getToolbarLayoutId() {
        return 2131493070;
    }

    @Override
    public final void getAParams() {
        super.getAParams();
        // A missing "type" or "id" extra defaults to 0, and type 0 is treated as an incoming
        // message.
        messageType = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        sender = getIntent().getStringExtra("from");
        receiver = getIntent().getStringExtra("to");
        content = getIntent().getStringExtra("content");
        messageId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public final void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void initData() {
        super.initData();

        // Type 0 names the sender in the title, and any other value names the receiver; for
        // example, type 1 with "to" set to "abc" gives "发给abc的信息".
        if (messageType == 0) {
            contentToolBar.setTitle("来自" + sender + "的信息");
        } else {
            contentToolBar.setTitle("发给" + receiver + "的信息");
        }
        // Appending "" shows the text "null" when the title or content extra is missing, instead
        // of passing null to setText.
        titleEdit.setText(title + "");
        contentEdit.setText(content + "");
        deletePresenter = new DeleteMsgPresenter();
        deletePresenter.setView(this);
    }

    @Override
    public final void initListener() {
        super.initListener();
        deleteText.setOnClickListener(this);
        replyText.setOnClickListener(this);
        forwardText.setOnClickListener(this);
    }

    @Override
    public final void initView() {
        super.initView();
        titleEdit = findViewById(R.id.edit_title);
        contentEdit = findViewById(R.id.edit_content);
        contentToolBar = findViewById(R.id.tb_toolbar);
        deleteText = findViewById(R.id.tv_delete);
        replyText = findViewById(R.id.tv_reply);
        forwardText = findViewById(R.id.tv_forward);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete: {
                // The delete request is sent only from the positive button. The negative button
                // has a null listener, so it just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131952811);
                builder.setMessage("确定要删除吗")
                        .setPositiveButton("删！", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletePresenter.deleteMessage(activity, messageId);
                            }
                        })
                        .setNegativeButton("我再想想吧", null)
                        .show();


                break;
            }
            case R.id.tv_reply: {

                Intent intent = new Intent(activity, NewMessageActivity.class);
                // A reply goes to the original sender and quotes the old content after "回复：" with
                // a trailing newline; for example, content "hi" becomes "回复：hi\n".
                intent.putExtra("receiver", sender);
                intent.putExtra("content", "回复：" + content + "\n");
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            }
            case R.id.tv_forward: {
                // A forward carries the title and content but no receiver, so the receiver is left
                // to the next screen.
                Intent intent = new Intent(activity, NewMessageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("content", content);

                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final void onMessageDeleted() {
        // After a successful delete the detail screen closes, since the message it shows no longer
        // exists.
        ToastUtil.show(activity, "删除成功");
        finish();
    }

    @Override
    public final void onNetError() {
    }

    @Override
    public final void onTokenExpired() {
    }

    @Override
    public final void onRequestFailed() {
    }

    @Override
    public final void showToast(String msg) {
        ToastUtil.showOrFallback(msg, "", activity);

    }
}
