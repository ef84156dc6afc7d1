/*
 * Lazily created singleton around one BasePreference built from the application context, exposing
 * login-related values. On the first call, getInstance reads App.getInstance(). Later calls reuse
 * the stored instance. clearUserData resets the login keys to false, 0 or empty strings, and sets
 * user_sec back to the JniUtil value, which is the same fallback getUserSec uses.
 */
package com.jaldezo.huaren.util;

import adam.com.baselib.preference.BasePreference;
import adam.com.baselib.util.JniUtil;

import com.jaldezo.huaren.App;

/**
 * Preference的工具类
 */
public class PreferenceUtil {

    public BasePreference preference;

    public static PreferenceUtil instance;

    public static PreferenceUtil getInstance(){
        if(instance==null){
            PreferenceUtil util = new PreferenceUtil();
            util.preference = new BasePreference(App.getInstance().getApplicationContext());
            instance = util;
        }
        return instance;
    }

    //------------- 登录方面 --------------//

    /**
     * 获取登陆状态
     * @return 是否登陆
     */
    public boolean isLoggedIn() {
        return preference.getBoolean("user_login",false);
    }

    /**
     * 获取user_sec参数
     * @return user_sec参数
     */
    public String getUserSec(){
        // Falls back to the JniUtil value when no user_sec is stored, which matches what
        // clearUserData writes when a user is cleared.
        return preference.getString("user_sec", JniUtil.getUserSec());
    }
    /**
     * 获取tokenv2参数
     * @return tokenv2参数
     */
    public String getUserTokenV2(){
        return preference.getString("user_tokenv2");
    }

    /**
     * 清除用户登录数据
     */
    public void clearUserData(){
        preference.setBoolean("user_login",false);
        preference.setInt("user_id",0);
        preference.setString("user_sec", JniUtil.getUserSec());
        preference.setString("user_avatar","");
        preference.setString("user_email","");
        preference.setString("username","");
        preference.setString("login_token","");
        preference.setString("user_tokenv2","");
        preference.setString("create_post_token","");
    }
}
