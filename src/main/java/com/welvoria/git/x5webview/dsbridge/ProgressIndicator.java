package com.welvoria.git.x5webview.dsbridge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Thin load-progress bar along the top of a {@link DWebView}; hidden once complete.
 */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setProgressValue(int progress) {
        setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        setProgress(progress);
    }

    /** The page finished loading. */
    public void complete() {
        setProgress(100);
        setVisibility(View.GONE);
    }
}
