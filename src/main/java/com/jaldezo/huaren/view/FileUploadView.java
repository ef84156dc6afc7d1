/*
 * View receiving an untyped map as the result of a file upload.
 */
package com.jaldezo.huaren.view;

import java.util.Map;

public interface FileUploadView extends AdamView {

    void onFileUploaded(Map map);
}
