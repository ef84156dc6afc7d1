/*
 * View receiving a user's posts as a raw list plus an untyped extra.
 */
package com.jaldezo.huaren.view;

import java.util.List;

public interface UserPostView extends AdamView {

    void showUserPosts(List posts, Object other);
}
