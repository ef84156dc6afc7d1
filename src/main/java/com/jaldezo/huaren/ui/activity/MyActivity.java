/*
 * Builds the signed-in user's profile screen and sends each tap to the matching screen or action.
 * It leaves at once for the login screen when no user is logged in. Profile data flows from
 * UserInfoPresenter into showUserInfo, which fills the header and caches the avatar URL and user
 * name in preferences. The avatar dialog reads that cached URL again. Changing the avatar runs
 * permission check, then Matisse pick or capture with a square UCrop, then onActivityResult, then
 * UploadAvatarPresenter, then onAvatarUploaded. onAvatarUploaded stores the new URL, reloads the
 * image and broadcasts the change over EventBus.
 */
package com.jaldezo.huaren.ui.activity;

import adam.com.baselib.util.LogUtil;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaldezo.huaren.R;
import com.jaldezo.huaren.bean.EventMsg;
import com.jaldezo.huaren.bean.v2.UserInfoWrapper;
import com.jaldezo.huaren.presenter.UploadAvatarPresenter;
import com.jaldezo.huaren.presenter.UserInfoPresenter;
import com.jaldezo.huaren.ui.activity.v2.CollectListActivity;
import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.ui.config.ActivityConfig;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.view.GetPmView;
import com.jaldezo.huaren.view.UploadAvatarView;
import com.jaldezo.huaren.view.UserinfoView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyActivity extends HuarenActivity implements UserinfoView, View.OnClickListener, UploadAvatarView, GetPmView {
    /**
     * Passed to Matisse.forResult and checked again in onActivityResult, so both places must use
     * this same value for the upload to start.
     */
    public final int pickRequestCode = 0x01;
    public ImageView avatarView;
    public TextView nameView;
    public TextView groupInfoView;
    public LinearLayout newMessageLayout;
    public LinearLayout inboxLayout, outboxLayout, myTopicLayout, myPostLayout;
    public LinearLayout collectLayout, settingLayout, logoutLayout,digestTopicLayout;

    public UserInfoPresenter userInfoPresenter;
    public UploadAvatarPresenter uploadAvatarPresenter;

    /**
     * All three must be granted before the picker opens, because it both reads or writes images
     * and can capture with the camera.
     */
    public static final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * EasyPermissions calls this once every permission asked for under request code 2 is granted,
     * which is the code the avatar dialog uses. The picker is not reopened here, so the toast asks
     * the user to tap again.
     */
    @AfterPermissionGranted(2)
    private void methodRequiresTwoPermission() {
        if (EasyPermissions.hasPermissions(this.activity, permissions)) {
            ToastUtil.show(activity, "请再次点击操作");
        } else {
            EasyPermissions.requestPermissions(this, activity.getResources().getString(R.string.rationale_ask_again), 2, permissions);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showOrFallback(msg, "", activity);
    }

    @Override
    public void configToolbar(ActivityConfig activityConfig) {
        activityConfig.setDisplayHomeAsUpEnabled(true);
        activityConfig.setToolBarTitle("我的");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_v2;
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the last cached user name straight away, before the network refresh in
        // showUserInfo replaces it. It needs initView to have run first, because nameView is only
        // assigned there.
        nameView.setText(PreferenceUtil.getInstance().preference.getString("username", ""));
        userInfoPresenter = new UserInfoPresenter();
        // Both presenters report back through their view field, so it must be set before
        // requestNet or a menu refresh starts a load.
        userInfoPresenter.view = this;

        uploadAvatarPresenter = new UploadAvatarPresenter();
        uploadAvatarPresenter.view = this;



    }

    @Override
    public void initListener() {
        super.initListener();
        // The remaining rows get this same listener in initView, so all taps end up in the single
        // onClick switch.
        avatarView.setOnClickListener(this);
        newMessageLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        avatarView = (ImageView) findViewById(R.id.img_my_user_avatar);
        nameView = (TextView) findViewById(R.id.txt_my_user_name);
        groupInfoView = (TextView) findViewById(R.id.txt_my_group);

        newMessageLayout = (LinearLayout) findViewById(R.id.layout_new_message);
        inboxLayout = (LinearLayout) findViewById(R.id.layout_message_0);
        outboxLayout = (LinearLayout) findViewById(R.id.layout_message_1);
        myTopicLayout = (LinearLayout) findViewById(R.id.layout_my_topic);
        myPostLayout = (LinearLayout) findViewById(R.id.layout_my_post);
        collectLayout = (LinearLayout) findViewById(R.id.layout_collection);
        settingLayout = (LinearLayout) findViewById(R.id.layout_setting);
        logoutLayout = (LinearLayout) findViewById(R.id.layout_logout);
        digestTopicLayout = findViewById(R.id.layout_digests);

        inboxLayout.setOnClickListener(this);
        outboxLayout.setOnClickListener(this);
        myTopicLayout.setOnClickListener(this);
        myPostLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        digestTopicLayout.setOnClickListener(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns a code other than RESULT_OK and is ignored, so
        // nothing is uploaded.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            LogUtil.e("选择，");
            List<Uri> mSelected = Matisse.obtainResult(data);
            // maxSelectable(1) in the picker request means the first Uri is the only one expected.
            Uri uri = mSelected.get(0);
            File file = new File(uri.getPath());
            uploadAvatarPresenter.uploadAvatar(activity, file);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_my_user_avatar:
                new AlertDialog.Builder(this, R.style.AlertDialogCustom).setMessage("选择操作").setPositiveButton("更换头像", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without all permissions, this asks for them under request code 2 and
                        // stops. The picker only opens on a later tap, once hasPermissions passes.
                        if (!EasyPermissions.hasPermissions(activity, permissions)) {
                            EasyPermissions.requestPermissions(MyActivity.this, activity.getResources().getString(R.string.rationale_ask_again), 2, permissions);
                        } else {

                            Date date = new Date();
                            // Uses the external storage root plus huaren/avatar only while storage
                            // is mounted. It falls back to null if the folder cannot be created.
                            String currentPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/huaren/avatar" : null;
                            if (currentPath != null) {
                                File file = new File(currentPath);
                                if (!file.exists()) {
                                    boolean res = file.mkdirs();
                                    if (!res) currentPath = null;
                                }
                            }
                            String path = currentPath + "/";
                            // Putting the current time in milliseconds into the name
                            // (adam_<millis>.jpg) gives each crop its own file, so earlier crops
                            // are not overwritten.
                            String fileName = "adam_" + date.getTime() + ".jpg";
                            File file = new File(path, fileName);
                            Uri uri = Uri.fromFile(file);
                            LogUtil.e("地址：" + uri.getPath());

                            UCrop.Options options = new UCrop.Options();
                            Bundle bundle = options.getOptionBundle();
                            // An X and Y ratio of 1 each locks the crop to a square.
                            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);
                            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);
                            //设置图片的可操作手势
                            bundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 1, 1});

                            bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(activity, com.zhihu.matisse.R.color.zhihu_primary));
                            bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(activity, com.zhihu.matisse.R.color.zhihu_primary_dark));

                            // Images only and a single selection, with capture through the app's
                            // file provider. The chosen image is cropped into uri with the options
                            // above, in portrait, and the result returns under pickRequestCode.
                            Matisse.from(MyActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .capture(true)
                                    .maxSelectable(1)
                                    .crop(true)
                                    .cropOptions(options)
                                    .cropUri(uri)
                                    .captureStrategy(new CaptureStrategy(true, "com.jaldezo.huaren.fileprovider"))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .imageEngine(new GlideEngine())
                                    .forResult(pickRequestCode);


                        }
                    }
                }).setNegativeButton("查看大图", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, ImageViewerActivity.class);
                        // Starts from the avatar URL cached by showUserInfo or onAvatarUploaded.
                        // The first of "small" or "medium" found is swapped for "large", so
                        // ".../small/a.jpg" becomes ".../large/a.jpg". An empty cache passes "" to
                        // the viewer.
                        String imgUrl = PreferenceUtil.getInstance().preference.getString("user_avatar", "");
                        if (imgUrl.contains("small")) {
                            imgUrl = imgUrl.replace("small", "large");
                        } else if (imgUrl.contains("medium")) {
                            imgUrl = imgUrl.replace("medium", "large");
                        }
                        intent.putExtra("url", imgUrl);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.layout_new_message:
                Intent intent = new Intent(activity, NewMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_message_0:
                // The message list tells inbox from outbox by the "type" extra: 0 here and 1
                // below.
                intent = new Intent(activity, MessageListActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.layout_message_1:
                intent = new Intent(activity, MessageListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.layout_my_topic://我的主题
                // MyTopicListActivity takes type 1 for topics, 2 for posts and 3 for digests, and
                // passes the type on to its presenter.
                intent = new Intent(activity, MyTopicListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.layout_my_post://我的帖子
                intent = new Intent(activity, MyTopicListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.layout_digests:
                intent = new Intent(activity, MyTopicListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.layout_collection:
                intent = new Intent(activity, CollectListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_setting: // 设置
                intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_logout://登出
                new AlertDialog.Builder(this, R.style.AlertDialogCustom).setMessage("确定要登出吗").setPositiveButton("登出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User data is cleared before the login screen opens. finish() takes this
                        // screen off the back stack, so Back cannot return to a logged-out
                        // profile.
                        PreferenceUtil.getInstance().clearUserData();
                        startActivity(new Intent(activity, LoginV2Activity.class));
                        finish();
                    }
                }).setNegativeButton("取消", null).show();
                break;


            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("我的");
        // The lifecycle still carries on through super.onCreate, so finish() only ends the screen
        // after setup. The toast tells the user why it closed.
        boolean isLogin = PreferenceUtil.getInstance().isLoggedIn();
        if (!isLogin) {
            ToastUtil.show(activity, "请先登录");
            startActivity(new Intent(activity, LoginV2Activity.class));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the refresh item reloads. Returning true for every item marks all of them as
        // handled here.
        if (item.getItemId() == R.id.action_refresh) {
            userInfoPresenter.loadUserInfo(activity);
        }

        return true;
    }

    @Override
    public void requestNet() {
        super.requestNet();
        // Pulls fresh user info on every network request. The result comes back through
        // showUserInfo.
        userInfoPresenter.loadUserInfo(activity);

    }

    @Override
    public void showUserInfo(UserInfoWrapper wrapper) {

        // Builds the text block under the name: the group ID and read-permission value on one
        // line, post and digest counts on the next, then the join date.
        String info = "用户组：";
        info += wrapper.getUser().getGroupId() + "  ";
        info += "阅读权限：" + wrapper.getUser().getAdminId() + "\n\n";
        info += "帖子:" + wrapper.getUser().getPostsCount() + "精华:" + wrapper.getUser().getDigestPostsCount() + "\n\n";
        info += "注册时间：" + wrapper.getUser().getJoinDate();

        // Caches the avatar and name for the next initData and for the enlarge action in the
        // avatar dialog. Appending "" turns a null avatar into the text "null".
        PreferenceUtil.getInstance().preference.setString("user_avatar", wrapper.getUser().getAvatar() + "");
        PreferenceUtil.getInstance().preference.setString("username", wrapper.getUser().getUserName());
        nameView.setText(wrapper.getUser().getUserName());


        // The "80x80,q50" part of the URL is replaced with "0x0". The ?ver= timestamp makes each
        // URL unique, so Glide's cache cannot serve an old picture after a change.
        Glide.with(activity).load(wrapper.getUser().getAvatar().replace("80x80,q50", "0x0") + "?ver=" + System.currentTimeMillis()).apply(RequestOptions.circleCropTransform()).into(avatarView);

        groupInfoView.setText(info);


    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onAvatarUploaded(Object object) {
        // The stored avatar URL is a fixed prefix followed by the upload result's text form. It is
        // read back right away for display and for the event below.
        PreferenceUtil.getInstance().preference.setString("user_avatar", "https://images.example/0x0" + object.toString());
        Glide.with(activity).load(PreferenceUtil.getInstance().preference.getString("user_avatar", "") + "?ver=" + System.currentTimeMillis()).apply(new RequestOptions().circleCrop()).into(avatarView);

        // Other EventBus subscribers get the new avatar URL tagged MSG_CHANGE_AVATAR, so screens
        // outside this one can refresh their image.
        EventBus.getDefault().post(EventMsg.getInstance(PreferenceUtil.getInstance().preference.getString("user_avatar", ""), EventMsg.MSG_CHANGE_AVATAR));
        ToastUtil.show(activity, "头像更换成功");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the @AfterPermissionGranted(2)
        // method after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
