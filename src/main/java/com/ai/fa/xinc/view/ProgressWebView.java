/*
 * Puts a horizontal ProgressBar inside the WebView as its own child and drives it from a
 * WebChromeClient set in the constructor. Setting another chrome client later would stop the bar
 * from updating.
 */
package com.ai.fa.xinc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.common.ui.util.DensityUtils;

/**
 * A WebView with a thin bar along its top that follows the page's loading and hides once loaded.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 3 dp tall, placed at x 0 and y 0 through WebView's absolute layout
        // params.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 3), 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }
}
