package com.pelvira.buyer.ui.news;

import android.support.v4.view.ViewPager;

import com.pelvira.buyer.ui.news.bean.NewsClassify;

/**
 * Page listener; only page selection does any work here.
 */
class NewsMainFragment$2 implements ViewPager.OnPageChangeListener {
    final NewsMainFragment fragment;

    NewsMainFragment$2(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    // Syncs the tab strip and the title with the page at position i
    @Override
    public void onPageSelected(int i) {
        fragment.viewPager.setCurrentItem(i);
        fragment.selectTab(i);
        if (fragment.titleView != null) {
            // i must be a valid index into classifies. This holds when pages are built one per
            // category.
            fragment.title = "资讯－" + ((NewsClassify)fragment.classifies.get(i)).getName();
            fragment.titleView.setText(fragment.title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
