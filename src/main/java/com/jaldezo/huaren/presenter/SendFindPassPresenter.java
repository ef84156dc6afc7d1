/*
 * Asks the server to send a password-recovery email. sendFindPassEmail encodes the address into a
 * GET URL, signs its path with the current time, rejects an empty address, and runs the request
 * through HttpHandler. While the request runs, a progress dialog is shown. The
 * SendFindPassEmailView is told on success or shown the failure message.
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
import com.jaldezo.huaren.view.SendFindPassEmailView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Response;

public class SendFindPassPresenter extends BasePresenter {

	public SendFindPassEmailView view;

	@Override
	public void setView(BaseView view) {
		this.view = (SendFindPassEmailView) view;
	}

	public void sendFindPassEmail(final Context context, String email) {
		Date date = new Date();
		String url = null;
		try {
			// userName is always two single quotes, encoded as gb2312, while email is encoded as
			// UTF-8. A null email is sent as the text "null".
			url = Constant.FIND_PASSWORD_URL + "userName=" + URLEncoder.encode("''", "gb2312") + "&email=" + URLEncoder.encode(String.valueOf(email), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The lambda needs a final copy, because url is assigned twice and so cannot be captured
		// itself.
		final String requestUrl = url;

		String uri = url.replace("http://api.forum.example/","");
		String sign = ApiUtil.buildUserSign("GET", date, uri);
		final String authorization = "ApiAuth " + sign;
		final String gmtDate = DateTimeUtil.getGMTDate(date);

		// The check comes after signing, so an empty address still costs a signature but never
		// reaches the network.
		if (TextUtils.isEmpty(email)) {
			view.showToast("请填写邮箱");
			return;
		}

		HttpHandler.getInstance().execute(new NetProcess<Object>() {

			@Override
			public Object onParseJson(Object json) {
				// The body is ignored; reaching onSuccess is enough to report that the email was
				// sent.
				return new Object();
			}

			@Override
			public void onSuccess(Object object, String reqCode, Object o, Object o1, Object o2) {
				view.onFindPassEmailSent();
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
				return OKHttpUtils.reqGetWithHeader(requestUrl, authorization, gmtDate, sec);
			}

			@Override
			public void onFailed(String info, int code) {
				super.onFailed(info, code);
				view.showToast(info);
			}
		});
	}


}
