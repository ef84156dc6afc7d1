/*
 * Background task that reads the raw license resource line by line into one string. Back on the
 * main thread, it shows that string as HTML in the fragment's WebView and hides the progress bar.
 * It works through LicenseFragment's public fields and clears loadTask when done.
 */
package com.jaldezo.huaren.widget;

import android.os.AsyncTask;
import android.view.View;

import com.jaldezo.huaren.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class LicenseLoadTask extends AsyncTask<Void, Void, String> {
    private final LicenseFragment fragment;

    public LicenseLoadTask(LicenseFragment licenseFragment) {
        fragment = licenseFragment;
    }

    @Override
    public final String doInBackground(Void... params) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                fragment.getActivity().getResources().openRawResource(R.raw.license)));
        StringBuilder builder = new StringBuilder();
        String line;

        // Each line gets a trailing newline, so lines "a" and "b" give "a\nb\n"; readLine
        // returning null ends the loop.
        while (true) {
            try {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append("\n");
            } catch (IOException ignored) {
                // Keep reading after a failed line
            }
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        LicenseFragment licenseFragment = fragment;
        // Skips the update if the fragment is detached or onDestroy has cancelled the task.
        if (licenseFragment.getActivity() != null && !isCancelled()) {
            licenseFragment.progressBar.setVisibility(View.INVISIBLE);
            licenseFragment.webView.setVisibility(View.VISIBLE);
            // The text is rendered as text/html in utf-8, with no base URL and no history URL.
            licenseFragment.webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
            licenseFragment.loadTask = null;
        }
    }
}
