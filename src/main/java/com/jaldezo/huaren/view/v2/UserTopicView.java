/*
 * View handed a user's topics as a SearchWrapper rather than the older MyTopicWrapper.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.bean.v2.SearchWrapper;
import com.jaldezo.huaren.view.AdamView;

public interface UserTopicView extends AdamView {

    void showUserTopics(SearchWrapper wrapper);
}
