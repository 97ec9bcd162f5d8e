package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.view.HomeAdsHolderView;
import com.pelvira.buyer.view.banner.CBViewHolderCreator;

class AdvanceNewsMainFragment$6 implements CBViewHolderCreator {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$6(AdvanceNewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object createHolder() {
        return new HomeAdsHolderView();
    }
}
