/*
 * Reloads after an error by re-reading the launch extras, refreshing the activity's url and info,
 * and repeating the request-or-load choice that initViews made.
 */
package com.pelvira.buyer.ui;

import android.os.Bundle;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final CommonWebViewActivity activity;
    ReloadClickListener(CommonWebViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // 點擊重新加載
        Bundle bundle = activity.getIntent().getExtras();
        // With no bundle there is nothing to reload and the tap is ignored; cookies are not synced
        // again.
        if (null != bundle) {
            activity.url = bundle.getString("url");
            activity.info = bundle.getString("info");
            // 判断是否需要远程请求
            if (bundle.getBoolean("isRequestData")) {
                // 远程请求H5页面
                activity.requestPage(bundle.getString("url"));
            } else {
                // 加載H5頁面
                activity.loadPage(bundle.getString("url"));
            }
        }
    }
}
