/*
 * OkHttp interceptor that lets each request proceed unchanged, then scans the response's
 * Set-Cookie headers and saves the value of a cookie named u under the preference key "cookie";
 * the response itself is returned untouched.
 */
package com.pelvira.buyer.okhttp;

import android.text.TextUtils;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.util.SharePrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        // Store the value of the "u" cookie from the response
        for (String header : originalResponse.headers("Set-Cookie")) {
            if (header.startsWith("u=")) {
                // For "u=abc; Path=/" the split keeps "u=abc" and substring(2) drops "u=", giving
                // "abc"; if several u headers arrive, the last non-empty one is what stays stored.
                String cookie = header.split(";")[0].substring(2);
                // A header like "u=; Path=/" yields an empty value and is skipped, so the
                // previously saved cookie is kept rather than blanked.
                if (!TextUtils.isEmpty(cookie)) {
                    SharePrefUtil.putString2(CommonApplication.getInstance().getApplicationContext(), "cookie", cookie);
                }
            }
        }
        return originalResponse;
    }
}
