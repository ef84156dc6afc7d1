/*
 * Requests a registration email. sendRegEmail builds a GET URL with the encoded address and the IP
 * stored under the "ip" preference, signs the path with the current time, rejects an empty
 * address, and runs the request through HttpHandler. A progress dialog is shown while it runs. On
 * success the SendRegEmailView is told, and on failure the server's message is shown as a toast.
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
import com.jaldezo.huaren.view.SendRegEmailView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Response;

public class SendRegEmailPresenter extends BasePresenter {

	public SendRegEmailView view;

	@Override
	public void setView(BaseView view) {
		this.view = (SendRegEmailView) view;
	}

	public void sendRegEmail(final Context context, String email) {
		Date date = new Date();
		// When no "ip" value has been stored, ipAddress is sent with an empty value rather than
		// being left out.
		String url = Constant.SEND_REGISTER_EMAIL_URL + "email=" + encodeQueryValue(email) + "&ipAddress=" + encodeQueryValue(PreferenceUtil.getInstance().preference.getString("ip", ""));
		String uri = url.replace("http://api.forum.example/", "");
		String sign = ApiUtil.buildUserSign("GET", date, uri);
		final String authorization = "ApiAuth " + sign;
		final String gmtDate = DateTimeUtil.getGMTDate(date);

		// Validation follows URL building and signing, so an empty email is stopped before any
		// request is made.
		if (TextUtils.isEmpty(email)) {
			view.showToast("请填写邮箱");
			return;
		}

		HttpHandler.getInstance().execute(new NetProcess<Object>() {

			@Override
			public Object onParseJson(Object json) {
				// The response content is not used; only success or failure is passed on.
				return new Object();
			}

			@Override
			public void onSuccess(Object object, String reqCode, Object o, Object o1, Object o2) {
				view.onRegEmailSent();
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
	 * Encoding as UTF-8 cannot fail on a standard JVM, so the checked exception is rethrown
	 * unchecked instead of being handled.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
