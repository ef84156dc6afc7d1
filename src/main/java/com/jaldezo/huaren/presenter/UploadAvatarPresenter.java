/*
 * Uploads the user's avatar. uploadAvatar puts the file and a fixed file name into a parameter
 * map. The background step then signs a POST to the upload endpoint and sends the map with the
 * stored v2 token. On success the parsed response goes to UploadAvatarView as an untyped object;
 * on failure the message is shown as a toast.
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
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.UploadAvatarView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Response;

public class UploadAvatarPresenter extends BasePresenter {

	public UploadAvatarView view;

	@Override
	public void setView(BaseView view) {
		this.view = (UploadAvatarView) view;
	}

	public void uploadAvatar(final Context context, File file) {
		final HashMap<String, Object> params = new HashMap<>();
		// The file is always uploaded under the name useravatar.jpg, whatever the local file is
		// called.
		params.put("FileName", "useravatar.jpg");
		params.put("File", file);

		HttpHandler.getInstance().execute(new NetProcess<Object>() {
			@Override
			public Object onParseJson(Object json) {
				Gson gson = new Gson();
				// With TypeToken<Object>, Gson rebuilds generic maps and lists, so the view gets
				// the raw structure rather than a typed bean.
				return gson.fromJson(gson.toJson(json), new TypeToken<Object>() {
				}.getType());
			}

			@Override
			public void onSuccess(Object object, String s, Object o, Object recvd, Object message) {
				view.onAvatarUploaded(object);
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
				// The token, signature and date are all computed at send time. The full URL is
				// signed, not a path with the host removed as in the GET presenters.
				String sign = ApiUtil.buildUserSign("POST", new Date(), "https://forum.example/api/upload/Avatar");
				String nowGMTDate = DateTimeUtil.getNowGMTDate();
				return OKHttpUtils.reqPostWithHeaderV2("https://forum.example/api/upload/Avatar", params,
						token, sign, nowGMTDate);
			}

			@Override
			public void onFailed(String info, int code) {
				super.onFailed(info, code);
				view.showToast(info);
			}

		});
	}

}
