/*
 * Runs a login screen with two modes. In password mode both fields must be filled and the button
 * reads "确认"; in code mode only the username counts and the button reads "获取验证码". Text watchers
 * call updateLoginButton on every edit to set the button background. A button press validates the
 * trimmed fields and passes the text to a LoginPresenter, which answers through the LoginView
 * callbacks. On success the secret, user id and a logged-in flag are stored before MainActivityV2
 * opens and this screen finishes, and a background video follows the activity's pause and resume.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.ui.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.LoginBean;
import com.jaldezo.huaren.presenter.LoginPresenter;
import com.jaldezo.huaren.ui.activity.v2.MainActivityV2;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.LoginView;
import com.jaldezo.huaren.widget.CustomVideoView;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {

    /**
     * Created in initData with its view field pointing back here, so login results come back
     * through onLoginSuccess and showToast.
     */
    public LoginPresenter presenter;

    public RelativeLayout codeLayout;
    public Button loginButton;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public TextView errorText;
    public TextView switchModeText;
    public TextView hintText;

    /**
     * Flipped by each tap on the eye icon, and used to choose both the icon and the password
     * field's input type.
     */
    public boolean passwordVisible = false;             // 密码是否可见
    /**
     * True means password mode. It starts false, so the single toggleLoginMode call in initView
     * flips it to true and the screen opens in password mode.
     */
    public boolean passwordLoginMode = false;

    @Override // 显示消息提示语
    public final void showToast(String msg) {
        // Appending "" turns a null message into the text "null" instead of passing null on.
        ToastUtil.show(mContext, msg + "");
    }

    // 在密码登录模式和验证码登录模式之间切换
    public final void toggleLoginMode() {
        // 清除文字提示
        errorText.setVisibility(View.INVISIBLE);
        // 清除用户名和密码
        usernameEdit.setText("");
        // Clearing the fields may fire the text watchers while passwordLoginMode still holds the old
        // mode. Because both fields end up empty, the disabled background set next matches either
        // mode.
        passwordEdit.setText("");
        // 设置为禁用状态
        loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_disabled));
        // 切换模式
        if (passwordLoginMode) {
            // This branch leaves passwordLoginMode false. Only the username is then checked, and the
            // button reads "获取验证码".
            switchModeText.setText("密码登录");
            hintText.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            loginButton.setText("获取验证码");
            forgetPasswordText.setVisibility(View.INVISIBLE);
            passwordLoginMode = false;
        } else {
            // This branch leaves passwordLoginMode true. Both fields are then checked, and the button
            // reads "确认".
            switchModeText.setText("免密码登录");
            hintText.setVisibility(View.INVISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            loginButton.setText("确认");
            forgetPasswordText.setVisibility(View.VISIBLE);
            passwordLoginMode = true;
        }
    }

    public CustomVideoView videoView;
    public ImageView passwordToggleButton;
    public TextView forgetPasswordText;
    public TextView registerText;
    public ImageView closeButton;

    /**
     * 根据用户名和密码的输入情况更新登录按钮的状态
     */
    public final void updateLoginButton() {
        // Both values are trimmed, so a field holding only spaces, such as "   ", counts as empty
        // and keeps the button disabled.
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        // Only the background changes here; the click listener stays attached, so onClick checks
        // the same conditions again before any request.
        if (passwordLoginMode) {
            // 需要用户名和密码
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_enabled));
            } else {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_disabled));
            }
        } else {
            // 只需要用户名
            if (!TextUtils.isEmpty(username)) {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_enabled));
            } else {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_disabled));
            }
        }
    }

    @Override // 登录成功
    public final void onLoginSuccess(LoginBean bean) {
        ToastUtil.show(mContext, "登录成功");
        // All three values are written before startActivity, so they are already stored when
        // MainActivityV2 is launched.
        PreferenceUtil.getInstance().preference.setString("user_sec", bean.getSecret());
        PreferenceUtil.getInstance().preference.setInt("user_id", bean.getUid());
        PreferenceUtil.getInstance().preference.setBoolean("user_login", true);
        // 跳转到 MainActivityV2
        Intent intent = new Intent(mContext, MainActivityV2.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back on the main
        // screen does not return here.
        finish();
    }

    /**
     * Network errors, expired tokens and failed requests leave the screen unchanged; showToast is
     * the only feedback path.
     */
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

    public final void initData() {
        super.initData();
        // 初始化View层与Model层对象
        presenter = new LoginPresenter();
        // The presenter reaches this activity only through this field, so it must be set before
        // any login call.
        presenter.view = this;

    }

    @Override
    public final void initListener() {
        super.initListener();
        // All five clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        switchModeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        forgetPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        closeButton.setOnClickListener(this);


        // The views are looked up in initView, so that must run before these listener calls, which
        // dereference them.
        passwordToggleButton.setOnClickListener(this);

        // 监听用户名输入框的文字变化
        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke in either field recomputes the button state from both fields.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 监听密码输入框的文字变化
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public final void initView() {
        super.initView();

        // 初始化视频
        videoView = findViewById(R.id.iv_bg);

        // 初始化editText
        usernameEdit = findViewById(R.id.username);
        passwordEdit = findViewById(R.id.password);

        loginButton = findViewById(R.id.logon_btn);
        errorText = findViewById(R.id.error_text);
        switchModeText = findViewById(R.id.tv_free_login);
        hintText = findViewById(R.id.hint_text);
        forgetPasswordText = findViewById(R.id.tv_forget_pwd);
        codeLayout = findViewById(R.id.code_layout);
        registerText = findViewById(R.id.tv_register);
        closeButton = findViewById(R.id.iv_btn_close);


        // 初始化眼睛图标
        passwordToggleButton = findViewById(R.id.toggle_password_visibility);

        // 初始化登录界面
        toggleLoginMode();

    }

    @Override
    public void onClick(View view) {
        // Ids not listed in the switch are ignored.
        int id = view.getId();
        switch (id) {


            case R.id.tv_forget_pwd: {
                Intent intent = new Intent(mContext, ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.logon_btn: {
                // The username is checked first, and the password only in password mode. For
                // example, in code mode with username "abc" and an empty password, no error shows
                // and presenter.login is called with an empty password.
                String username = usernameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("用户名不为空");
                } else if (passwordLoginMode && TextUtils.isEmpty(password)) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("密码不为空");
                } else {
                    // Any error left from an earlier attempt is hidden before the request is sent.
                    errorText.setVisibility(View.INVISIBLE);
                    // 进入下一页或处理登入操作
                    presenter.login(this, usernameEdit.getText().toString(), passwordEdit.getText().toString());
                }
                break;
            }
            case R.id.tv_register: {
                Intent intent = new Intent(mContext, RegistActivity.class);    //跳转到注册
                startActivity(intent);
                break;
            }
            case R.id.tv_free_login: {

                toggleLoginMode();
                break;
            }

            case R.id.toggle_password_visibility: {
                // Both input types keep TYPE_CLASS_TEXT and differ only in the variation: the
                // visible-password variation shows the characters, while the password variation
                // masks them.
                if (!passwordVisible) {
                    passwordVisible = true;
                    passwordToggleButton.setImageResource(R.drawable.password_on);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordVisible = false;
                    passwordToggleButton.setImageResource(R.drawable.password_off);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            }

            // Closing skips login entirely and opens the main screen without writing any
            // preferences.
            case R.id.iv_btn_close: {
                // 进入首页
                Intent intent = new Intent(mContext, MainActivityV2.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, which is why this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // 如果已经登录, 直接跳转
        if(PreferenceUtil.getInstance().isLoggedIn()) {
            // When a stored login is found, the screen opens MainActivityV2 at once and closes
            // itself.
            Intent intent = new Intent(mContext, MainActivityV2.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public final void onDestroy() {
        // The null check covers the case where videoView was never assigned because initView did
        // not run.
        super.onDestroy();
        // 释放视频播放器资源
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 暂停视频播放
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        // Start is called only when the video is not already playing, so resuming does not restart
        // playback that is still running.
        super.onResume();
        // 恢复视频播放
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }


}
