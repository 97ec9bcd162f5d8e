/*
 * Small Android helpers for converting dp to pixels and for opening a web page in
 * CommonWebViewActivity with the extras the caller gives.
 */
package com.pelvira.buyer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvira.buyer.ui.CommonWebViewActivity;

public class AndroidUtil {

    /** Converts dp to pixels on this screen. */
    public static int convertSize(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the page that the bundle describes (url, title, info) in CommonWebViewActivity. */
    public static void openWebPage(Context context, Bundle bundle, boolean isRequestData) {
        bundle.putBoolean("isRequestData", isRequestData);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
