/*
 * Drives a full-screen login screen with a background video and two modes, password login and code
 * login, which toggleLoginMode switches between by clearing both fields and flipping
 * passwordLoginMode. Text watchers restyle the button through updateLoginButton on each edit. The
 * button's click checks the fields and hands them to LoginPresenter, which answers through the
 * LoginView callbacks onLoginSuccess and showToast. On start, requestNet either forwards a stored
 * session to MainActivityV2 or runs a reCAPTCHA in a WebView, whose token reaches
 * BridgeWebViewClass and is stored under login_token in PreferenceUtil. The view fields stay null
 * until initView binds them, and initListener and requestNet dereference them.
 */
package com.jaldezo.huaren.ui.activity.v2;

import adam.com.baselib.ui.BaseActivity;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.LogUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.v2.LoginBean;
import com.jaldezo.huaren.presenter.v2.LoginPresenter;
import com.jaldezo.huaren.ui.activity.ForgetPassWordActivity;
import com.jaldezo.huaren.ui.activity.RegistActivity;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.v2.LoginView;
import com.jaldezo.huaren.widget.CustomVideoView;

public class LoginV2Activity extends BaseActivity implements View.OnClickListener, LoginView {
    public CustomVideoView videoView;
    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView errorText;
    public TextView switchModeText;
    public TextView hintText;
    public TextView forgotPasswordLink;
    public RelativeLayout captchaLayout;
    public TextView registerLink;
    public ImageView skipButton;
    public ImageView passwordToggle;
    public WebView captchaWebView;
    public TextView privacyLink;
    public TextView userAgreementLink;
    /**
     * True while the password form is shown. The login click and updateLoginButton read it to
     * decide whether a password is required, and only toggleLoginMode changes it.
     */
    public boolean passwordLoginMode = false;
    /**
     * Tracks the eye toggle. The password field's input type is switched between visible and
     * masked text to match it.
     */
    public boolean passwordVisible = false;
    /**
     * Created in initData. Login results come back through this activity's LoginView methods.
     */
    public LoginPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before any content is added, so it runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
    }

    @Override
    public final void initData() {
        super.initData();
        // setView links the presenter to this activity, which implements LoginView.
        presenter = new LoginPresenter();
        presenter.setView(this);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // One click handler serves every tappable view, and onClick dispatches on the view id.
        switchModeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPasswordLink.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        privacyLink.setOnClickListener(this);
        userAgreementLink.setOnClickListener(this);
        // Both watchers re-run updateLoginButton on each edit, so the button style follows the
        // current field contents in the current mode.
        usernameInput.addTextChangedListener(new TextWatcher() {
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
        passwordInput.addTextChangedListener(new TextWatcher() {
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
        videoView = (CustomVideoView) findViewById(R.id.loginVideoView);
        usernameInput = (EditText) findViewById(R.id.usernameInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        loginButton = (Button) findViewById(R.id.loginButton);
        errorText = (TextView) findViewById(R.id.errorText);
        switchModeText = (TextView) findViewById(R.id.switchModeText);
        hintText = (TextView) findViewById(R.id.hintText);
        forgotPasswordLink = (TextView) findViewById(R.id.forgotPassword);
        captchaLayout = (RelativeLayout) findViewById(R.id.captchaLayout);
        registerLink = (TextView) findViewById(R.id.registerText);
        skipButton = (ImageView) findViewById(R.id.skipButton);
        passwordToggle = (ImageView) findViewById(R.id.passwordToggle);
        captchaWebView = (WebView) findViewById(R.id.captchaWebView);
        privacyLink = (TextView) findViewById(R.id.tvPrivacy);
        userAgreementLink = (TextView) findViewById(R.id.tvUserAgreement);
        // passwordLoginMode starts false, so this first toggle flips it to true and opens on the
        // form with the password field, captcha layout and forgot-password link shown.
        toggleLoginMode();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.switchModeText:
                toggleLoginMode();
                break;
            case R.id.loginButton:
                // The trimmed copies are used only for the emptiness checks. The untrimmed text is
                // what is sent to the presenter.
                String username = usernameInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();

                // The username is checked first, so with both fields empty only the username
                // message ("username must not be empty") shows. In code-login mode the password is
                // never required.
                if (TextUtils.isEmpty(username)) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("用户名不为空");
                } else if (passwordLoginMode && TextUtils.isEmpty(password)) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("密码不为空");
                } else {
                    // INVISIBLE rather than GONE keeps the error line's space in the layout, so
                    // the form does not shift.
                    errorText.setVisibility(View.INVISIBLE);
                    // Both fields are passed in both modes.
                    presenter.login(mContext, usernameInput.getText().toString(), passwordInput.getText().toString());
                }
                break;
            case R.id.skipButton:
                // Skipping opens the main screen and finishes this one, so Back does not return to
                // login.
                Intent intent = new Intent(mContext, MainActivityV2.class);
                startActivity(intent);
                finish();
                break;
            case R.id.forgotPassword:
                // Forgot-password and register are started on top of this screen without finishing
                // it, so Back returns here.
                Intent forgotPasswordIntent = new Intent(mContext, ForgetPassWordActivity.class);
                startActivity(forgotPasswordIntent);
                break;
            case R.id.registerText:
                Intent registerIntent = new Intent(mContext, RegistActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.passwordToggle:
                // Each tap flips passwordVisible and swaps the icon and the input type together,
                // keeping the icon and the masking in step.
                if (!passwordVisible) {
                    passwordVisible = true;
                    passwordToggle.setImageResource(R.drawable.ic_eye_open);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordVisible = false;
                    passwordToggle.setImageResource(R.drawable.ic_eye_closed);
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            // The agreement and privacy pages both open in WebViewActivity, which receives its
            // heading and address as the title and url extras.
            case R.id.tvUserAgreement: {
                Intent userAgreementIntent = new Intent(mContext, WebViewActivity.class);
                userAgreementIntent.putExtra("title", "用户协议");
                userAgreementIntent.putExtra("url", "https://m.forum.example/showtopic.html?topicid=2214468");
                startActivity(userAgreementIntent);
            }
            break;
            case R.id.tvPrivacy: {
                Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("url", "https://m.forum.example/showtopic.html?topicid=2487602");
                startActivity(privacyIntent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Resets the form and flips passwordLoginMode. For example, from password mode a tap shows the
     * code-login hint, hides the captcha layout and the forgot link, relabels the button to
     * request a code and sets the flag false. The next tap reverses each of these steps.
     */
    public final void toggleLoginMode() {
        errorText.setVisibility(View.INVISIBLE);
        usernameInput.setText("");
        passwordInput.setText("");
        // Clearing the fields above fires the watchers, which already restyled the button. Because
        // this line runs after them, the inactive drawable is the one left in place.
        loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_thein));
        if (passwordLoginMode) {
            // Switch to verification-code login
            switchModeText.setText("密码登录");
            hintText.setVisibility(View.VISIBLE);
            captchaLayout.setVisibility(View.GONE);
            loginButton.setText("获取验证码");
            forgotPasswordLink.setVisibility(View.INVISIBLE);
            passwordLoginMode = false;
        } else {
            // Switch to password login
            switchModeText.setText("免密码登录");
            hintText.setVisibility(View.INVISIBLE);
            captchaLayout.setVisibility(View.VISIBLE);
            loginButton.setText("确认");
            forgotPasswordLink.setVisibility(View.VISIBLE);
            passwordLoginMode = true;
        }
    }

    /**
     * Styling mirrors the submit checks: when passwordLoginMode is true both fields are needed,
     * otherwise the username alone.
     */
    public final void updateLoginButton() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (passwordLoginMode) {
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                // bg_corner_btn_line_dark marks the ready state and bg_corner_btn_thein the
                // not-ready state.
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_line_dark));
            } else {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_thein));

            }
        } else {
            if (TextUtils.isEmpty(username)) {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_thein));
            } else {
                loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_btn_line_dark));
            }
        }
    }

    /**
     * stopPlayback ends the video when the screen is destroyed. The null check covers a video view
     * that was never bound.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Chooses the start path from stored state. If PreferenceUtil reports a logged-in user whose
     * have_relogin flag is unset, the stored user data is cleared, a notice asks the user to log
     * in again and a captcha is requested. Once onLoginSuccess has set have_relogin, the user goes
     * straight to MainActivityV2. Without a login, a loading indicator is shown and the captcha
     * page is loaded.
     */
    @Override
    public final void requestNet() {
        super.requestNet();
        if (PreferenceUtil.getInstance().isLoggedIn()) {
            // getBoolean defaults to false, so a missing flag counts as not yet logged in again.
            if (!PreferenceUtil.getInstance().preference.getBoolean("have_relogin", false)) {
                PreferenceUtil.getInstance().clearUserData();
                // The only button has a null listener, so it just dismisses the dialog.
                // setCancelable(false) stops Back and outside taps from closing it.
                new AlertDialog.Builder(mContext)
                        .setTitle("重新登录提醒")
                        .setMessage("抱歉，由于API升级，需要重新登录APP")
                        .setCancelable(false)
                        .setPositiveButton("重新登录", null)
                        .show();
                // The return keeps the user on this screen instead of falling through to the
                // main-screen launch below.
                loadCaptcha();
                return;
            }
            startActivity(new Intent(mContext, MainActivityV2.class));
            finish();
        } else {
            // This AlertUtil.show is paired with the AlertUtil.hide in the bridge callback.
            // loadCaptcha, used on the other paths, shows no indicator.
            AlertUtil.show(mContext);
            ToastUtil.show(mContext, "正在加载验证信息");
            captchaWebView.loadUrl("https://forum.example/api/auth/AppGetCaptchaV3?actionName=Login");
            captchaWebView.getSettings().setJavaScriptEnabled(true);
            // Exposes the bridge object to page scripts under the name BridgeWebViewClass, which
            // the injected script calls.
            captchaWebView.addJavascriptInterface(new BridgeWebViewClass(), "BridgeWebViewClass");
            captchaWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Once the captcha page has loaded, this script runs grecaptcha.execute for
                    // the AppLogin action and passes the token to the bridge. If execute throws,
                    // the bridge receives an empty string instead.
                    captchaWebView.loadUrl("javascript:(function(){ try {\n" +
                            "                    grecaptcha.execute('YOUR_RECAPTCHA_SITE_KEY', { action: 'AppLogin' }).then(function (token) {\n" +
                            "                       BridgeWebViewClass.reCaptchaCallbackInAndroid(token); console.log(token);\n" +
                            "                    });\n" +
                            "                } catch (e) {\n" +
                            "                  BridgeWebViewClass.reCaptchaCallbackInAndroid('');  console.log(e);\n" +
                            "                }})()");
                }
            });
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The video is paused when the screen leaves the foreground. onResume restarts it only
        // when it is not already playing.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    public class BridgeWebViewClass {
        @JavascriptInterface
        //与js交互时用到的方法，在js里直接调用的
        public void reCaptchaCallbackInAndroid(final String response) {
            // An empty string, sent when grecaptcha.execute throws, goes through the same path and
            // is stored as login_token.
            LogUtil.d("g_response:" + response);
            // Called on the WebView's bridge thread; the dialog and toast need the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertUtil.hide();
                    ToastUtil.show(mContext, "验证完毕，请登录");
                    // The token is left in preferences. This activity does not pass it to
                    // presenter.login itself.
                    PreferenceUtil.getInstance().preference.setString("login_token", response);
                }
            });
        }
    }

    @Override
    public final void onNetError() {

    }

    @Override
    public final void showToast(String msg) {
        // Serves as the login-failure path. It shows the presenter's message, then a notice to
        // wait for security verification, and then requests a fresh token. The "" prefix turns a
        // null msg into the text null.
        ToastUtil.show(mContext, "" + msg);
        ToastUtil.show(mContext, "登录失败，请等待获取安全验证信息");
        loadCaptcha();
    }

    @Override
    public final void onTokenExpired() {

    }

    @Override
    public final void onRequestFailed() {

    }

    /**
     * Repeats the captcha steps from requestNet without the loading indicator. Each call also sets
     * a new WebViewClient in place of the previous one.
     */
    public final void loadCaptcha() {
        ToastUtil.show(mContext, "正在加载安全验证信息");
        captchaWebView.loadUrl("https://forum.example/api/auth/AppGetCaptchaV3?actionName=Login");
        captchaWebView.getSettings().setJavaScriptEnabled(true);
        captchaWebView.addJavascriptInterface(new LoginV2Activity.BridgeWebViewClass(), "BridgeWebViewClass");
        captchaWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                captchaWebView.loadUrl("javascript:(function(){ try {\n" +
                        "                    grecaptcha.execute('YOUR_RECAPTCHA_SITE_KEY', { action: 'AppLogin' }).then(function (token) {\n" +
                        "                       BridgeWebViewClass.reCaptchaCallbackInAndroid(token); console.log(token);\n" +
                        "                    });\n" +
                        "                } catch (e) {\n" +
                        "                  BridgeWebViewClass.reCaptchaCallbackInAndroid('');  console.log(e);\n" +
                        "                }})()");
            }
        });
    }

    /**
     * Stores the session as the login flag, uid and token. Setting have_relogin makes requestNet
     * skip the re-login branch whenever PreferenceUtil reports a logged-in user.
     */
    @Override
    public final void onLoginSuccess(LoginBean loginBean) {
        PreferenceUtil.getInstance().preference.setBoolean("user_login", true);
        PreferenceUtil.getInstance().preference.setInt("user_id", loginBean.getUid());
        PreferenceUtil.getInstance().preference.setString("user_tokenv2", loginBean.getToken());
        PreferenceUtil.getInstance().preference.setBoolean("have_relogin", true);
        // finish removes the login screen from the back stack, so Back from the main screen does
        // not return here.
        Intent intent = new Intent(mContext, MainActivityV2.class);
        startActivity(intent);
        finish();
    }
}
