/*
 * Keeps page loading inside the WebView and ties its progress to the UI. onPageStarted shows the
 * shared progress dialog and the page, onPageFinished hides the dialog, and onReceivedError swaps
 * in the error layout with a toast. Links with other schemes are handed to the system.
 */
package com.pelvira.buyer.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.VolleyUtil;

class CommonWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;
    CommonWebViewClient(CommonWebViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // Both page callbacks skip UI work once the activity is finishing, and any exception
            // they hit is printed instead of thrown.
            if(!activity.isFinishing()){
                // 关闭加载进度框
                VolleyUtil.getInstance().dismissProgressDialog();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            if(!activity.isFinishing()){
                // loadPage usually shows the dialog already; this check avoids a second one, while
                // loads the page starts itself get one here.
                if (!VolleyUtil.getInstance().isProgressDialogShowing()) {
                    // 显示加载进度框
                    VolleyUtil.getInstance().showProgressDialog(activity);
                }
                // A new load restores the page view in case an earlier error or a lost network hid
                // it.
                activity.webView.setVisibility(View.VISIBLE);
                activity.errorLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // 加载出错
        activity.webView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.showToast(activity.getString(R.string.network_error_slightly));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Any certificate error cancels the load instead of proceeding.
        handler.cancel();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-http schemes such as tel: or mailto: go to an ACTION_VIEW intent, while http and
        // https load in this view. Returning true in both cases means the WebView never loads the
        // URL on its own.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so the page stays as it is.
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
