/*
 * View notified with no payload once a post edit completes.
 */
package com.jaldezo.huaren.view;

public interface EditPostView extends AdamView {

    void onPostEdited();
}
