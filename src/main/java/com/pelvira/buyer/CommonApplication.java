/*
 * Application class that records itself as a static instance when it is created. It then stores a
 * map of the version name and the platform under "baseParameters" in shared preferences, for other
 * code to read later.
 */
package com.pelvira.buyer;

import android.app.Application;
import android.content.pm.PackageManager;

import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;
import java.util.Vector;

public class CommonApplication extends Application {
    private static CommonApplication instance;

    /**
     * Ids of the articles the user has opened, newest first.
     */
    public Vector<String> readArticleIds = new Vector<>();

    public static CommonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        instance = this;
        // 请求的公共参数, 检查更新时发给服务器
        HashMap<String, String> baseParameters = new HashMap<>();
        try {
            // If the package lookup fails, the stack trace is printed and the map holds only
            // "platform".
            baseParameters.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        baseParameters.put("platform", "android");
        SharePrefUtil.putObject(this, "baseParameters", baseParameters);
    }
}
