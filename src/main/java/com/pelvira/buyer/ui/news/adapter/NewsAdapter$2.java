package com.pelvira.buyer.ui.news.adapter;

import android.view.View;

/**
 * Close button handler for the adapter's popup; it dismisses the popup.
 */
class NewsAdapter$2 implements View.OnClickListener {
    final NewsAdapter adapter;

    NewsAdapter$2(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.popupWindow.dismiss();
    }
}
