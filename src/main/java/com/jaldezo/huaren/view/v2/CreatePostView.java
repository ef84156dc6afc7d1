/*
 * View with separate no-payload callbacks for a newly created post and an updated one.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

public interface CreatePostView extends AdamView {

    void onPostCreated();

    void onPostUpdated();
}
