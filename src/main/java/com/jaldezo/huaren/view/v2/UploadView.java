/*
 * View handed the uploaded files' URLs as a list of strings.
 */
package com.jaldezo.huaren.view.v2;

import com.jaldezo.huaren.view.AdamView;

import java.util.List;

public interface UploadView extends AdamView {

    void onUploaded(List<String> urls);
}
