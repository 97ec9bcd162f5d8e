/*
 * Runs JavaScript bridge requests on the thread that created it, which is the main thread in
 * onCreate. Message 3 carries a picture URL and opens BigPhotoActivity with it under picUrl.
 */
package com.pelvira.buyer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class UiHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep a destroyed activity alive; if the activity is
     * gone, the message is dropped.
     */
    private WeakReference<CommonWebViewActivity> activityRef;
    public UiHandler(CommonWebViewActivity activity) {
        this.activityRef = new WeakReference<>(activity);

    }
    @Override
    public void handleMessage(Message msg) {
        CommonWebViewActivity activity = activityRef.get();
        if (activity != null) {

            switch (msg.what){
                case 3:
                    Bundle bundle=new Bundle();
                    bundle.putString("picUrl",msg.obj.toString());
                    activity.launchActivity(BigPhotoActivity.class,bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
