package com.pelvira.buyer.ui.news;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.pelvira.buyer.listener.PicassoPauseOnScrollListener;
import com.squareup.picasso.Picasso;

class AdvanceNewsMainFragment$2 extends PicassoPauseOnScrollListener {
    final AdvanceNewsMainFragment fragment;

    AdvanceNewsMainFragment$2(AdvanceNewsMainFragment fragment, boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Log.d("xlistView", "onscroll+++++++++++reactive");
        if (totalItemCount > visibleItemCount) {
            fragment.scrollingDown = true;
        } else {
            fragment.scrollingDown = false;
        }
        if (fragment.scrollingDown) {
            if (firstVisibleItem > 1) {
                fragment.popupContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.popupContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                Picasso.with(fragment.getActivity()).resumeTag(fragment.getActivity());
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    Picasso.with(fragment.getActivity()).pauseTag(fragment.getActivity());
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    Picasso.with(fragment.getActivity()).pauseTag(fragment.getActivity());
                }
                break;
        }
    }
}
