/*
 * Dialog fragment that shows an open-source license text in a WebView inside an AlertDialog.
 * onCreateDialog inflates the layout and keeps the WebView and ProgressBar in public fields.
 * onActivityCreated then starts LicenseLoadTask, which reads the text off the main thread and
 * fills those views. onDestroy cancels a task that is still running. A Close button appears only
 * when the arguments hold true under the show-dismiss key.
 */
package com.jaldezo.huaren.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.jaldezo.huaren.R;

public class LicenseFragment extends DialogFragment {

    /**
     * Argument key; a missing key or missing arguments both mean no Close button.
     */
    private static final String KEY_SHOW_DISMISS_BUTTON = "keyShowCloseButton";

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Kept so that onDestroy can cancel it; LicenseLoadTask sets it to null once it has shown the
     * text.
     */
    public AsyncTask loadTask;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_licenses, null);
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        boolean showDismissBtn;
        Bundle args = getArguments();

        if (args != null) {
            showDismissBtn = args.getBoolean(KEY_SHOW_DISMISS_BUTTON);
        } else {
            showDismissBtn = false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Open Source Licenses");

        builder.setView(view);

        if (showDismissBtn) {
            builder.setNegativeButton("Close", new DismissListener());
        }

        return builder.create();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, so the views the task fills already exist.
        loadTask = new LicenseLoadTask(this).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
