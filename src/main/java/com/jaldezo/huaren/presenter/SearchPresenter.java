/*
 * Runs a topic search. search fills a POST body with the keyword, the requested page and fixed
 * options, signs the path with the current time, and sends the request through HttpHandler. The
 * JSON result is turned into a list of ItemListBean, which is handed to the SearchView together
 * with the page count; failures become a toast. A progress dialog stays up from onStart to
 * onFinish.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldezo.huaren.Constant;
import com.jaldezo.huaren.bean.ItemListBean;
import com.jaldezo.huaren.util.ApiUtil;
import com.jaldezo.huaren.util.PreferenceUtil;
import com.jaldezo.huaren.view.SearchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SearchPresenter extends BasePresenter {

	public SearchView view;

	@Override
	public void setView(BaseView view) {
		this.view = (SearchView) view;
	}

	public void search(final Context context, final int page, final String key) {
		Date date = new Date();
		String url = Constant.SEARCH_TOPIC_URL;
		String uri = url.replace("http://api.forum.example/", "");
		// The signature is built from the method, the date and the path only; the body parameters
		// are not passed into it.
		String sign = ApiUtil.buildUserSign("POST", date, uri);
		final String authorization = "ApiAuth " + sign;
		final String gmtDate = DateTimeUtil.getGMTDate(date);
		final Map<String, Object> params = new HashMap<>();
		List<Integer> fidList = new ArrayList<>();
		fidList.add(0);
		params.put("fid_list", fidList);
		// page is forwarded unchanged, so the caller decides which number the first page has.
		params.put("page_index", page);
		params.put("key_word", key);
		// Only page_index and key_word change between calls; fid_list, search_days, search_type
		// and page_size are the same on every search.
		params.put("search_days", 360);
		params.put("search_type", 0);
		params.put("page_size", 20);

		HttpHandler.getInstance().execute(new NetProcess<List<ItemListBean>>() {

			@Override
			public List<ItemListBean> onParseJson(Object json) {
				// Writing the parsed JSON back to a string and reading it again with a TypeToken
				// turns whatever generic structure the network layer produced into typed
				// ItemListBean objects.
				Gson gson = new Gson();
				return gson.fromJson(gson.toJson(json), new TypeToken<List<ItemListBean>>() {
				}.getType());
			}

			@Override
			public void onSuccess(List<ItemListBean> list, String msg, Object total, Object pages, Object isCollect) {
				// pages is handed to the view unchanged, alongside the list.
				view.showSearchResults(list, pages);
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
				// The secret is read on the background step, so the request uses the value stored
				// when it runs, not when search was called.
				return OKHttpUtils.reqPostWithHeader(url, params, authorization, gmtDate, sec);
			}

			@Override
			public void onFailed(String info, int code) {
				super.onFailed(info, code);
				view.showToast(info);
			}
		});
	}

}
