/*
 * First registration step: the user enters an email, and the submit button asks a
 * SendRegEmailPresenter to send a verification email to that address. When the presenter reports
 * success through onRegEmailSent, a toast tells the user to check the mailbox and
 * CodeVerifyActivity is started with the address.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.SendRegEmailPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.SendRegEmailView;

public class RegistActivity extends HuarenActivity implements SendRegEmailView
{
    
    public Button submitButton;
    public AppCompatEditText emailEdit;
    public SendRegEmailPresenter presenter;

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
        return 2131492914;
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
    public final void onRegEmailSent() {
        ToastUtil.show(this.activity, "请到邮箱内查看邮箱验证码");
        Intent intent = new Intent(this.activity, CodeVerifyActivity.class);
        // The email is read from the field at callback time, so text edited after pressing submit
        // is what gets passed on. This screen is not finished and stays on the back stack.
        intent.putExtra("email", this.emailEdit.getText().toString());
        startActivity(intent);
    }

    @Override
    public final void initData() {
        super.initData();
        this.presenter = new SendRegEmailPresenter();
        this.presenter.view = this;
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each click issues its own request with the field's current text, empty text
                // included.
                RegistActivity.this.presenter.sendRegEmail(RegistActivity.this.activity, RegistActivity.this.emailEdit.getText().toString());
            }
        });
    }

    @Override
    public final void initView() {
        super.initView();
        this.emailEdit = (AppCompatEditText) findViewById(R.id.regist_email);
        this.submitButton = (Button) findViewById(R.id.submit);
    }
}
