/*
 * View handed a MyTopicWrapper, unlike v2 UserTopicView, which takes a SearchWrapper.
 */
package com.jaldezo.huaren.view;

import com.jaldezo.huaren.bean.v2.MyTopicWrapper;

public interface UserTopicView extends AdamView {

    void showUserTopics(MyTopicWrapper wrapper);
}
