/*
 * Posts form requests through one lazily created Volley queue and shows a single progress dialog,
 * both held by a process-wide instance. request builds a StringRequest whose body is decoded as
 * UTF-8, parsed by JsonFormat and handed to an HttpListener. toServer lets a stored server setting
 * redirect any URL, and ApiServiceGenerator uses it for its base URL too. The dialog methods keep
 * at most one dialog alive, and cancelAll drops every queued request.
 */
package com.pelvira.buyer.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.pelvira.buyer.util.JsonFormat;
import com.pelvira.buyer.util.SharePrefUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class VolleyUtil {
    private static VolleyUtil instance;
    private RequestQueue requestQueue;
    private ProgressDialog progressDialog;

    /**
     * Lazily creates the single instance; it is synchronized so two threads calling at once cannot
     * each build one.
     */
    public static synchronized VolleyUtil getInstance() {
        if (instance == null) {
            instance = new VolleyUtil();
        }
        return instance;
    }

    /**
     * Swaps the scheme://host:port of url for the "server" setting when it is set.
     */
    public static String toServer(Context context, String url) {
        String server = SharePrefUtil.getString2(context, "server", null);
        return TextUtils.isEmpty(server) ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }

    /**
     * POSTs params form-encoded; the body reaches listener.onResponse as a JsonObject, any failure
     * reaches listener.onFailure, both on the main thread.
     */
    public void request(Context context, String url, final Map<String, String> params,
                        final HttpListener listener, boolean shouldCache) {
        // The queue is made on first use from the application context, so it does not hold on to
        // the calling activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        StringRequest request = new StringRequest(Request.Method.POST, toServer(context, url),
                response -> {
                    JsonObject json;
                    try {
                        json = JsonFormat.parse(response);
                    } catch (RuntimeException e) {
                        listener.onFailure(e.getMessage());
                        return;
                    }
                    listener.onResponse(json);
                },
                error -> listener.onFailure(String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            // JSON is UTF-8 whatever charset the reply names, or none
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // shouldCache decides whether Volley may store the reply; the cache headers come from
        // parseNetworkResponse.
        request.setShouldCache(shouldCache);
        requestQueue.add(request);
    }

    public void showProgressDialog(Activity activity) {
        // Any earlier dialog is dismissed first, so only one is ever tracked and none is left on
        // screen without a reference.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void cancelAll() {
        if (requestQueue != null) {
            // Cancels every request in the queue, whoever added it; this does nothing before the
            // first request creates the queue.
            requestQueue.cancelAll(request -> true);
        }
    }
}
