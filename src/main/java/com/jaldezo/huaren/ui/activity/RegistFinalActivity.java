/*
 * Final registration step: takes the email and code from the launching Intent, shows them in their
 * fields and collects a nickname and password. Submit passes the nickname, the password, the email
 * field's text and the code extra to a RegistPresenter. On success the task is cleared and
 * LoginV2Activity is started with the email.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.RegistPresenter;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.RegistView;

public class RegistFinalActivity extends HuarenActivity implements RegistView
{

    public Button submitButton;
    public AppCompatEditText emailEdit;
    public AppCompatEditText codeEdit;
    public AppCompatEditText passwordEdit;
    public AppCompatEditText nicknameEdit;
    public RegistPresenter presenter;
    /**
     * Email and code come from Intent extras in getAParams and are null if the launcher did not
     * supply them.
     */
    public String email;
    public String code;

    @Override
    public final void onRegisterSuccess() {
        ToastUtil.show(this.activity, "注册成功");
        Intent intent = new Intent(this.activity, LoginV2Activity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so no finish call is needed and Back from the login screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The email extra is passed here, not emailEdit's text, so an address edited on this
        // screen does not reach the login screen.
        intent.putExtra("email", this.email);
        startActivity(intent);
    }

    @Override
    public final void showToast(String message) {
        ToastUtil.showOrFallback(message, "", this.activity);
    }

    @Override
    public final void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setDisplayHomeAsUpEnabled(true);
        activityConfig.setToolBarTitle("注册");
    }

    @Override
    public final int getLayoutId() {
        return 2131492892;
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
    public final void getAParams() {
        super.getAParams();
        this.email = getIntent().getStringExtra("email");
        this.code = getIntent().getStringExtra("code");
    }

    @Override
    public final void initData() {
        super.initData();
        this.presenter = new RegistPresenter();
        this.presenter.view = this;
        // Because of the "" + concatenation, a missing extra shows up as the text "null" rather
        // than as an empty field.
        this.emailEdit.setText("" + this.email);
        this.codeEdit.setText("" + this.code);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The code argument is the code extra, not codeEdit's text, so edits to the
                // displayed code are not sent. The email, by contrast, is read from emailEdit.
                RegistFinalActivity.this.presenter.regist(RegistFinalActivity.this.activity, RegistFinalActivity.this.nicknameEdit.getText().toString(), RegistFinalActivity.this.passwordEdit.getText().toString(), RegistFinalActivity.this.emailEdit.getText().toString(), RegistFinalActivity.this.code);
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        this.emailEdit = (AppCompatEditText) findViewById(R.id.regist_email);
        this.codeEdit = (AppCompatEditText) findViewById(R.id.regist_code);
        this.submitButton = (Button) findViewById(R.id.submit);
        this.nicknameEdit = (AppCompatEditText) findViewById(R.id.regist_nickname);
        this.passwordEdit = (AppCompatEditText) findViewById(R.id.regist_password);
    }
}
