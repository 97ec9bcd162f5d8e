package com.pelvira.buyer.ui.news.adapter;

import android.view.View;

/**
 * Opens the adapter's popup at the clicked view's on-screen top-left corner for the given item
 * position.
 */
public class NewsAdapter$popAction implements View.OnClickListener {
    final NewsAdapter adapter;
    int position;

    public NewsAdapter$popAction(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int[] p = new int[2];
        // Fills p with x then y, in screen pixels.
        v.getLocationOnScreen(p);
        int x = p[0];
        int y = p[1];
        adapter.showPopup(v, x, y, position);
    }
}
