/*
 * Handles a RichText image click by logging, through LogUtil.e, each image URL with its index and
 * then the clicked position.
 */
package com.jaldezo.huaren.adapter;

import adam.com.baselib.util.LogUtil;

import com.jaldezo.huaren.widget.richtext.RichText;

import java.util.ArrayList;

class TopicDetailAdapter$3 implements RichText.OnRichTextImageClickListener {
	@Override
	public final void onImageClick(ArrayList urls, int position) {
		int i = 0;
		while (i < urls.size()) {
			LogUtil.e("url" + i + ":" + urls.get(i));
			++i;
		}
		LogUtil.e("now" + position);
		throw null;
	}
}
