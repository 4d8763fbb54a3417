package com.welvoria.git.x5webview.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView with JavaScript on and a progress {@link #getIndicator() indicator} along its top.
 * Scripts call objects added with {@link #addJavascriptObject(Object, String)}.
 */
public class DWebView extends WebView {
    private ProgressIndicator indicator;

    public DWebView(Context context) {
        super(context);
        setUp(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp(Context context) {
        try {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
        } catch (RuntimeException ignored) {
        }
        indicator = new ProgressIndicator(context);
        addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (indicator != null) indicator.setProgressValue(newProgress);
            }
        });
    }

    /** The progress bar of this view, or null. */
    public ProgressIndicator getIndicator() {
        return indicator;
    }

    /** Makes {@code object}'s annotated methods callable from scripts as {@code namespace}. */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsb" : namespace);
    }
}
