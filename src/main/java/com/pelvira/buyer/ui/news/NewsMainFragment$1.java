package com.pelvira.buyer.ui.news;

import android.view.View;

import com.pelvira.buyer.ui.news.bean.NewsClassify;

/**
 * One handler is shared by every tab: it selects the clicked tab, clears the others and moves the
 * pager to it.
 */
class NewsMainFragment$1 implements View.OnClickListener {
    final NewsMainFragment outer;

    NewsMainFragment$1(NewsMainFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < outer.tabContainer.getChildCount(); i++) {
            View localView = outer.tabContainer.getChildAt(i);
            if (localView != v) {

                localView.setSelected(false);
            } else {
                localView.setSelected(true);
                outer.viewPager.setCurrentItem(i);
            }
        }

        if (outer.titleView != null) {
            // Relies on each tab's view id equalling its index in classifies.
            outer.title = "资讯－" + ((NewsClassify)outer.classifies.get(v.getId())).getName();
            outer.titleView.setText(outer.title);
        }

    }
}
