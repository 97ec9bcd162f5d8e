package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Handles the category list response; both the error and success paths hide the progress dialog.
 */
class NewsMainFragment$3 extends HttpListener {
    final NewsMainFragment fragment;

    NewsMainFragment$3(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String volleyError) {
        super.onFailure(volleyError);
        VolleyUtil.getInstance().dismissProgressDialog();
    }

    @Override
    public void onResponse(JsonObject response) {
        super.onResponse(response);
        // errorCode must be present in every response, since it is read before any other check.
        int errorCode = response.get("errorCode").getAsInt();
        VolleyUtil.getInstance().dismissProgressDialog();
        if ( errorCode == 0) {
            Gson gson = new Gson();
            // Replaces the whole category list; the views are then bound from the new list.
            fragment.classifies = gson.fromJson(response.get("resultObject"), new NewsMainFragment$3$1(this).getType());
            // A fragment whose view is gone, because the screen was left, has nothing to bind.
            if (fragment.getView() != null) {
                fragment.bindViews(fragment.getView());
            }
        } else {
            // Non-zero codes go to the shared error handler together with the server's errorDesc.
            fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
        }
    }
}
