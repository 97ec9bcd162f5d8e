/*
 * Screen-size help for the news screens.
 */
package com.pelvira.buyer.ui.news.tool;

import android.app.Activity;
import android.util.DisplayMetrics;

public class BaseTools {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Activity activity) {
        // Fills metrics from the window's default display; widthPixels follows the current
        // orientation.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
