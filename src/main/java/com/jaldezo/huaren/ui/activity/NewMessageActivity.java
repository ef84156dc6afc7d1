/*
 * Screen for composing and sending a message. Receiver, title and content extras from the
 * launching Intent prefill the three fields. The options-menu submit item asks for confirmation
 * and then passes the current field texts and the checkbox state to a NewMessagePresenter, which
 * has this activity as its view. A successful send shows a toast and closes the screen.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.NewMessagePresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.NewMessageView;

public class NewMessageActivity extends HuarenActivity implements NewMessageView
{

    /**
     * Mirrors the checkbox and starts as true. The listener fires only on a change, so the value
     * sent stays true if the box is never toggled, even when the layout starts it unchecked.
     */
    public boolean checked = true;
    public String receiver;
    public String title;
    public String content;
    public NewMessagePresenter presenter;
    public AppCompatEditText receiverEdit;
    public AppCompatEditText titleEdit;
    public AppCompatEditText contentEdit;
    public AppCompatCheckBox checkBox;

    @Override
    public final void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        ToastUtil.show(this.activity, "" + message);
    }

    @Override
    public final void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setToolBarTitle("写信息");
        String titleExtra = getIntent().getStringExtra("title");
        // When the title extra is exactly "举报", the toolbar title is switched to it. initData also
        // puts the same extra into the title field.
        if (!TextUtils.isEmpty(titleExtra) && titleExtra.equals("举报")) {
            activityConfig.setToolBarTitle("举报");
        }
        activityConfig.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final int getLayoutId() {
        return 2131492921;
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void onRequestFailed() {

    }

    @Override
    public final void onTokenExpired() {

    }

    @Override
    public final void onMessageSent() {
        ToastUtil.show(this.activity, "发送成功");
        finish();
    }

    @Override
    public final void getAParams() {
        super.getAParams();
        // The extras are only read here; initData later copies the non-empty ones into the fields.
        this.receiver = getIntent().getStringExtra("receiver");
        this.title = getIntent().getStringExtra("title");
        this.content = getIntent().getStringExtra("content");
    }

    @Override
    public final void initData() {
        super.initData();
        // Uses the edit fields found in initView, so initView has to have run before this method.
        // An empty or missing extra leaves its field as the layout defines it.
        if (!TextUtils.isEmpty(this.receiver)) {
            this.receiverEdit.setText(this.receiver);
        }
        if (!TextUtils.isEmpty(this.title)) {
            this.titleEdit.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.content)) {
            this.contentEdit.setText(this.content);
        }
        this.presenter = new NewMessagePresenter();
        // The presenter holds this activity as the NewMessageView it reports to, such as through
        // onMessageSent and showToast.
        this.presenter.view = this;
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                NewMessageActivity.this.checked = isChecked;
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        this.receiverEdit = (AppCompatEditText) findViewById(R.id.message_receiver);
        this.titleEdit = (AppCompatEditText) findViewById(R.id.message_title);
        this.contentEdit = (AppCompatEditText) findViewById(R.id.message_content);
        this.checkBox = (AppCompatCheckBox) findViewById(R.id.checkBox);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623942, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_submit) {
            // Sending waits for confirmation in a dialog. The field texts and the checkbox value
            // are read when the positive button is pressed, not when the menu item is tapped, and
            // the negative button closes the dialog without sending.
            new AlertDialog.Builder(this, 2131952811)
                    .setMessage("确定要发送吗")
                    .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            NewMessageActivity.this.presenter.sendMessage(NewMessageActivity.this.activity,
                                    NewMessageActivity.this.receiverEdit.getText().toString(),
                                    NewMessageActivity.this.titleEdit.getText().toString(),
                                    NewMessageActivity.this.contentEdit.getText().toString(),
                                    NewMessageActivity.this.checked);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        // True is returned for every item id, not only the submit item, so each menu selection
        // counts as handled here.
        return true;
    }
}
