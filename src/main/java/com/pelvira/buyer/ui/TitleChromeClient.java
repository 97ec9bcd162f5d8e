/*
 * Sets the title bar from each page title the WebView reports, unless the launching intent
 * supplied a non-empty title, which always takes precedence.
 */
package com.pelvira.buyer.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
    final CommonWebViewActivity activity;
    TitleChromeClient(CommonWebViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(activity.title)) {
            activity.titleText.setText(activity.title);
        } else {
            activity.titleText.setText(title);
        }

    }
}
