/*
 * Implements View.OnClickListener, whose onClick takes the view that was tapped.
 */
package com.jaldezo.huaren.adapter;

import android.view.View;

class TopicDetailAdapter$5 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		throw null;
	}
}
