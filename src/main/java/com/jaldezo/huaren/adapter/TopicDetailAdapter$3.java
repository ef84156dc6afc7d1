package com.jaldezo.huaren.adapter;

import helper.PagingUtil;

import adam.com.baselib.util.LogUtil;

import com.jaldezo.huaren.widget.richtext.RichText;

import java.util.ArrayList;

class TopicDetailAdapter$3 implements RichText.OnRichTextImageClickListener {
	@Override
	public final void onImageClick(ArrayList urls, int position) {
		// Logs every image URL with its index, then the index of the tapped image.
		int i = 0;
		while (i < urls.size()) {
			LogUtil.e(PagingUtil.builderOf(i, "url", ":").append((String) urls.get(i)).toString());
			++i;
		}
		LogUtil.e("now" + position);
		throw null;
	}
}
