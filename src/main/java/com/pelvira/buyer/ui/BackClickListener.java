/*
 * Routes a tap on the title bar's back button to the activity's back handling, so history rules
 * apply.
 */
package com.pelvira.buyer.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CommonWebViewActivity activity;
    BackClickListener(CommonWebViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
