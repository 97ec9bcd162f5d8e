/*
 * Loads the news categories from the server as soon as the fragment is attached, then builds one
 * tab and one NewsFragment page per category. onAttach starts the request, onViewCreated finds the
 * title view, and the success callback stores the parsed list in classifies. While the fragment
 * still has a view, that callback then calls bindViews to build the tabs and pages. Tab clicks,
 * page swipes and the title stay in step through shared fields: each tab's view id equals its
 * category index, currentIndex holds the selected tab, and title holds a fixed prefix plus the
 * selected category's name.
 */
package com.pelvira.buyer.ui.news;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelvira.buyer.R;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.base.BaseFragment;
import com.pelvira.buyer.ui.news.adapter.NewsFragmentPagerAdapter;
import com.pelvira.buyer.ui.news.bean.NewsClassify;
import com.pelvira.buyer.ui.news.fragment.NewsFragment;
import com.pelvira.buyer.ui.news.tool.BaseTools;
import com.pelvira.buyer.ui.news.view.ColumnHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsMainFragment extends BaseFragment {

    private Activity activity;
    public ImageView leftArrow;
    public ImageView rightArrow;

    RelativeLayout tabBar;
    LinearLayout tabContainer;
    ViewPager viewPager;
    //水平滚动Liste_view外围
    private ColumnHorizontalScrollView columnScrollView;

    /**
     * Replaced as a whole by each successful response; once bindViews has run, tab i, page i and
     * classifies.get(i) refer to the same category.
     */
    List<NewsClassify> classifies = new ArrayList<>();
    //当前选中列
    private int currentIndex = 0;
    //屏幕的宽
    private int screenWidth = 0;
    //当前列表项宽度
    private int itemWidth = 0;

    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    String title = "";
    TextView titleView;

    /**
     * Created together with the fragment and attached to the pager in setupViewPager, so swipes
     * reach selectTab and the title update.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment_main, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /** Finds the title that shows the selected category. */
    void initViews() {
        titleView = (TextView) getView().findViewById(R.id.tv_title);
    }



    /**
     * Needs classifies filled and the activity attached, since tab width, tab inflation and pages
     * all read them; each call rebuilds tabs and pages from scratch.
     */
    void bindViews(View view) {
        screenWidth = BaseTools.getScreenWidth(getActivity());
        // Splits the screen width evenly among the categories, minus 20 px: a 1080 px screen with
        // 4 categories gives 1080 / 4 - 20 = 250 px per tab, plus the 5 px margins on each side
        // set in buildTabs. An empty list gives 0 instead of dividing by zero.
        itemWidth = classifies.size() > 0 ? screenWidth / classifies.size() - 20 : 0;
        columnScrollView = (ColumnHorizontalScrollView) view.findViewById(R.id.mColumnHorizontalScrollView);
        columnScrollView.setVisibility(View.GONE);
        tabContainer = (LinearLayout) view.findViewById(R.id.screen_list);
        tabBar = (RelativeLayout) view.findViewById(R.id.tab_scrollview);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        leftArrow = (ImageView) view.findViewById(R.id.leftArrow);
        rightArrow = (ImageView) view.findViewById(R.id.rightArrow);
        setupTabsAndPages();
        // The first category is the initially selected page, so the title starts with its name;
        // with no categories the title keeps its previous text.
        if (titleView != null && classifies != null && classifies.size() > 0 && classifies.get(0) != null) {
            title = "资讯－" + classifies.get(0).getName();
            titleView.setText(title);
        }
    }

    /**
     * Called from the pager listener with the new page index; it scrolls the strip toward that tab
     * and then marks only that tab as selected.
     */
    void selectTab(int tab_postion) {
        currentIndex = tab_postion;
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            View checkView = tabContainer.getChildAt(tab_postion);
            int tabWidth = checkView.getMeasuredWidth();
            int tabLeft = checkView.getLeft();
            // Centres the tab on screen: a tab at left 520 with width 260 on a 1080 px screen
            // gives 520 + 130 - 540 = 110.
            int scrollX = tabLeft + tabWidth / 2 - screenWidth / 2;
            //滚动ColumnHorizontalScrollView到中间位置
            columnScrollView.smoothScrollTo(scrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            View checkView = tabContainer.getChildAt(j);
            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    private void setupTabsAndPages() {


        buildTabs();
        setupViewPager();

    }


    private void buildTabs() {
        // Clearing first keeps a repeated bind from appending a second set of tabs.
        tabContainer.removeAllViews();
        int count = classifies.size();
        // Hands the scroll view the arrows and containers it works with; activity comes from
        // onAttach, so this needs the fragment attached.
        columnScrollView.setParam(activity, screenWidth, tabContainer, leftArrow, rightArrow, null, tabBar);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            LinearLayout v = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.column_item, null);
            v.setGravity(Gravity.CENTER);
            // The tab's view id is its category index; TabClickListener reads it back to pick the
            // category name for the title.
            v.setId(i);
            TextView textview = (TextView) v.findViewById(R.id.text_item);
            String s = classifies.get(i).getName();
            textview.setText(s);
            Rect rect = new Rect();
            // Measures the label's drawn width so that the triangle under it is at least as wide
            // as the text.
            textview.getPaint().getTextBounds(s, 0, s.length(), rect);
            int width = rect.width();
            ImageView iv = (ImageView) v.findViewById(R.id.triangle);
            iv.setMinimumWidth(width);

            // Only the tab at currentIndex starts selected; this is 0 on the first load and keeps
            // the last selection if the categories are bound again.
            if (currentIndex == i) {
                v.setSelected(true);
            }
            v.setOnClickListener(new TabClickListener(this));
            tabContainer.addView(v, i, params);
        }
    }


    //放置好Fragment
    private void setupViewPager() {
        int count = classifies.size();
        // A new category list gets new pages, not pages added to the old ones.
        fragments.clear();

        for (int i = 0; i < count; i++) {
            NewsFragment f = new NewsFragment();

            Bundle b = new Bundle();
            // Each page learns its category only through the "id" argument, which holds the
            // category's folder id.
            b.putString("id", classifies.get(i).getFolderId());
            f.setArguments(b);

            fragments.add(f);
        }
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);

        // Keeps up to four pages on either side of the current one alive, so switching to a nearby
        // category does not rebuild it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        // This single-listener setter replaces any earlier page listener instead of adding
        // another.
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The request starts at attach time, before any view exists; the response checks for a
        // view before binding.
        loadClassifies();
    }

    private void loadClassifies() {

        HashMap<String, String> map = new HashMap<String, String>();
        // Sends an empty parameter map; ClassifyListener handles both success and failure.
        VolleyUtil.getInstance().request(activity, "http://203.0.113.10:8080/mobile/getInfoTab.do", map, new ClassifyListener(this), false);

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    static class TabClickListener implements View.OnClickListener {
        final NewsMainFragment outer;

        TabClickListener(NewsMainFragment fragment) {
            outer = fragment;
        }

        @Override
        public void onClick(View v) {
            // Selects the clicked tab, clears all the others and moves the pager to that index; if
            // the page changes, onPageSelected then repeats the tab selection and the title
            // update.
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
                // v.getId() is the category index set in buildTabs.
                outer.title = "资讯－" + outer.classifies.get(v.getId()).getName();
                outer.titleView.setText(outer.title);
            }

        }
    }

    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        final NewsMainFragment fragment;

        PageChangeListener(NewsMainFragment fragment) {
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
                fragment.title = "资讯－" + fragment.classifies.get(i).getName();
                fragment.titleView.setText(fragment.title);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    static class ClassifyListener extends HttpListener {
        final NewsMainFragment fragment;

        ClassifyListener(NewsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(String volleyError) {
            super.onFailure(volleyError);
            // The progress dialog is closed on failure too, so it does not stay open after the
            // request ends.
            VolleyUtil.getInstance().dismissProgressDialog();
        }

        @Override
        public void onResponse(JsonObject response) {
            super.onResponse(response);
            int errorCode = response.get("errorCode").getAsInt();
            // Dismissed before branching, so both the success path and the error-code path close
            // the dialog.
            VolleyUtil.getInstance().dismissProgressDialog();
            if ( errorCode == 0) {
                Gson gson = new Gson();
                // Parses resultObject into a new list that replaces classifies outright.
                fragment.classifies = gson.fromJson(response.get("resultObject"), new ClassifyListType(this).getType());
                // A fragment whose view is gone, because the screen was left, has nothing to bind.
                if (fragment.getView() != null) {
                    fragment.bindViews(fragment.getView());
                }
            } else {
                // Any non-zero code goes to the shared error handler with the server's errorDesc;
                // the categories and views stay as they were.
                fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
            }
        }

     /**
      * Subclassing TypeToken records List<NewsClassify> in the generic superclass, where getType
      * reads it at runtime so Gson builds NewsClassify elements.
      */
     static class ClassifyListType extends TypeToken<List<NewsClassify>> {
         final ClassifyListener listener;

         ClassifyListType(ClassifyListener listener) {
             super();
             this.listener = listener;
         }
     }
    }
}
