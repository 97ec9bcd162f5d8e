/*
 * Receives the result of the asynchronous cookie wipe in syncCookies, casts it to Boolean and
 * passes it to an empty handler.
 */
package com.pelvira.buyer.ui;

import android.webkit.ValueCallback;

class CookieCallback implements ValueCallback {
    final CommonWebViewActivity activity;
    CookieCallback(CommonWebViewActivity activity){
        this.activity=activity;
    }

    public void onCookiesCleared(Boolean value) {
    }


    @Override
    public void onReceiveValue(Object o) {
        onCookiesCleared((Boolean)o);
    }
}
