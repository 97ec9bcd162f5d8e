/*
 * Scroll listener for list views that pauses and resumes Picasso loads tagged with the list's
 * context, depending on the scroll state and two flags fixed at construction.
 */
package com.pelvira.buyer.listener;

import android.widget.AbsListView;

import com.squareup.picasso.Picasso;

/**
 * Pauses Picasso's requests tagged with the list's context while the list scrolls (when
 * pauseOnScroll) or flings (when pauseOnFling), and resumes them when it stops.
 */
public class PicassoPauseOnScrollListener implements AbsListView.OnScrollListener {
    protected final boolean pauseOnScroll;
    protected final boolean pauseOnFling;

    public PicassoPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Picasso picasso = Picasso.with(view.getContext());
        // Idle always resumes, while touch scrolling and flinging resume only when their flag is
        // off. So with pauseOnScroll false and pauseOnFling true, only a fling pauses.
        if (scrollState == SCROLL_STATE_IDLE
                || (scrollState == SCROLL_STATE_TOUCH_SCROLL && !pauseOnScroll)
                || (scrollState == SCROLL_STATE_FLING && !pauseOnFling)) {
            picasso.resumeTag(view.getContext());
        } else {
            picasso.pauseTag(view.getContext());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
