/*
 * Screen where the user types the code sent to their email. The address comes from the "email"
 * extra and is shown in a field. The button sends only the typed code through
 * RegCodeVerifyPresenter. When the code is accepted, it opens RegistFinalActivity with the email
 * and the code. initData writes into emailEt, so initView must run before initData.
 */
package com.jaldezo.huaren.ui.activity;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.presenter.RegCodeVerifyPresenter;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.RegCodeVerifyView;

/**
 * 验证码提交
 */
public class CodeVerifyActivity extends HuarenActivity implements RegCodeVerifyView{


    public AppCompatEditText emailEt,codeEt;
    public Button verifyBtn;
    public String email;
    public RegCodeVerifyPresenter presenter;

    @Override
    public void showToast(String msg) {
        // Passes an empty fallback text, unlike the forgotten-password screen.
        ToastUtil.showOrFallback(msg,"",activity);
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
        return R.layout.activity_verify_code;
    }

    @Override
    public void configToolbar(ActivityConfig config) {
        config.setToolBarTitle("验证邮箱");
        config.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void getAParams() {
        super.getAParams();
        Intent i = getIntent();
        // Null when the starting intent has no "email" extra.
        email = i.getStringExtra("email");
    }

    @Override
    public void initData() {
        super.initData();
        presenter= new RegCodeVerifyPresenter();
        presenter.setView(this);
        // String concatenation turns a null email into the visible text "null" instead of
        // throwing.
        emailEt.setText(""+email);
    }

    @Override
    public void initListener() {
        super.initListener();
        verifyBtn.setOnClickListener(v -> {
            // The code is read when the button is tapped; the email is not sent with it.
            presenter.verifyCode(activity,codeEt.getText().toString());
        });
    }

    @Override
    public void initView() {
        super.initView();
        emailEt = findViewById(R.id.et_email);
        codeEt = findViewById(R.id.et_verify_code);
        verifyBtn = findViewById(R.id.btn_verify);
    }

    @Override
    public void onCodeVerified() {
        ToastUtil.show(activity,"验证成功");
        Intent i = new Intent(activity, RegistFinalActivity.class);
        // Both extras are read from the fields at success time, so an edited email field forwards
        // the edited text.
        i.putExtra("email",emailEt.getText().toString());
        i.putExtra("code",codeEt.getText().toString());
        startActivity(i);
    }
}
