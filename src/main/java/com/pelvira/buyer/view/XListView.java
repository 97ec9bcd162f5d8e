/*
 * Grows a zero-height header with the finger when the list is pulled down at its top. On release
 * the header either starts a refresh or folds away, and a footer text works as a load-more button.
 * The refreshing and loadingMore flags block a second request until the owner calls stopRefresh or
 * stopLoadMore. The header's layout height is the only record of how far it is pulled.
 */
package com.pelvira.buyer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. Pulling the header down past its
 * height and letting go calls onRefresh; a tap on the enabled footer calls onLoadMore.
 */
public class XListView extends ListView {

    /** Told when the list asks for a refresh or for more items. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this, so 90 px of drag grows the header by 50 px.
     */
    private static final float PULL_RATIO = 1.8f;

    private final LinearLayout header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final int headerHeight;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels. The header must pass this height for a release to refresh, and it keeps
        // this height while refreshing.
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerTime = new TextView(context);
        header.addView(headerHint);
        header.addView(headerTime);
        header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header is not selectable, so it never takes a list click.
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        resetFooterView();
        setHeaderBgDefaultStyle();
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setClickable(enable);
        // Enabling loading also ends any load in progress and resets the footer text.
        if (enable) {
            stopLoadMore();
        }
    }

    public void setHeaderBgNewStyle() {
        header.setBackgroundColor(Color.WHITE);
    }

    public void setHeaderBgDefaultStyle() {
        header.setBackgroundColor(0xFFEEEEEE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText("最后更新：" + time);
    }

    public void stopRefresh() {
        refreshing = false;
        // refreshing is cleared first so that setHeaderHeight puts the pull hint back.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        resetFooterView();
    }

    public void resetFooterView() {
        footer.setText("查看更多");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getHeaderVisibleHeight() {
        return header.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        // Negative heights are clamped to 0, so dragging up past the fold leaves the header
        // hidden.
        params.height = Math.max(0, height);
        header.setLayoutParams(params);
        if (!refreshing) {
            // While refreshing, the loading hint stays. Otherwise the hint asks for release once
            // the height passes headerHeight.
            headerHint.setText(height > headerHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void startLoadMore() {
        // The footer only loads when it is enabled, idle and has a listener, so a second tap
        // during a load is ignored.
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measures movement since the last event, not since the press, so each move adds
                // its own step.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderVisibleHeight() + (int) (deltaY / PULL_RATIO));
                    return true;
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the gesture.
                lastY = -1;
                // At density 2 the threshold is 120 px. A header released at 130 px snaps to 120
                // and refreshes, while one at 100 px folds to 0.
                if (!refreshing && getHeaderVisibleHeight() > headerHeight && listener != null) {
                    refreshing = true;
                    headerHint.setText("正在加载...");
                    setHeaderHeight(headerHeight);
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
