/*
 * Settings screen: it builds its entries from a preference XML resource and mirrors each stored
 * value between those widgets and PreferenceUtil. onCreatePreferences reads every key from
 * PreferenceUtil, sets the matching widget, and registers this fragment as its change or click
 * listener. onPreferenceChange writes the new value back under the same key, and most branches
 * tell the user a restart is needed. onPreferenceClick handles the action entries: rating,
 * sharing, the licenses dialog and logging out.
 */
package com.jaldezo.huaren.ui.fragment;

import adam.com.baselib.util.PackageUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.jaldezo.huaren.ui.activity.v2.LoginV2Activity;
import com.jaldezo.huaren.util.NightModeUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.util.ToastUtil;
import com.jaldezo.huaren.widget.LicenseFragment;

public class SettingFragment extends PreferenceFragmentCompat implements
        Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {

    public Preference checkUpdatePref;
    public ListPreference fontSizePref;
    public CheckBoxPreference nightModePref, listImagePref, avatarPref, adPref;
    public SwitchPreferenceCompat postTailPref;
    public EditTextPreference manageTailPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Each findPreference call below expects its key to exist in this resource, since the
        // results are used without a null check.
        setPreferencesFromResource(2132082693, rootKey);

        //检查更新
        checkUpdatePref = findPreference("check_update");
        StringBuilder versionName = new StringBuilder("当前版本：").append(PackageUtil.getVersionName(getContext()));
        checkUpdatePref.setSummary(versionName);
        checkUpdatePref.setOnPreferenceClickListener(this);

        //夜间模式
        nightModePref = (CheckBoxPreference) findPreference("now_ui_mode");
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
        // Defaults here must match every other reader of these keys. The list and topic screens also
        // read "open_ad" with a default of true.
        boolean isNight = preferenceUtil.preference.getBoolean("now_ui_mode", false);
        // The widget is set from PreferenceUtil so it shows the value the rest of the app reads.
        if (isNight) {
            nightModePref.setChecked(true);
        } else {
            nightModePref.setChecked(false);
        }
        nightModePref.setOnPreferenceChangeListener(this);

        //字体大小
        fontSizePref = findPreference("font_size");
        Integer fontSize = PreferenceUtil.getInstance().preference.getInt("font_size", 1);
        // ListPreference values are strings, so a stored 1 becomes "1"; onPreferenceChange parses
        // the chosen string back to an int.
        fontSizePref.setValue("" + fontSize);
        fontSizePref.setOnPreferenceChangeListener(this);

        //显示列表图片
        listImagePref = (CheckBoxPreference) findPreference("list_image_show");
        Boolean isShownListImage = PreferenceUtil.getInstance().preference.getBoolean("list_image_show", true);
        listImagePref.setChecked(isShownListImage);
        listImagePref.setOnPreferenceChangeListener(this);

        //显示列表头像
        avatarPref = (CheckBoxPreference) findPreference("list_show_avatar");
        Boolean isShownAvatars = PreferenceUtil.getInstance().preference.getBoolean("list_show_avatar", true);
        avatarPref.setChecked(isShownAvatars);
        avatarPref.setOnPreferenceChangeListener(this);

        //帖子尾巴
        postTailPref = (SwitchPreferenceCompat) findPreference("post_tail");
        Boolean isShownTail = PreferenceUtil.getInstance().preference.getBoolean("post_tail", true);
        postTailPref.setChecked(isShownTail);
        postTailPref.setOnPreferenceChangeListener(this);

        //自定义帖子尾巴
        manageTailPref = (EditTextPreference) findPreference("manage_tail");
        // Used as the tail text when none has been saved.
        String manageTail = PreferenceUtil.getInstance().preference.getString("manage_tail", "-- 发自华人+客户端");
        manageTailPref.setText(manageTail);
        manageTailPref.setOnPreferenceChangeListener(this);

        Preference checkVersion = findPreference("check_update");
        checkVersion.setOnPreferenceClickListener(this);
        Preference rateApp = findPreference("rate_app");
        rateApp.setOnPreferenceClickListener(this);
        Preference shareApp = findPreference("share_app");
        shareApp.setOnPreferenceClickListener(this);
        Preference openSource = findPreference("open_source_licenses");
        openSource.setOnPreferenceClickListener(this);
        // Each action entry needs only a click listener; its branch in onPreferenceClick is chosen
        // by key.
        Preference loginOut = findPreference("login_out");
        loginOut.setOnPreferenceClickListener(this);

        //是否开启广告
        adPref = (CheckBoxPreference) findPreference("open_ad");
        Boolean isOpenAd = PreferenceUtil.getInstance().preference.getBoolean("open_ad", true);
        if (isOpenAd) {
            adPref.setChecked(true);
        } else {
            adPref.setChecked(false);
        }
        adPref.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals("now_ui_mode")) {
            // Turning the mode off forces MODE_NIGHT_NO and stores false here. Turning it on is
            // left entirely to NightModeUtil.
            if (!(boolean) newValue) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
                preferenceUtil.preference.setBoolean("now_ui_mode", false);
            } else {
                NightModeUtil.enableNightMode();
            }
        } else if (preference.getKey().equals("font_size")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            // Entry values must be numeric strings, e.g. "2" stored as 2, or parseInt throws.
            preferenceUtil.preference.setInt("font_size", Integer.parseInt((String) newValue));
            ToastUtil.show(getContext(), "设置成功，重启APP生效");
        } else if (preference.getKey().equals("list_image_show")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            preferenceUtil.preference.setBoolean("list_image_show", (Boolean) newValue);
            ToastUtil.show(getContext(), "设置成功，重启APP生效");
        } else if (preference.getKey().equals("list_show_avatar")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            preferenceUtil.preference.setBoolean("list_show_avatar", (Boolean) newValue);
            ToastUtil.show(getContext(), "设置成功，重启APP生效");
        } else if (preference.getKey().equals("post_tail")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            preferenceUtil.preference.setBoolean("post_tail", (Boolean) newValue);
            ToastUtil.show(getContext(), "设置成功，重启APP生效");
        } else if (preference.getKey().equals("manage_tail")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            // A null value is stored as an empty string.
            preferenceUtil.preference.setString("manage_tail", newValue == null ? "" : (String) newValue);
            ToastUtil.show(getContext(), "设置成功，重启APP生效");
        } else if (preference.getKey().equals("open_ad")) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            preferenceUtil.preference.setBoolean("open_ad", (Boolean) newValue);
            boolean isOpenAd = (boolean) newValue;
            String msg = isOpenAd ? "感谢您，广告已开启！" : "广告已关闭,";
            ToastUtil.show(getContext(), msg + "重启APP生效");
        }
        // Returning true accepts the change, so the widget keeps the new value after the write
        // above.
        return true;
    }

    /**
     * Tag of the licenses dialog, used to find and replace an earlier copy.
     */
    private static final String FRAGMENT_TAG = "nz.net.speakman.androidlicensespage.LicensesFragment";

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals("check_update")) {
        } else if (preference.getKey().equals("rate_app")) {
            try {
                // Opens the app's store page through the market scheme. If no activity handles
                // that scheme, startActivity throws, and the catch opens the same page on the web
                // instead.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.jaldezo.huaren"));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.jaldezo.huaren"));
                startActivity(intent);
            }
        } else if (preference.getKey().equals("share_app")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享应用");
            intent.putExtra(Intent.EXTRA_TEXT, "我发现了一个超有趣的华人论坛app【华人+】，分享给你。\n下载地址： http://download.example");
            // The chooser lets the user pick which app receives the text.
            this.getActivity().startActivity(Intent.createChooser(intent, "分享到"));


        } else if (preference.getKey().equals("open_source_licenses")) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Any earlier licenses dialog is removed in the same transaction that shows the new
            // one, so only one copy exists.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (null != fragment) {
                fragmentTransaction.remove(fragment);
            }
            // Adding to the back stack lets Back dismiss the dialog; show() commits the
            // transaction under the tag.
            fragmentTransaction.addToBackStack(null);
            LicenseFragment licenseFragment = new LicenseFragment();
            licenseFragment.show(fragmentTransaction, FRAGMENT_TAG);
        } else if (preference.getKey().equals("login_out")) {
            // Stored user data is cleared before the login screen starts.
            PreferenceUtil.getInstance().clearUserData();
            Intent intent = new Intent(getContext(), LoginV2Activity.class);
            // CLEAR_TASK with NEW_TASK starts login as the root of a fresh task and removes the
            // existing activities. finish() also ends the current one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
        // Returning true marks the click as handled for every key, including ones with no branch.
        return true;
    }
}
