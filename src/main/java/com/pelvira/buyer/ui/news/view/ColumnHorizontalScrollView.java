/*
 * Recomputes arrow visibility on every scroll change, on every layout pass and in setParam. It
 * compares the scroll offset and the view's own width against the width of the content view given
 * to setParam. Until setParam runs, the content is null and nothing changes; any arrow or shade
 * passed as null is skipped.
 */
package com.pelvira.buyer.ui.news.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * The scrolling strip of news tabs: each arrow (and the left shade) shows while there is more to
 * scroll on its side.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private View content;
    private View leftArrow;
    private View rightArrow;
    private View leftShade;

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParam(Activity activity, int screenWidth, View content, View leftArrow, View rightArrow,
                         View leftShade, View rootLayout) {
        this.content = content;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.leftShade = leftShade;
        updateArrows();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateArrows();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateArrows();
    }

    private void updateArrows() {
        if (content == null) {
            return;
        }
        boolean moreLeft = getScrollX() > 0;
        // E.g. a view 300 wide with content 800 wide at scrollX 500 gives 800 < 800, which is
        // false, so the right arrow hides at the end; at scrollX 499 it shows.
        boolean moreRight = getScrollX() + getWidth() < content.getWidth();
        show(leftArrow, moreLeft);
        show(leftShade, moreLeft);
        show(rightArrow, moreRight);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            // GONE, not INVISIBLE, so hidden arrows take no room in their parent.
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
