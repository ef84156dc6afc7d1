/*
 * Sends a password-reset request. resetPassword checks both password fields, builds a GET URL
 * carrying the encoded new password, its repeat and the code, signs the path with the current
 * time, and hands an asynchronous NetProcess to HttpHandler. The callbacks wrap the request in a
 * progress dialog, tell the ResetPassView on success and show any failure message as a toast.
 * setView must be called first, because validation and every callback go through the view field.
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
import android.text.TextUtils;

import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.ResetPassView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Response;

public class ResetPassPresenter extends BasePresenter {

	public ResetPassView view;

	@Override
	public void setView(BaseView view) {
		this.view = (ResetPassView) view;
	}

	public void resetPassword(final Context context, String pass1, String pass2, String code) {
		Date date = new Date();
		// Each value is URL-encoded, so a password containing & or = stays one parameter. A null
		// value is sent as the text "null" through String.valueOf.
		String url = Constant.SET_NEW_PASSWORD_URL + "newpwd=" + encodeQueryValue(pass1) + "&newpwdOK=" + encodeQueryValue(pass2) + "&code=" + encodeQueryValue(code);
		// Only the path after the host prefix is signed; a URL with a different host would be
		// signed in full.
		String uri = url.replace("http://api.forum.example/","");
		// The same Date feeds both the signature and gmtDate, so the two headers describe one
		// instant.
		String sign = ApiUtil.buildUserSign("GET", date, uri);
		final String authorization = "ApiAuth " + sign;
		final String gmtDate = DateTimeUtil.getGMTDate(date);

		// The URL and signature are already built at this point, but nothing is sent while either
		// field is empty.
		if (TextUtils.isEmpty(pass1)) {
			view.showToast("请填写密码");
			return;
		}

		if (TextUtils.isEmpty(pass2)) {
			view.showToast("请填写重复密码");
			return;
		}

		HttpHandler.getInstance().execute(new NetProcess<Object>() {

			@Override
			public Object onParseJson(Object json) {
				// The response body is discarded; only the success or failure route matters to the
				// view.
				return new Object();
			}

			@Override
			public void onSuccess(Object object, String reqCode, Object o, Object o1, Object o2) {
				view.onPasswordReset();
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
				String sec = PreferenceUtil.getInstance().getUserSec();
				return OKHttpUtils.reqGetWithHeader(url, authorization, gmtDate, sec);
			}

			@Override
			public void onFailed(String info, int code) {
				super.onFailed(info, code);
				view.showToast(info);
			}
		});
	}

	/**
	 * UTF-8 is a charset every JVM must support, so the IllegalStateException branch is not
	 * expected to run.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
