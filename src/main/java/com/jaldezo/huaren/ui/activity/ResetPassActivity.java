/*
 * Password-reset screen: the email extra is shown in its field, and submit passes the new
 * password, its repeat and the code to a ResetPassPresenter. When onPasswordReset is called, a
 * toast is shown and the task is replaced by LoginV2Activity, which receives the email extra.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.ResetPassPresenter;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.ResetPassView;

public class ResetPassActivity extends HuarenActivity implements ResetPassView
{

    public AppCompatEditText emailEdit;
    public AppCompatEditText passwordEdit;
    public AppCompatEditText rePasswordEdit;
    public AppCompatEditText codeEdit;
    /**
     * Filled from the "email" extra in getAParams. It is displayed and forwarded to the login
     * screen but is not passed to resetPassword.
     */
    public String email;
    public Button submitButton;
    public ResetPassPresenter presenter;

    @Override
    public final void showToast(String message) {
        ToastUtil.showOrFallback(message, "", this.activity);
    }

    @Override
    public final void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setToolBarTitle("重置密码");
        activityConfig.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final int getLayoutId() {
        return 2131492893;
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
    }

    @Override
    public final void initData() {
        super.initData();
        this.presenter = new ResetPassPresenter();
        this.presenter.view = this;
        // A missing extra is displayed as the text "null" because of the string concatenation.
        this.emailEdit.setText("" + this.email);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both password texts are handed over as typed, and the two are not compared here.
                ResetPassActivity.this.presenter.resetPassword(ResetPassActivity.this.activity, ResetPassActivity.this.passwordEdit.getText().toString(), ResetPassActivity.this.rePasswordEdit.getText().toString(), ResetPassActivity.this.codeEdit.getText().toString());
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        this.emailEdit = (AppCompatEditText) findViewById(R.id.regist_email);
        this.passwordEdit = (AppCompatEditText) findViewById(R.id.regist_password);
        this.rePasswordEdit = (AppCompatEditText) findViewById(R.id.regist_re_password);
        this.codeEdit = (AppCompatEditText) findViewById(R.id.regist_code);
        this.submitButton = (Button) findViewById(R.id.submit);
    }

    @Override
    public final void onPasswordReset() {
        ToastUtil.show(this.activity, "重置密码成功");
        Intent intent = new Intent(this.activity, LoginV2Activity.class);
        // CLEAR_TASK already removes this activity from the task, and the finish call afterwards
        // ends it explicitly as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("email", this.email);
        startActivity(intent);
        finish();
    }
}
