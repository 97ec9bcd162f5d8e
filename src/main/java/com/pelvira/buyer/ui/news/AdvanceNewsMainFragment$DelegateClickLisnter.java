package com.pelvira.buyer.ui.news;

import android.view.View;

class AdvanceNewsMainFragment$DelegateClickLisnter implements View.OnClickListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$DelegateClickLisnter(AdvanceNewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.scrollingDown) {
            fragment.listView.smoothScrollToPositionFromTop(5, fragment.headerView.getHeight());
            fragment.scheduleUiUpdate();
        } else {
            fragment.popupShowing = true;
            fragment.popupContainer.setVisibility(View.VISIBLE);
            fragment.scheduleUiUpdate();
        }
    }
}
