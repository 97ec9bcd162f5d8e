/*
 * Reacts to connectivity broadcasts while the activity is resumed, telling the WebView whether the
 * network is up and showing the error layout when it is down.
 */
package com.pelvira.buyer.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.pelvira.buyer.util.NetUtil;

class NetworkReceiver extends BroadcastReceiver {
    final CommonWebViewActivity activity;
    NetworkReceiver(CommonWebViewActivity activity){
        this.activity=activity;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void onReceive(Context context, Intent intent) {
        activity.webView.setNetworkAvailable(NetUtil.isNetworkAvailable(context));
        // The error layout stays after the network returns until a new page load starts, for
        // example from a tap handled by ReloadClickListener.
        if(!NetUtil.isNetworkAvailable(context)){
            activity.webView.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
