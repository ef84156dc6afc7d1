/*
 * Screen that sends a password-reset email for the address the user types, through
 * SendFindPassPresenter. When the presenter reports success, it opens ResetPassActivity and passes
 * that address as the "email" extra. The presenter is created in initData, so it exists before any
 * button tap.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.SendFindPassPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.SendFindPassEmailView;

/**
 * 忘记密码
 */

public class ForgetPassWordActivity extends HuarenActivity implements SendFindPassEmailView {

    public AppCompatEditText emailEt;
    public Button sendBtn;

    public SendFindPassPresenter presenter;

    @Override
    public void showToast(String msg) {
        // Gives "出错了" as the fallback text for an empty message.
        ToastUtil.showOrFallback(msg,"出错了",activity);
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onNetError() {

    }


    @Override
    public void onTokenExpired() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    public void configToolbar(ActivityConfig config) {
        config.setDisplayHomeAsUpEnabled(true);
        config.setToolBarTitle("验证邮箱");
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new SendFindPassPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        sendBtn.setOnClickListener(v->{

            // The raw field text is sent as typed; no format check is made here.
            presenter.sendFindPassEmail(activity,emailEt.getText().toString());

        });
    }

    @Override
    public void initView() {
        super.initView();
        emailEt = findViewById(R.id.et_email);
        sendBtn = findViewById(R.id.btn_verify);
    }

    @Override
    public void onFindPassEmailSent() {
        ToastUtil.show(activity,"验证码已发送到邮箱");
        Intent i = new Intent(activity,ResetPassActivity.class);
        // The field is read again at success time, not at click time.
        i.putExtra("email",emailEt.getText().toString());
        startActivity(i);
    }
}
