/*
 * Hosts a ViewPager with a title strip over its bottom edge. setPages stores the holder creator
 * and the item list and installs a new adapter, which gets a holder from the creator for each page
 * and gives it its item and a placeholder. Each page picks its placeholder when it is
 * instantiated, so setPlaceholdersAndTitles should come before pages are made. startTurning posts
 * a main-thread runnable that advances one page and posts itself again while turning is on;
 * stopTurning removes it.
 */
package com.pelvira.buyer.view.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by a holder creator from a list: manual paging on or off, turning to the
 * next page every N ms (from the last back to the first when it may loop), each page's title under
 * it and placeholders that the pages show until their pictures arrive.
 */
public class ConvenientBanner extends FrameLayout {

    /** One banner page. */
    public interface Holder<T> {
        View createView(Context context);

        void updateUI(Context context, int position, T data, Bitmap placeholder);
    }

    private final BannerPager pager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The creator is typed with a wildcard, so the adapter casts each holder to Holder<Object>;
     * the creator and the pages must agree on the item type.
     */
    private CBViewHolderCreator<?> creator;
    private List<?> pages = new ArrayList<>();
    private Bitmap[] placeholders = new Bitmap[0];
    private List<String> titles = new ArrayList<>();
    private boolean canLoop;
    private boolean turning;
    private long turningTime;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // An empty list or a stop ends the chain without posting again.
            if (!turning || pages.isEmpty()) {
                return;
            }
            int next = pager.getCurrentItem() + 1;
            // Past the last page, looping wraps to 0, so page 2 of 3 goes to 0. Without looping,
            // turning switches off here until startTurning is called again.
            if (next >= pages.size()) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            pager.setCurrentItem(next);
            // Re-posts itself, so each turn schedules the next one.
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(16, 8, 16, 8);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = android.view.Gravity.BOTTOM;
        addView(titleView, titleParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    /** Without an exact height (as a list header) the banner is two fifths as high as it is wide. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of 1000 px gives a height of 400 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 2 / 5;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public <T> ConvenientBanner setPages(CBViewHolderCreator<?> creator, List<T> pages) {
        this.creator = creator;
        this.pages = pages;
        // A fresh adapter each time, so the pages are rebuilt from the new list.
        pager.setAdapter(new Adapter());
        showTitle(0);
        return this;
    }

    public ConvenientBanner setPlaceholdersAndTitles(Bitmap[] placeholders, List<String> titles) {
        this.placeholders = placeholders;
        this.titles = titles;
        // Updates the title of the page now shown; pages already made keep the placeholder they
        // got.
        showTitle(pager.getCurrentItem());
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        pager.manualPageable = manualPageable;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        // Clearing any earlier chain first means repeated calls never leave two runnables posting.
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        // The first turn comes after one full interval, not at once.
        handler.postDelayed(turn, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private void showTitle(int position) {
        // A page with no title, including any page beyond the end of titles, shows empty text.
        titleView.setText(position < titles.size() ? titles.get(position) : "");
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<Object> holder = (Holder<Object>) creator.createHolder();
            View view = holder.createView(getContext());
            // Placeholders repeat when there are fewer of them than pages: with 2 placeholders,
            // page 3 gets placeholders[1]. With none, the placeholder is null.
            Bitmap placeholder = placeholders.length == 0 ? null : placeholders[position % placeholders.length];
            holder.updateUI(getContext(), position, pages.get(position), placeholder);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager removes views it leaves behind, and instantiateItem makes a new holder
            // when they come back.
            container.removeView((View) object);
        }
    }

    /** A ViewPager that follows the finger only while manual paging is on. */
    private static class BannerPager extends ViewPager {
        boolean manualPageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // With manual paging off, the pager neither handles nor intercepts touches, so taps
            // still reach the page views but swipes do nothing.
            return manualPageable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }
    }
}
