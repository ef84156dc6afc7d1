/*
 * View handed an untyped result object after an avatar upload.
 */
package com.jaldezo.huaren.view;

public interface UploadAvatarView extends AdamView {

    void onAvatarUploaded(Object res);
}
