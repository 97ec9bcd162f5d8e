/*
 * Callback interface for a tapped article row, given its view and position.
 */
package com.pelvira.buyer.listener;

import android.view.View;

/**
 * Told when an article row of the news list is tapped; position is the row's place in the data.
 */
public interface CustomListener {
    void onArticleClick(View v, int position);
}
