package com.pelvira.buyer.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views, so getView skips findViewById on recycled rows.
 */
class NewsAdapter$ViewHolder {
    TextView title;
    TextView tag;
    TextView timeText;
    ImageView image;
    View rootView;

    NewsAdapter$ViewHolder() {
    }
}
