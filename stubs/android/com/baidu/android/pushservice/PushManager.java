/*
 * Keeps only a flag for whether push work was started or stopped, and starts no push service,
 * unlike the push SDK, whose startWork connects the app to its push service.
 */
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the push SDK, which no registry serves: it only keeps whether push work is on.
 */
public class PushManager {
    private static boolean working;

    public static void startWork(Context context) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }
}
