// Stand-in for the share SDK, which no registry serves. Shares go through Android's share sheet,
// which reports nothing back, so activity results carry nothing for it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Does nothing, unlike the SDK, which passes the result on to the platform's handler so that
     * its share callbacks fire.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
