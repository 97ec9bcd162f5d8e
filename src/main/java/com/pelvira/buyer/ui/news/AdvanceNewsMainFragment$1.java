package com.pelvira.buyer.ui.news;

import com.pelvira.buyer.view.XListView;

class AdvanceNewsMainFragment$1 implements XListView.IXListViewListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$1(AdvanceNewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshCount = 0;
        fragment.loadRecommend("");
        fragment.currentPage = 0;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loading) {
            fragment.loadArticles(1 + fragment.currentPage, fragment.folderId);
        }
    }
}
