/*
 * Callbacks for VolleyUtil.request; both methods do nothing, so a subclass overrides only the ones
 * it needs.
 */
package com.pelvira.buyer.http;

import com.google.gson.JsonObject;

/**
 * Receives a request's result on the main thread: the parsed body, or the failure's message.
 */
public class HttpListener {

    public void onResponse(JsonObject response) {
    }

    public void onFailure(String error) {
    }
}
