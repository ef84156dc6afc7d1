/*
 * Implements VoteAdapter.VoteItemListener's onMessage, the callback that carries VoteAdapter's
 * selection-limit message.
 */
package com.jaldezo.huaren.adapter;

class TopicDetailAdapter$1 implements VoteAdapter.VoteItemListener {
	@Override
	public final void onMessage(String message) {
		throw null;
	}
}
