/*
 * Lets page scripts pass a picture URL to the app; the call arrives off the main thread, so it is
 * posted to UiHandler as message 3.
 */
package com.pelvira.buyer.ui;

import android.os.Message;
import android.webkit.JavascriptInterface;

class JsResultInterface {
    final CommonWebViewActivity activity;
    private UiHandler handler;
    public JsResultInterface(CommonWebViewActivity activity,UiHandler handler){
        this.activity = activity;
        this.handler=handler;
    }
    @JavascriptInterface
    public void jsCallResult(String url){
        Message msg = Message.obtain();
        msg.what=3;
        msg.obj=url;
        handler.sendMessage(msg);

    }
}
