package com.pelvira.buyer.ui.news;

import android.view.View;
import android.widget.PopupWindow;

import com.pelvira.buyer.R;

class AdvanceNewsMainFragment$7 implements PopupWindow.OnDismissListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$7(AdvanceNewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.popupWindow.dismiss();
        fragment.popupWindow = null;
        fragment.headerArrowView.setSelected(false);
        fragment.arrowView.setSelected(false);
        fragment.headerTitleView.setTextColor(fragment.getResources().getColor(R.color.color404040));
        fragment.titleView.setTextColor(fragment.getResources().getColor(R.color.color404040));
        fragment.popupContainer.setVisibility(View.GONE);
        fragment.popupShowing = false;
    }
}
