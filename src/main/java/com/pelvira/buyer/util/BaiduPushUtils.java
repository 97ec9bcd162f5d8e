/*
 * Turns the Baidu push service on or off for the app by starting or stopping its work with the
 * given context.
 */
package com.pelvira.buyer.util;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

public class BaiduPushUtils {

    /**
     * 开启或关闭推送
     */
    public static void setPushEnabled(Context context, boolean on) {
        if (on) {
            PushManager.startWork(context);
        } else {
            PushManager.stopWork(context);
        }
    }
}
