/*
 * Runs a news screen with a paged article list, a banner of recommended items and a two-level
 * category picker that opens in a popup. Loading is a chain: onCreate checks the server, a normal
 * result loads recommendations, and that result rebuilds the list headers, posts MSG_START_LOAD to
 * UiHandler (which builds the adapter and loads article page 0) and then loads the category tabs.
 * Each request sets its own failure flag, which the error layout reads on a tap to retry only what
 * failed. refreshCount lets pull-to-refresh stop only after both the recommendation and page-0
 * article requests end. currentPage, loading and folderId drive paging. The static nested
 * listeners reach back into the fragment's package-private fields.
 */
package com.pelvira.buyer.ui.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.bean.BackReseverInfo;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.listener.CustomListener;
import com.pelvira.buyer.listener.PicassoPauseOnScrollListener;
import com.pelvira.buyer.ui.base.BaseFragment;
import com.pelvira.buyer.ui.login.LoginActivity;
import com.pelvira.buyer.ui.news.adapter.AdvanceNewsAdapter;
import com.pelvira.buyer.ui.news.adapter.LevelAdapter;
import com.pelvira.buyer.ui.news.adapter.LevelAdapter2;
import com.pelvira.buyer.ui.news.bean.NewsClassify;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.pelvira.buyer.ui.news.bean.RecommendNewsEntity;
import com.pelvira.buyer.util.AndroidUtil;
import com.pelvira.buyer.util.DateUtil;
import com.pelvira.buyer.util.JsonFormat;
import com.pelvira.buyer.util.ResUtil;
import com.pelvira.buyer.view.HomeAdsHolderView;
import com.pelvira.buyer.view.PopupWindowView;
import com.pelvira.buyer.view.XListView;
import com.pelvira.buyer.view.banner.CBViewHolderCreator;
import com.pelvira.buyer.view.banner.ConvenientBanner;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Takes clicks from four sources: the error and maintenance layouts, the title and arrow views,
 * and the popup's dimmed top area. onItemClick serves both category lists and tells them apart by
 * view tag (1 or 2). onArticleClick comes from AdvanceNewsAdapter through CustomListener.
 */
public class AdvanceNewsMainFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CustomListener {
    /**
     * Spun by startRefreshAnimation during a retry; a MSG_STOP_REFRESH_ANIM message clears it 2 s
     * after a failure.
     */
    ImageView refreshIcon;
    /**
     * Shown only when a server check reports releaseStatus "true".
     */
    PercentRelativeLayout maintenanceLayout;

    /**
     * The host activity, cast in onAttach, so an activity that does not implement
     * MaintenanceCallback fails with ClassCastException on attach.
     */
    MaintenanceCallback maintenanceCallback;
    /**
     * Created once, on the first showPopup, and then kept; onItemClick swaps its folders when a
     * first-level row is picked.
     */
    private LevelAdapter2 secondLevelAdapter;
    private ListView secondLevelList;

    /**
     * What codes UiHandler handles; it also handles the literal code 200.
     */
    private static final int MSG_START_LOAD = 1;
    private static final int MSG_SHOW_POPUP = 2;
    private static final int MSG_STOP_REFRESH_ANIM = 3;


    /**
     * Filled by ClassifyListener, which clears it first, so a failed tab load leaves it empty and
     * showPopup then does nothing.
     */
    List<NewsClassify> classifyList;
    /**
     * Replaced by a new list on every recommendation response; a null parse result becomes an
     * empty list.
     */
    List<RecommendNewsEntity> recommendList;
    /**
     * Backs AdvanceNewsAdapter and holds articles together with the date-section entries from
     * insertDateSections. onArticleClick indexes it directly with the adapter position.
     */
    List<NewsEntity> newsList;

    XListView listView;
    /**
     * The popup's drop-down anchor and the pinned title bar that appears once the list is scrolled
     * past its headers.
     */
    LinearLayout popupContainer;
    /**
     * headerArrowView and headerTitleView sit in headerView and scroll with the list. titleView
     * and arrowView are the pinned copies in the fragment layout. Every state change is applied to
     * both pairs.
     */
    ImageView headerArrowView;
    TextView headerTitleView;
    TextView titleView;
    ImageView arrowView;

    /**
     * Inflated once, with no parent, because it only ever serves as a list header.
     * RecommendListener removes it and adds it back after the banner.
     */
    View headerView;

    /**
     * RecommendListener swaps this for a freshly inflated banner on each success. The one from
     * onCreateView is only ever passed to removeHeaderView.
     */
    ConvenientBanner banner;

    private RelativeLayout errorLayout;

    AdvanceNewsAdapter newsAdapter;
    /**
     * Counts finished requests in one refresh cycle. Recommendation and page-0 article responses
     * each add 1, success or failure, and listView.stopRefresh runs when it reaches 2. onRefresh
     * resets it to 0.
     */
    int refreshCount = 0;
    private ListView firstLevelList;

    LevelAdapter firstLevelAdapter;


    /**
     * Created in initListView; every delayed message, including the stop-animation one sent from
     * failure callbacks, goes through it.
     */
    UiHandler uiHandler;

    /**
     * Index 0 is the ads placeholder and index 1 the list placeholder; both go to the banner.
     */
    Bitmap[] placeholders = new Bitmap[2];
    /**
     * True when the list holds more items than fit on screen, as set in
     * ListScrollListener.onScroll. It does not track scroll direction.
     */
    boolean scrollingDown;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent and no attach, because the view is later added with addHeaderView.
        headerView = inflater.inflate(R.layout.advance_news_header, null, false);
        banner = (ConvenientBanner) inflater.inflate(R.layout.adv_news_banner, container, false);

        return inflater.inflate(R.layout.fragment_advance_news, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        maintenanceCallback = (MaintenanceCallback) activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshIcon = (ImageView) view.findViewById(R.id.refresh_icon);
        listView = (XListView) view.findViewById(R.id.listView);
        popupContainer = (LinearLayout) view.findViewById(R.id.popup_container);
        // The popup container, error layout and maintenance layout all start hidden; network
        // callbacks show them.
        popupContainer.setVisibility(View.GONE);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(this);
        errorLayout.setVisibility(View.GONE);
        maintenanceLayout = (PercentRelativeLayout) view.findViewById(R.id.maintenance_layout);
        maintenanceLayout.setOnClickListener(this);
        maintenanceLayout.setVisibility(View.GONE);
        headerTitleView = (TextView) headerView.findViewById(R.id.popupTitle);
        headerArrowView = (ImageView) headerView.findViewById(R.id.arrow);
        titleView = (TextView) view.findViewById(R.id.popupTitle);
        arrowView = (ImageView) view.findViewById(R.id.arrow);
        // The scrolling header copies go through DelegateClickLisnter, which may scroll the list
        // before opening the popup. The pinned copies below call onClick directly.
        headerTitleView.setOnClickListener(new DelegateClickLisnter(this));
        headerArrowView.setOnClickListener(new DelegateClickLisnter(this));
        arrowView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        initListView();

    }

    private void initListView() {
        classifyList = new ArrayList<>();
        recommendList = new ArrayList<>();
        newsList = new ArrayList<>();
        // UiHandler holds the fragment only weakly, so queued messages do not keep a destroyed
        // fragment alive.
        uiHandler = new UiHandler(this);

        placeholders[0] = ResUtil.getBitmap(getActivity(), R.drawable.placeholder_ads);
        placeholders[1] = ResUtil.getBitmap(getActivity(), R.drawable.placeholder_advlist);

        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Both pull-down refresh and pull-up load-more start enabled. ArticleListener later turns
        // load-more off when a page brings fewer than 10 items.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setHeaderBgNewStyle();
        listView.setXListViewListener(new ListRefreshListener(this));

        // pauseOnScroll is false and pauseOnFling is true, so Picasso pauses only during a fling.
        listView.setOnScrollListener(new ListScrollListener(this, false, true));


    }


    private void checkServer() {
        HashMap<String, String> params = new HashMap<>();
        // The progress dialog shown here is dismissed by ServerCheckListener on both response and
        // failure.
        VolleyUtil.getInstance().showProgressDialog(getActivity());
        VolleyUtil.getInstance().request(context, "http://203.0.113.20:8080/monitor/initApp.action", params,
                new ServerCheckListener(this), false);
    }


    final void loadTabs() {
        HashMap<String, String> params = new HashMap<>();

        // No dialog is shown for this request; ClassifyListener still calls dismissProgressDialog
        // in both callbacks.
        VolleyUtil.getInstance().request(context, "http://203.0.113.10:8080/mobile/getInfoTab.do", params,
                new ClassifyListener(this), false);
    }


    /**
     * Copies tempList and puts a section entry before each item whose formatted date differs from
     * the item before it. For example, dates D1, D1, D2 on page 0 give [S(D1), a, b, S(D2), c].
     * Sections are only inserted ahead of a following article, so the last element is always an
     * article. tempList must be non-empty, and for pages above 0 newsList must be non-empty too,
     * because both are read at index 0 or at the end.
     */
    List<NewsEntity> insertDateSections(List<NewsEntity> tempList, int requestPage) {

        List<NewsEntity> newList = new ArrayList<>();

        for (int i = 0; i < tempList.size(); i++) {
            newList.add(tempList.get(i));
            // insert a section header where the formatted date changes between neighbouring items
            if (i < tempList.size() - 1) {
                String timeBefore = DateUtil.formatDate(tempList.get(i).getCreateTime());
                String timeAfter = DateUtil.formatDate(tempList.get(i + 1).getCreateTime());
                // The section takes the later item's date. It is skipped if an equal entry is
                // already in this batch or in newsList; what counts as equal depends on
                // NewsEntity's equality.
                if (!timeBefore.contentEquals(timeAfter)) {
                    NewsEntity sectionEntity = new NewsEntity();
                    sectionEntity.setSection(timeAfter);
                    if (!newList.contains(sectionEntity)) {
                        if (!newsList.contains(sectionEntity)) {
                            newList.add(sectionEntity);
                        }
                    }
                }
            }
        }
        // On page 0, ArticleListener has already cleared newsList, so the first item always gets
        // its own header.
        if (requestPage == 0) {
            String timeBefore = DateUtil.formatDate(tempList.get(0).getCreateTime());
            NewsEntity sectionEntity = new NewsEntity();
            sectionEntity.setSection(timeBefore);
            newList.add(0, sectionEntity);
        } else {

            // On later pages the header is decided by comparing the last article already loaded
            // with the first article of this batch. The same date means no header, so one day's
            // group runs on across pages.
            String timeBefore = DateUtil.formatDate(newsList.get(newsList.size() - 1).getCreateTime());
            String timeAfter = DateUtil.formatDate(newList.get(0).getCreateTime());
            if (!timeBefore.contentEquals(timeAfter)) {
                NewsEntity sectionEntity = new NewsEntity();
                sectionEntity.setSection(timeAfter);
                newList.add(0, sectionEntity);
            }
        }
        return newList;
    }

    /**
     * The 100 ms delay lets the scroll and the popupContainer visibility change, both started by
     * DelegateClickLisnter, begin before showPopup anchors the popup to that container.
     */
    final void scheduleUiUpdate() {
        Message msg1 = Message.obtain();
        msg1.what = MSG_SHOW_POPUP;
        uiHandler.sendMessageDelayed(msg1, 100);
    }

    void loadRecommend(String type) {
        HashMap<String, String> params = new HashMap<>();
        // The value goes out as tabId. Every caller here passes an empty string.
        params.put("tabId", type);

        VolleyUtil.getInstance().request(context, "http://203.0.113.10:8080/mobile/getInfoRecommend.do", params,
                new RecommendListener(this), false);
    }

    /**
     * Index of the last page loaded successfully. It increments only in a successful
     * ArticleListener response and resets to 0 on refresh or on a page-0 response.
     */
    int currentPage = 0;
    /**
     * Set when an article request starts and cleared in both article callbacks; onLoadMore ignores
     * pulls while it is true.
     */
    boolean loading = false;
    /**
     * Failure flags read by the error-layout tap to choose which requests to repeat.
     */
    boolean serverCheckFailed;
    boolean tabLoadFailed;
    boolean recommendLoadFailed;
    boolean articleLoadFailed;
    /**
     * Category whose articles are shown. It starts at "0", changes on popup selection, and is
     * reused by retry, load-more and MSG_START_LOAD.
     */
    String folderId = "0";


    void loadArticles(final int requestPage, String folderId) {

        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("folderId", folderId);
        // The page is sent as a string. ArticleListener keeps requestPage so its response knows
        // whether to replace or append.
        params.put("currentPage", "" + requestPage);

        VolleyUtil.getInstance().request(context, "http://203.0.113.10:8080/mobile/getArticleList.do", params,
                new ArticleListener(this, requestPage), false);
    }

    /**
     * Formats the pull-refresh time shown by XListView; date is one reused instance that is reset
     * before each use.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    Date date = new Date();

    @Override
    public void onArticleClick(View v, int pos) {
        NewsEntity entity = newsList.get(pos);
        // Articles whose minGrade is anything but "-1" need a login token. Without one the tap
        // opens LoginActivity, and the article id is not recorded.
        if (!entity.getMinGrade().contentEquals("-1") && TextUtils.isEmpty(commonUtil.getDecryptedString("tokenId"))) {
            openActivity(LoginActivity.class);
        } else if (!TextUtils.isEmpty(entity.getArticleUrl())) {
            // Puts the article id at the front of the application-wide read list before the page
            // opens.
            CommonApplication.getInstance().readArticleIds.insertElementAt(entity.getArticleId(), 0);
            Bundle bundle = new Bundle();
            bundle.putString("url", entity.getArticleUrl());
            // The entity's tag becomes the page title when present; otherwise a fixed default
            // title is used.
            if (!TextUtils.isEmpty(entity.getTag())) {
                bundle.putString("title", entity.getTag());
            } else {
                bundle.putString("title", "资讯详情");
            }
            bundle.putString("info", entity.getTitle());
            AndroidUtil.openWebPage(context, bundle, false);
        }
    }


    public void setBanner(List<RecommendNewsEntity> list) {
        // An empty or null list hides the banner.
        if (list == null || list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new AdsHolderCreator(this), list);
            // With several pages the banner loops and turns every 5000 ms and can be swiped. A
            // single page is fixed, and turning is stopped in case an earlier list had started it.
            if (list.size() > 1) {
                banner.setManualPageable(true);
                banner.setCanLoop(true);
                banner.startTurning(5000);
            } else {
                banner.setManualPageable(false);
                banner.setCanLoop(false);
                banner.stopTurning();
            }

        }

    }

    public void startRefreshAnimation() {
        RotateAnimation animation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        LinearInterpolator linear = new LinearInterpolator();
        // A linear interpolator keeps the spin at a constant speed.
        animation.setInterpolator(linear);
        refreshIcon.startAnimation(animation);

    }

    public void stopRefreshAnimationDelayed() {
        Message msg = Message.obtain();
        msg.what = MSG_STOP_REFRESH_ANIM;
        // The icon keeps spinning for 2000 ms after a failure before UiHandler clears the
        // animation.
        uiHandler.sendMessageDelayed(msg, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole load chain starts here, before any view exists.
        checkServer();
        Log.d("reload", "onCreate");
        Log.d("width+height", AndroidUtil.convertSize(getActivity(), 2.1312311E9F) + "-----" + AndroidUtil.convertSize(getActivity(), 2.131231E9F));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("reload", "onActivityCreated");
    }

    public void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);

    }

    public void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A failed server check repeats only checkServer, whose success reloads everything
            // after it. Otherwise each flagged step reruns on its own; for example, if only tabs
            // failed, only loadTabs runs. A successful recommendation retry also posts
            // MSG_START_LOAD and calls loadTabs again.
            case R.id.error_layout:
                startRefreshAnimation();
                if (serverCheckFailed) {
                    checkServer();
                } else {
                    if (tabLoadFailed) {
                        loadTabs();
                    }
                    if (recommendLoadFailed) {
                        loadRecommend("");
                    }
                    if (articleLoadFailed) {
                        loadArticles(0, folderId);
                    }
                }

                break;
            case R.id.popupTitle:
            case R.id.arrow:
                // Makes the anchor visible, then opens the popup on the currently selected
                // first-level row, or on row 0 before any adapter exists.
                if (popupContainer.getVisibility() == View.GONE) {
                    popupContainer.setVisibility(View.VISIBLE);
                }
                if (firstLevelAdapter == null) {
                    showPopup(0);
                } else {
                    showPopup(firstLevelAdapter.getSelectedPosition());
                }
                break;
            case R.id.top:
                // The dimmed area above the lists closes the popup without changing the selection.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    popupShowing = false;
                }
                break;
            default:
                break;
        }
    }

    private View popupView;


    PopupWindowView popupWindow;
    boolean popupShowing;

    void showPopup(int position) {

        // Does nothing while there are no categories or while a popup is already open (popupWindow
        // not null).
        if (classifyList != null && classifyList.size() != 0) {
            if (popupWindow == null) {
                // Both arrow copies are marked selected and both titles get the price colour while
                // the popup is open; every close path resets them.
                headerArrowView.setSelected(true);
                arrowView.setSelected(true);
                headerTitleView.setTextColor(getResources().getColor(R.color.colorPrice));
                titleView.setTextColor(getResources().getColor(R.color.colorPrice));
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // The popup layout, both lists and both adapters are built once and reused. Only
                // the PopupWindowView is created again on each opening.
                if (popupView == null) {
                    popupView = inflater.inflate(R.layout.layout_pop_leve, null);
                }

                final LinearLayout top = (LinearLayout) popupView.findViewById(R.id.top);
                // An alpha of 102 out of 255 makes the top area about 40% opaque.
                top.getBackground().setAlpha(102);//0~255透明度值
                top.setOnClickListener(this);


                if (firstLevelList == null) {
                    firstLevelList = (ListView) popupView.findViewById(R.id.leve1);
                    firstLevelAdapter = new LevelAdapter(getActivity(), classifyList);
                    firstLevelList.setAdapter(firstLevelAdapter);
                    // The tag tells onItemClick which list was tapped: 1 means first level.
                    firstLevelList.setTag(1);
                    firstLevelList.setOnItemClickListener(this);
                }
                if (secondLevelList == null) {
                    secondLevelList = (ListView) popupView.findViewById(R.id.leve2);
                    // position chooses which first-level row's sub-folders fill the second list,
                    // but only when the list is first built.
                    secondLevelAdapter = new LevelAdapter2(getActivity(), classifyList.get(position).getSubFolders());
                    secondLevelList.setAdapter(secondLevelAdapter);
                    secondLevelList.setTag(2);
                    secondLevelList.setOnItemClickListener(this);
                }
                // Full-size and anchored as a drop-down to popupContainer.
                popupWindow = new PopupWindowView(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, popupView,
                        popupContainer, PopupWindowView.LOCATION.LOCATION_DROP_DOWN);
                // PopupDismissListener resets the title colours, arrows and container when the
                // popup closes by any route.
                popupWindow.getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only one row is marked selected. The tapped position is set true and every other key
        // below the map's size is set false.
        if (Integer.valueOf(parent.getTag().toString()) == 1) {
            firstLevelAdapter.getSelectedMap().put(position, true);
            for (int i = 0; i < firstLevelAdapter.getSelectedMap().size(); i++) {
                if (i == position) {
                    continue;
                }
                firstLevelAdapter.getSelectedMap().put(i, false);
            }
            firstLevelAdapter.notifyDataSetInvalidated();
            // A first-level row with an empty sub-folder list acts as a final choice: it sets
            // folderId and both titles, reloads page 0 and closes the popup. A row with
            // sub-folders only refills the second list and keeps the popup open. A row whose
            // sub-folders are null empties the second list.
            if (firstLevelAdapter.getClassify(position).getSubFolders() != null) {
                if (firstLevelAdapter.getClassify(position).getSubFolders().size() == 0) {
                    folderId = firstLevelAdapter.getClassify(position).getFolderId();
                    titleView.setText(firstLevelAdapter.getClassify(position).getName());
                    headerTitleView.setText(firstLevelAdapter.getClassify(position).getName());
                    loadArticles(0, folderId);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                        headerArrowView.setSelected(false);
                        popupShowing = false;
                        arrowView.setSelected(false);
                        headerTitleView.setTextColor(getResources().getColor(R.color.color404040));
                        titleView.setTextColor(getResources().getColor(R.color.color404040));
                    }
                }
                secondLevelAdapter.setFolders(firstLevelAdapter.getClassify(position).getSubFolders());
            } else {
                secondLevelAdapter.setFolders(new ArrayList<>());
            }
        } else {
            secondLevelAdapter.getSelectedMap().put(position, true);
            for (int i = 0; i < secondLevelAdapter.getSelectedMap().size(); i++) {
                if (i == position) {
                    continue;
                }
                secondLevelAdapter.getSelectedMap().put(i, false);
            }
            secondLevelAdapter.notifyDataSetInvalidated();
            // Row 0 of the second list shows the parent category's name as the title but still
            // loads the folder id stored at row 0.
            if (position == 0) {
                titleView.setText(firstLevelAdapter.getSelectedClassify().getName());
                headerTitleView.setText(firstLevelAdapter.getSelectedClassify().getName());
            } else {
                titleView.setText(secondLevelAdapter.getFolder(position).getName());
                headerTitleView.setText(secondLevelAdapter.getFolder(position).getName());
            }

            // Any second-level tap loads page 0 of that folder and closes the popup.
            folderId = secondLevelAdapter.getFolder(position).getFolderId();
            loadArticles(0, folderId);
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
                headerArrowView.setSelected(false);
                arrowView.setSelected(false);
                popupShowing = false;
                headerTitleView.setTextColor(getResources().getColor(R.color.color404040));
                titleView.setTextColor(getResources().getColor(R.color.color404040));
            }

        }


    }

    static class ListRefreshListener implements XListView.IXListViewListener {
        final AdvanceNewsMainFragment fragment;

        ListRefreshListener(AdvanceNewsMainFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Resetting the count and then loadRecommend restarts the chain: its success rebuilds the
         * adapter through MSG_START_LOAD. That message loads currentPage, which is already 0
         * because the response arrives asynchronously.
         */
        @Override
        public void onRefresh() {
            fragment.refreshCount = 0;
            fragment.loadRecommend("");
            fragment.currentPage = 0;
        }

        @Override
        public void onLoadMore() {
            // Asks for the page after currentPage. A failure leaves currentPage as it was, so the
            // next pull asks for the same page.
            if (!fragment.loading) {
                fragment.loadArticles(1 + fragment.currentPage, fragment.folderId);
            }
        }
    }

    static class ListScrollListener extends PicassoPauseOnScrollListener {
        final AdvanceNewsMainFragment fragment;

        ListScrollListener(AdvanceNewsMainFragment fragment, boolean pauseOnScroll, boolean pauseOnFling) {
            super(pauseOnScroll, pauseOnFling);
            this.fragment = fragment;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            Log.d("xlistView", "onscroll+++++++++++reactive");
            // When the list can scroll, the pinned bar shows once firstVisibleItem is above 1 and
            // hides at 0 or 1. When it cannot scroll, the bar keeps whatever state it had.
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
                    // Picasso requests are tagged with the activity. Idle resumes them;
                    // touch-scroll and fling pause them according to the flags given to the
                    // superclass.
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

    static class ServerCheckListener extends HttpListener {
        final AdvanceNewsMainFragment fragment;

        ServerCheckListener(AdvanceNewsMainFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onResponse(JsonObject response) {
            super.onResponse(response);
            VolleyUtil.getInstance().dismissProgressDialog();
            // errorCode 0 means success; resultObject is then parsed into BackReseverInfo.
            int errorCode = response.get("errorCode").getAsInt();
            if (errorCode == 0) {
                fragment.serverCheckFailed = false;//如果检查报文请求成功则刷新界面
                fragment.hideErrorLayout();
                Gson gson = new Gson();
                BackReseverInfo info = gson.fromJson(response.get("resultObject"), new ServerCheckType(this).getType());
                if (info.getNeedUpdate().equalsIgnoreCase("true")) {
                    //有升级
                }
                // releaseStatus "true" means maintenance: the maintenance layout shows, the host
                // is told, and loading stops there. Any other value continues with loadRecommend.
                if (!info.getReleaseStatus().equalsIgnoreCase("true")) {
                    fragment.loadRecommend("");
                } else {
                    fragment.showToast("服务器升级中");
                    fragment.maintenanceLayout.setVisibility(View.VISIBLE);
                    fragment.maintenanceCallback.onServerUpgrading();
                }


            } else {
                // A server-side error code shows the error layout just as a network failure does,
                // so a tap retries the check.
                fragment.serverCheckFailed = true;
                fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
                fragment.showErrorLayout();
                fragment.stopRefreshAnimationDelayed();
            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            VolleyUtil.getInstance().dismissProgressDialog();
            fragment.serverCheckFailed = true;
            fragment.showErrorLayout();
            fragment.stopRefreshAnimationDelayed();
            fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
        }

        /**
         * Subclassing TypeToken captures the generic type for Gson.
         */
        static class ServerCheckType extends TypeToken<BackReseverInfo> {
            final ServerCheckListener owner;

            ServerCheckType(ServerCheckListener listener) {
                super();
                owner = listener;
            }
        }
    }

    static class ClassifyListener extends HttpListener {
        final AdvanceNewsMainFragment fragment;

        ClassifyListener(AdvanceNewsMainFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onResponse(JsonObject response) {
            super.onResponse(response);
            int errorCode = response.get("errorCode").getAsInt();
            // The error layout is hidden and the list cleared whatever the error code, so a failed
            // response leaves no categories.
            VolleyUtil.getInstance().dismissProgressDialog();
            fragment.hideErrorLayout();
            fragment.classifyList.clear();
            if (errorCode == 0) {
                Gson gson = new Gson();
                List<NewsClassify> newsClassifies = gson.fromJson(response.get("resultObject"), new ClassifyListType(this).getType());
                // The parsed categories are appended to the existing classifyList instance rather
                // than replacing it.
                fragment.classifyList.addAll(newsClassifies);
                fragment.tabLoadFailed = false;
            } else {
                fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
                fragment.tabLoadFailed = true;
            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            VolleyUtil.getInstance().dismissProgressDialog();
            fragment.tabLoadFailed = true;
            fragment.showErrorLayout();
            fragment.stopRefreshAnimationDelayed();
            fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
        }

        static class ClassifyListType extends TypeToken<List<NewsClassify>> {
            final ClassifyListener owner;

            ClassifyListType(ClassifyListener listener) {
                super();
                owner = listener;
            }
        }
    }

    static class RecommendListener extends HttpListener {
        final AdvanceNewsMainFragment fragment;

        RecommendListener(AdvanceNewsMainFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onResponse(JsonObject response) {
            super.onResponse(response);
            int errorCode = response.get("errorCode").getAsInt();
            if (errorCode == 0) {
                fragment.recommendLoadFailed = false;
                fragment.hideErrorLayout();
                Gson gson = new Gson();
                // Assigns a new list; a null result becomes an empty list just below.
                fragment.recommendList = gson.fromJson(response.get("resultObject"), new RecommendListType(this).getType());
                if (fragment.recommendList == null) {
                    fragment.recommendList = new ArrayList<>();
                }
                // Both headers are removed and added back in this order, so the banner always sits
                // above headerView. A fresh banner is inflated each time.
                fragment.listView.removeHeaderView(fragment.banner);
                fragment.listView.removeHeaderView(fragment.headerView);
                fragment.banner = (ConvenientBanner) LayoutInflater.from(fragment.listView.getContext()).inflate(R.layout.adv_news_banner, null);
                // Banner titles come from each recommended item's name, in list order.
                List<String> bannerTitle = new ArrayList<>(fragment.recommendList.size());
                for (int i = 0; i < fragment.recommendList.size(); i++) {
                    bannerTitle.add(fragment.recommendList.get(i).getName());
                }
                fragment.banner.setPlaceholdersAndTitles(fragment.placeholders, bannerTitle);
                fragment.listView.addHeaderView(fragment.banner);
                fragment.listView.addHeaderView(fragment.headerView);
                fragment.setBanner(fragment.recommendList);
                // Sent as a message, so the adapter is built and page 0 requested after this
                // callback returns; loadTabs then runs right away.
                fragment.uiHandler.obtainMessage(MSG_START_LOAD).sendToTarget();
                fragment.loadTabs();
            } else {
                fragment.recommendLoadFailed = true;
                fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
            }
            // Counts toward refreshCount on success and on a server error code alike.
            fragment.refreshCount = 1 + fragment.refreshCount;
            if (fragment.refreshCount == 2) {
                fragment.listView.stopRefresh();
            }
        }


        /**
         * Unlike an error code, a network failure also shows the error layout and stops the
         * refresh icon.
         */
        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
            fragment.showErrorLayout();
            fragment.stopRefreshAnimationDelayed();
            fragment.recommendLoadFailed = true;
            VolleyUtil.getInstance().dismissProgressDialog();
            fragment.refreshCount = 1 + fragment.refreshCount;
            if (fragment.refreshCount == 2) {
                fragment.listView.stopRefresh();
            }


        }

        static class RecommendListType extends TypeToken<List<RecommendNewsEntity>> {
            final RecommendListener owner;

            RecommendListType(RecommendListener listener) {
                super();
                owner = listener;
            }
        }
    }

    static class AdsHolderCreator implements CBViewHolderCreator {
        final AdvanceNewsMainFragment fragment;

        AdsHolderCreator(AdvanceNewsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object createHolder() {
            // Supplies one HomeAdsHolderView per banner page.
            return new HomeAdsHolderView();
        }
    }

    static class PopupDismissListener implements PopupWindow.OnDismissListener {
        final AdvanceNewsMainFragment fragment;

        PopupDismissListener(AdvanceNewsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss() {
            // Clears popupWindow so showPopup can open a new one, and hides the anchor container.
            fragment.popupWindow.dismiss();
            fragment.popupWindow = null;
            fragment.headerArrowView.setSelected(false);
            fragment.arrowView.setSelected(false);
            fragment.headerTitleView.setTextColor(fragment.getResources().getColor(R.color.color404040));
            fragment.titleView.setTextColor(fragment.getResources().getColor(R.color.color404040));
            fragment.popupContainer.setVisibility(View.GONE);
            fragment.popupShowing = false;
        }
    }

    static class ArticleListener extends HttpListener {
        final AdvanceNewsMainFragment fragment;
        /**
         * The page this request asked for, fixed when the request is made.
         */
        final int requestPage;

        ArticleListener(AdvanceNewsMainFragment fragment, int page) {
            super();
            this.fragment = fragment;
            requestPage = page;
        }

        @Override
        public void onResponse(JsonObject response) {
            super.onResponse(response);
            int errorCode = response.get("errorCode").getAsInt();
            List<NewsEntity> tempList = null;
            if (errorCode == 0) {
                fragment.articleLoadFailed = false;
                fragment.hideErrorLayout();
                Gson gson = new Gson();
                // Page 0 replaces everything: lists cleared, pinned bar hidden, page index reset.
                // Any other page advances currentPage by one, even if the page is empty.
                if (requestPage == 0) {
                    fragment.newsList.clear();
                    fragment.newsAdapter.clear();
                    fragment.popupContainer.setVisibility(View.GONE);
                    fragment.currentPage = 0;
                } else {
                    fragment.currentPage = 1 + fragment.currentPage;
                }
                // resultObject is parsed only when it is a JSON array; otherwise tempList stays
                // null and nothing is added.
                if (response.get("resultObject").isJsonArray()) {
                    tempList = gson.fromJson(response.get("resultObject"), new ArticleListType(this).getType());
                    if (tempList != null && tempList.size() != 0) {
                        List<NewsEntity> newList = fragment.insertDateSections(tempList, requestPage);
                        fragment.newsList.addAll(newList);
                    }
                }
                if (fragment.newsAdapter != null) {
                    // The cast holds because newsList is always created as an ArrayList in
                    // initListView.
                    fragment.newsAdapter.setData((ArrayList<NewsEntity>) fragment.newsList);
                }
                Log.d("xlistview", fragment.listView.getHeaderViewsCount() + "count");


            } else {
                // On a server error code tempList stays null, so on page 0 load-more is switched
                // off below.
                fragment.articleLoadFailed = true;
                fragment.commonUtil.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
            }
            fragment.loading = false;
            // Pages hold up to 10 items. On page 0, null disables load-more; 7 items disables it;
            // 10 or more re-enables it and resets the footer. An empty list also shows a no-data
            // toast.
            if (requestPage == 0) {
                fragment.refreshCount = 1 + fragment.refreshCount;
                if (fragment.refreshCount == 2) {
                    fragment.listView.stopRefresh();
                }
                if (tempList == null) {
                    fragment.listView.setPullLoadEnable(false);
                } else {
                    if (tempList.size() == 0) {
                        fragment.showToast(fragment.listView.getContext().getString(R.string.toast_no_data));
                    }
                    if (tempList.size() < 10) {
                        fragment.listView.setPullLoadEnable(false);
                    } else {
                        fragment.listView.setPullLoadEnable(true);
                        fragment.listView.resetFooterView();
                    }
                }
            } else {
                // For later pages, a short page such as 4 items ends paging; a null result leaves
                // load-more as it was.
                fragment.listView.stopLoadMore();
                if (tempList != null && tempList.size() < 10) {
                    fragment.listView.setPullLoadEnable(false);
                }
            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            fragment.showToast(fragment.listView.getContext().getString(R.string.toast_network_fail));
            fragment.articleLoadFailed = true;
            fragment.showErrorLayout();
            fragment.stopRefreshAnimationDelayed();
            VolleyUtil.getInstance().dismissProgressDialog();
            fragment.loading = false;
            if (requestPage == 0) {
                fragment.refreshCount = 1 + fragment.refreshCount;
                if (fragment.refreshCount == 2) {
                    fragment.listView.stopRefresh();
                }
            } else {
                fragment.loading = false;
                fragment.listView.stopLoadMore();
            }
            // Always re-enables load-more after a failure, so the user can retry by pulling up
            // again.
            fragment.listView.setPullLoadEnable(true);
        }

        static class ArticleListType extends TypeToken<List<NewsEntity>> {
            final ArticleListener owner;

            ArticleListType(ArticleListener listener) {
                super();
                owner = listener;
            }
        }
    }

    static class DelegateClickLisnter implements View.OnClickListener {
        final AdvanceNewsMainFragment fragment;

        DelegateClickLisnter(AdvanceNewsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // When the list can scroll, it first scrolls to position 5, offset by the header
            // height, then opens the popup. When it cannot, the anchor is made visible right away.
            // Either way the popup opens after the 100 ms delay.
            if (fragment.scrollingDown) {
                fragment.listView.smoothScrollToPositionFromTop(5, fragment.headerView.getHeight());
                fragment.scheduleUiUpdate();
            } else {
                fragment.popupShowing = true;
                fragment.popupContainer.setVisibility(View.VISIBLE);
                fragment.scheduleUiUpdate();
            }
        }
    }

    /**
     * Implemented by the host activity; called when the server reports maintenance.
     */
    public interface MaintenanceCallback {

        void onServerUpgrading();
    }

    static class UiHandler extends Handler {

        private WeakReference<AdvanceNewsMainFragment> fragmentRef;

        public UiHandler(AdvanceNewsMainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // Messages that arrive after the fragment is collected are dropped.
            AdvanceNewsMainFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_SHOW_POPUP:
                        if (fragment.firstLevelAdapter == null) {
                            fragment.showPopup(0);
                        } else {
                            fragment.showPopup(fragment.firstLevelAdapter.getSelectedPosition());
                        }
                        break;
                    case MSG_START_LOAD:
                        // Skipped when the fragment is detached, because the adapter needs
                        // getActivity.
                        if(fragment.isAdded()){
                            // A new adapter is built over the same newsList on every successful
                            // recommendation load. It loads currentPage, which is 0 after a
                            // refresh.
                            fragment.newsAdapter = new AdvanceNewsAdapter(fragment.getActivity(), fragment.newsList);
                            fragment.listView.setAdapter(fragment.newsAdapter);
                            fragment.newsAdapter.setCustomListener(fragment);
                            fragment.date.setTime(System.currentTimeMillis());
                            String dateString = fragment.format.format(fragment.date);
                            fragment.listView.setRefreshTime(dateString);
                            fragment.loadArticles(fragment.currentPage, fragment.folderId);
                        }
                        break;
                    case MSG_STOP_REFRESH_ANIM:
                        fragment.refreshIcon.clearAnimation();
                        break;
                    // Takes an "apiResult" JSON string from the message bundle and applies the
                    // same maintenance decision as ServerCheckListener: releaseStatus "true" shows
                    // maintenance, anything else continues with loadRecommend.
                    case 200://检修升级
                        Bundle data = msg.getData();
                        String result = data.get("apiResult").toString();
                        JsonObject response = JsonFormat.parse(result);
                        Gson gson = new Gson();
                        BackReseverInfo info = gson.fromJson(response.get("resultObject"), new UpgradeInfoType(this).getType());
                        if (info.getNeedUpdate().equalsIgnoreCase("true")) {
                            //有升级
                        }
                        if (info.getReleaseStatus().equalsIgnoreCase("true")) {//检修
                            //为检修状态
                            fragment.showToast("服务器升级中");
                            fragment.maintenanceLayout.setVisibility(View.VISIBLE);
                            fragment.maintenanceCallback.onServerUpgrading();
                        } else {
                            fragment.loadRecommend("");
                        }
                        break;

                    default:
                        break;
                }

            }
        }

        /**
         * Subclassing TypeToken captures the BackReseverInfo type for Gson.
         */
        static class UpgradeInfoType extends TypeToken<BackReseverInfo> {
            final UiHandler owner;

            UpgradeInfoType(UiHandler handler) {
                super();
                owner = handler;
            }
        }
    }
}
