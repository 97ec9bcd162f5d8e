/*
 * Shows one news category as a pull-to-refresh list with a carousel header. The category id from
 * the arguments feeds two requests: one fetches recommended items that build the banner, the other
 * fetches paged articles that fill the adapter. Both start when the activity is created and again
 * on each pull-down, and the shared completedRequests counter ends the refresh spinner once both
 * have answered. Articles pile up in newsList page by page, with currentPage and loading steering
 * pull-up loads. The recommend answer swaps in a new banner header and sends a FIRST_PAGE message
 * whose handler re-attaches the adapter and stamps the refresh time.
 */
package com.pelvira.buyer.ui.news.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.base.BaseFragment;
import com.pelvira.buyer.ui.news.adapter.NewsAdapter;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.pelvira.buyer.ui.news.bean.RecommendNewsEntity;
import com.pelvira.buyer.util.ResUtil;
import com.pelvira.buyer.view.HomeAdsHolderView;
import com.pelvira.buyer.view.XListView;
import com.pelvira.buyer.view.banner.CBViewHolderCreator;
import com.pelvira.buyer.view.banner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends BaseFragment {

    private String categoryId;
    /**
     * Stored in onAttach and used as the context for both requests, the adapters and the banner
     * inflation.
     */
    Activity activity;
    XListView listView;
    ConvenientBanner banner;
    NewsAdapter adapter;
    /**
     * Replaced by each successful recommend answer and only ever handed to the banner.
     */
    List<RecommendNewsEntity> recommendList = new ArrayList<RecommendNewsEntity>();
    /**
     * One ArrayList kept for the fragment's life: adapters are built over it and page results are
     * appended to it, so clearing it on a first-page answer empties what the list shows.
     */
    List<NewsEntity> newsList = new ArrayList<NewsEntity>();
    /**
     * Page number the next pull-up load asks for. After a first-page answer it is 1, and each
     * later answer adds one, so loads go 0, 1, 2 and so on.
     */
    int currentPage = 0;
    /**
     * True while an article request is outstanding; onLoadMore checks it so pull-ups during a load
     * do not send a second request for the same page.
     */
    boolean loading = false;
    // 推荐和文章列表两个请求都完成后才停止刷新
    int completedRequests=0;
    /**
     * Formats the last refresh moment as hours and minutes, e.g. 14:05, for the list header.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    Date lastRefreshDate= new Date();

    /**
     * Two bitmaps filled in onActivityCreated and passed to each new banner along with the item
     * names.
     */
    Bitmap[] placeholderBitmaps = new Bitmap[2];
    /**
     * Used both as the page number of the first article page and as the message code the handler
     * reacts to.
     */
    public static final int FIRST_PAGE = 0;

    /**
     * Only the FIRST_PAGE code, sent after a new banner has been added as header, does any work
     * here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case FIRST_PAGE:
                    // A fresh adapter over the same newsList replaces any earlier one, so later
                    // article answers update this one through setEntities.
                    adapter=new NewsAdapter(activity,newsList);
                    listView.setAdapter(adapter);
                    Log.d("bottom_left_right_top", banner.getBottom() + "--" + banner.getLeft() + "--" + banner.getRight() + "--" + banner.getTop());
                    // The refresh time shown is when this message is handled, not when the request
                    // began.
                    lastRefreshDate.setTime(System.currentTimeMillis());
                    String timeCurrent = timeFormat.format(lastRefreshDate);
                    listView.setRefreshTime(timeCurrent);
                    break;
                default:

                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_fragment, null);
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both gestures start enabled; article answers later switch pull-up loading off when a
        // page holds fewer than ten items.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setHeaderBgNewStyle();
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The counter is reset before both requests go out. Each callback adds one, and
                // stopRefresh fires when the count reaches exactly two, or at once when one fails.
                completedRequests=0;
                loadRecommendNews();
                // The article reload starts from page 0, so its answer clears newsList before
                // adding the new first page.
                currentPage=0;
                loadArticleList(currentPage);
            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    loadArticleList(currentPage);
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // Kept before any request is sent, since onActivityCreated, which starts the first
        // requests, runs after attach.
        this.activity=activity;
        super.onAttach(activity);
    }


    /**
     * Reads the banner field, so it only works once loadRecommendNews has inflated a banner. Two
     * or more items turn on swiping and looping every ADS_CHANGE_DELAY (5000 ms); exactly one item
     * shows a still page; a null or empty list hides the banner.
     */
    public void updateBanner(List<RecommendNewsEntity> recommendList) {
        if (recommendList != null && recommendList.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new CBViewHolderCreator<HomeAdsHolderView>() {
                @Override
                public HomeAdsHolderView createHolder() {
                    return new HomeAdsHolderView();
                }
            }, recommendList);
            if (recommendList.size() > 1) {
                //显示手动翻页
                banner.setManualPageable(true);
                //设置可以自动翻页
                banner.setCanLoop(true);
                banner.startTurning(ADS_CHANGE_DELAY);
            } else {
                //禁止手动翻页
                banner.setManualPageable(false);
                //设置不可以自动翻页
                banner.setCanLoop(false);
                banner.stopTurning();
            }
        }else {
            banner.setVisibility(View.GONE);
        }
    }


    /**
     * Asks for one page of articles in the current category; requestPage 0 replaces the list, any
     * other value appends. The answer also settles paging: a page of fewer than ten items is taken
     * as the last one and pull-up loading is switched off.
     */
    private void loadArticleList(final int requestPage){
        loading=true;
        Map<String,String> params=new HashMap<String,String>();
        params.put("folderId", categoryId);
        params.put("currentPage", "" + requestPage);
        VolleyUtil.getInstance().request(activity, "http://203.0.113.10:8080/mobile/getArticleList.do", params, new HttpListener() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                super.onResponse(jsonObject);
                int errorCode=jsonObject.get("errorCode").getAsInt();
                List<NewsEntity> articleList=null;
               if (errorCode==0){
                   Gson gson=new Gson();
                   // currentPage moves only on a successful answer, so a failed page is asked for
                   // again on the next pull-up.
                   if (requestPage==FIRST_PAGE){
                       newsList.clear();
                       currentPage=1;
                   }else{
                       currentPage++;
                   }

                   // A resultObject that is not a JSON array adds nothing and leaves articleList
                   // null, which keeps pull-up loading enabled.
                   if (jsonObject.get("resultObject").isJsonArray()) {
                       articleList=gson.fromJson(jsonObject.get("resultObject"),new TypeToken<List<NewsEntity>>(){}.getType());
                       newsList.addAll(articleList);
                   }
                   // The first answered page sets the adapter if the FIRST_PAGE message has not,
                   // so the articles show even when the recommend request fails.
                   if (adapter==null){
                       adapter=new NewsAdapter(activity,newsList);
                       listView.setAdapter(adapter);
                   }
                   // The raw cast holds because newsList is always the ArrayList built at its
                   // declaration.
                   adapter.setEntities((ArrayList)newsList);
                   if (banner!=null){
                       Log.d("2_bottom_left_right_top", banner.getBottom() + "--" + banner.getLeft() + "--" + banner.getRight() + "--" + banner.getTop());
                   }
               }else{
                   commonUtil.handleErrorCode(errorCode, jsonObject.get("errorDesc").getAsString());
               }
                loading=false;
                // A first-page answer counts toward the refresh counter; a later page only ends
                // the load-more footer.
                if (requestPage==FIRST_PAGE){
                    completedRequests++;
                    if (completedRequests==2){
                        listView.stopRefresh();
                    }
                    if (articleList==null){
                        listView.setPullLoadEnable(true);
                    }else{
                        // Example: a page of 7 items means no further page, so pulling up is
                        // disabled; 10 items re-enable it and reset the footer.
                        if (articleList.size()<10){
                            listView.setPullLoadEnable(false);
                        }else{
                            listView.setPullLoadEnable(true);
                            listView.resetFooterView();
                        }
                    }
                }else{
                    listView.stopLoadMore();
                    if (articleList!=null){
                        if (articleList.size()<10){
                            listView.setPullLoadEnable(false);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                VolleyUtil.getInstance().cancelAll();
                // cancelAll also drops a pending recommend request, which then never answers, so
                // the refresh ends here.
                listView.stopRefresh();
                loading=false;
                if (requestPage==FIRST_PAGE){
                    completedRequests++;
                    if (completedRequests==2){
                        listView.stopRefresh();
                    }
                }else{
                    loading=false;
                    listView.stopLoadMore();
                }
                // Pull-up loading is re-enabled after any failure so the user can try again.
                listView.setPullLoadEnable(true);
            }
        }, false);
    }

    /**
     * Fetches recommended items for the category and, on success, rebuilds the banner header from
     * them.
     */
    final void loadRecommendNews() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tabId", categoryId);
        VolleyUtil.getInstance().request(activity, "http://203.0.113.10:8080/mobile/getInfoRecommend.do", params, new HttpListener() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                super.onResponse(jsonObject);
                int errorCode = jsonObject.get("errorCode").getAsInt();
                if (errorCode == 0) {
                    Gson gson = new Gson();
                    recommendList = gson.fromJson(jsonObject.get("resultObject"), new TypeToken<List<RecommendNewsEntity>>() {
                    }.getType());
                    // Gson yields null for a null resultObject; the empty list put in its place
                    // makes updateBanner hide the banner.
                    if (recommendList == null) {
                        recommendList = new ArrayList<RecommendNewsEntity>();
                    }
                    // The previous banner is removed first so repeated refreshes leave a single
                    // header rather than a stack of them.
                    listView.removeHeaderView(banner);
                    banner = (ConvenientBanner) LayoutInflater.from(activity).inflate(R.layout.ad_viewpager_layout_new,listView, false);
                    List<String> urlList = new ArrayList<>(recommendList.size());
                    for (int i = 0; i < recommendList.size(); i++) {
                        // Each item's name becomes its banner title, in the same order as
                        // recommendList.
                        urlList.add(recommendList.get(i).getName());
                    }
                    banner.setPlaceholdersAndTitles(placeholderBitmaps, urlList);
                    listView.addHeaderView(banner);
                    listView.setHeaderBgDefaultStyle();
                    listView.setHeaderDividersEnabled(false);
                    updateBanner(recommendList);
                    // The message is handled after this callback returns, when the new banner is
                    // already in place as a header.
                    handler.obtainMessage(FIRST_PAGE).sendToTarget();
                } else {
                    commonUtil.handleErrorCode(errorCode, jsonObject.get("errorDesc").getAsString());
                }
                completedRequests=completedRequests+1;
                if (completedRequests==2){
                    listView.stopRefresh();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                VolleyUtil.getInstance().cancelAll();
                // cancelAll also drops a pending article request, which then never answers, so
                // the refresh and the loading end here.
                loading=false;
                listView.stopRefresh();
                completedRequests=completedRequests+1;
                if (completedRequests==2){
                    listView.stopRefresh();
                }
            }
        }, false);
    }

    /**
     * 自动翻页的间隔
     */
    private static final long ADS_CHANGE_DELAY = 5000;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A missing arguments bundle leaves categoryId empty; a bundle without an id key yields
        // null. Either value is sent as folderId and tabId.
        Bundle bundle = getArguments();
        categoryId = "";
        if (bundle != null) {
            categoryId = bundle.getString("id");
        }
        super.onActivityCreated(savedInstanceState);
        // This first load does not reset completedRequests and relies on its initial value of 0.
        loadRecommendNews();
        loadArticleList(FIRST_PAGE);
        // Fills the shared array that each recommend answer later passes to its new banner.
        placeholderBitmaps[0]=ResUtil.getBitmap(getActivity(), R.drawable.bad_loading);
        placeholderBitmaps[1]=ResUtil.getBitmap(getActivity(), R.drawable.default_loading);
    }
}
