/*
 * Loads the logged-in user's profile. loadUserInfo queues a signed POST with the stored v2 token
 * and reads the response as UserInfoWrapper, which onSuccess passes to UserinfoView. Failures show
 * a toast. Token expiry goes through its own callback so the view can react to it separately, and
 * a progress dialog covers the request.
 */
package com.jaldezo.huaren.presenter;

import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.OKHttpUtils;
import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.presenter.BasePresenter;
import adam.com.baselib.presenter.view.BaseView;
import adam.com.baselib.util.AlertUtil;
import adam.com.baselib.util.DateTimeUtil;

import android.content.Context;

import com.jaldezo.huaren.util.ApiUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.bean.v2.UserInfoWrapper;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.UserinfoView;

import java.util.Date;

import okhttp3.Response;

public class UserInfoPresenter extends BasePresenter {

	public UserinfoView view;

	@Override
	public void setView(BaseView view) {
		this.view = (UserinfoView) view;
	}

	public void loadUserInfo(final Context context) {

		HttpHandler.getInstance().execute(new NetProcess<UserInfoWrapper>() {

			@Override
			public UserInfoWrapper onParseJson(Object json) {
				Gson gson = new Gson();
				// Writing the JSON to a string and reading it with a TypeToken produces a typed
				// UserInfoWrapper.
				return gson.fromJson(gson.toJson(json), new TypeToken<UserInfoWrapper>() {
				}.getType());
			}

			@Override
			public void onSuccess(UserInfoWrapper object, String s, Object o, Object o1, Object o2) {
				view.showUserInfo(object);
			}

			@Override
			public void onStart() {
				AlertUtil.show(context);
			}

			@Override
			public void onFinish() {
				AlertUtil.hide();
			}

			@Override
			public Response doingBackground() {
				String token = PreferenceUtil.getInstance().getUserTokenV2();
				// The token and the signature are both produced when the background step runs, and
				// the signature covers the full endpoint URL.
				return OKHttpUtils.reqPostWithHeaderV2("https://forum.example/api/user/GetLoginInfo", token, null,
						ApiUtil.buildUserSign("POST", new Date(), "https://forum.example/api/user/GetLoginInfo"), DateTimeUtil.getNowGMTDate());
			}

			@Override
			public void onFailed(String info, int code) {
				super.onFailed(info, code);
				view.showToast(info);
			}

			@Override
			public void onTokenExpired() {
				// The base handling runs first, and then the view is notified that the token has
				// expired, apart from ordinary failures.
				super.onTokenExpired();
				view.onTokenExpired();
			}
		});
	}


}
