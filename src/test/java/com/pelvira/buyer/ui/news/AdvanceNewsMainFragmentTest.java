/*
 * Tests the news list fragment inside the main screen against a dispatching mock server whose
 * answers are steered by this class's fields. The fragment first checks the server through initApp
 * and stops there during maintenance. Otherwise it fetches banner recommendations, folder tabs and
 * page 0 of articles, and groups the articles under date rows. The tests cover refresh, paging,
 * retries after a failure, the folder popup, articles that need a login, error codes, and answers
 * that arrive after the screen is gone. Every request is logged in asked so that its order can be
 * checked.
 */
package com.pelvira.buyer.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.CommonWebViewActivity;
import com.pelvira.buyer.ui.login.LoginActivity;
import com.pelvira.buyer.ui.main.MainActivity;
import com.pelvira.buyer.ui.news.bean.NewsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvanceNewsMainFragmentTest {
    /**
     * The first folder has two sub-folders, one reusing id 1 and one with id 12. The second folder
     * has none. The JSON uses single quotes and unquoted keys.
     */
    private static final String TABS = "[{folderId:'1',name:'行业动态',subFolders:[{folderId:'1',name:'全部'},{folderId:'12',name:'国际'}]},"
            + "{folderId:'2',name:'市场行情',subFolders:[]}]";

    private MockWebServer server;
    /**
     * Appended by answer on the server's thread in arrival order. Tests read it while polling in
     * waitFor.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * Sent as releaseStatus in the initApp answer. When true, the fragment shows the maintenance
     * state.
     */
    private boolean maintenance;
    private String articlesErrorCode = "0";
    /**
     * Thirteen articles give a full page 0 of ten and a short page 1 of three.
     */
    private int articleCount = 13;
    private MainActivity activity;
    private AdvanceNewsMainFragment fragment;

    @Before
    public void serve() throws Exception {
        // Every request goes to answer, so one method serves all endpoints and reads the current
        // field values at reply time.
        server = TestServer.dispatch(this::answer);
    }

    @After
    public void stop() throws Exception {
        VolleyUtil.getInstance().dismissProgressDialog();
        server.shutdown();
    }

    /**
     * Milliseconds that each answer sleeps before replying. This lets a test close the screen
     * while a request is still in flight.
     */
    private long delay;
    private String initErrorCode = "0";
    private String recommend = "[{name:'推荐一',picUrl:'',articleUrl:'http://127.0.0.1/r1'},{name:'推荐二',picUrl:'',articleUrl:'http://127.0.0.1/r2'}]";

    private synchronized String answer(RecordedRequest request) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<String, String> form = new HashMap<>();
        // Everything before the first '=' becomes the name and everything after it the value,
        // undecoded. For example, folderId=12 maps folderId to 12.
        for (String pair : request.getBody().readUtf8().split("&")) {
            form.put(pair.replaceAll("=.*", ""), pair.replaceAll("^[^=]*=", ""));
        }
        // Keeps only the last path segment, such as initApp.action.
        String path = request.getPath().replaceAll(".*/", "");
        // Article list requests are logged as folderId/currentPage, for example 12/0. All other
        // requests are logged by endpoint name.
        asked.add(form.containsKey("currentPage") ? form.get("folderId") + "/" + form.get("currentPage") : path);
        switch (path) {
            case "initApp.action":
                return "{errorCode:" + initErrorCode + ",errorDesc:'检查出错',resultObject:{needUpdate:'false',releaseStatus:'" + maintenance + "'}}";
            case "getInfoRecommend.do":
                return "{errorCode:0,resultObject:" + recommend + "}";
            case "getInfoTab.do":
                return "{errorCode:0,resultObject:" + TABS + "}";
            default:
                StringBuilder list = new StringBuilder();
                // Page p holds articles 10p up to min(articleCount, 10p+10)-1. With 13 articles,
                // page 0 gives 0–9, page 1 gives 10–12 and page 2 would be empty.
                int page = Integer.parseInt(form.get("currentPage"));
                for (int i = page * 10; i < Math.min(articleCount, page * 10 + 10); i++) {
                    list.append(list.length() == 0 ? "" : ",").append(article(i, form.get("folderId")));
                }
                return "{errorCode:" + articlesErrorCode + ",errorDesc:'列表出错',resultObject:[" + list + "]}";
        }
    }

    /** Four articles a day, newest first; the second needs a login. */
    private static String article(int i, String folderId) {
        // Ids join the folder id and the index, so folder 12's first article is f12a0. The integer
        // division i / 4 lowers the day by one for every four articles.
        return "{articleId:'f" + folderId + "a" + i + "',title:'文章" + i + "',tag:'行情',minGrade:'" + (i == 1 ? "2" : "-1")
                + "',articleUrl:'http://127.0.0.1/a" + i + "',createTime:'2026-12-" + (14 - i / 4) + " 10:00:00'}";
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (AdvanceNewsMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void start() throws InterruptedException {
        launch();
        // Ready once the adapter exists and has rows and the tab list is filled, which means both
        // the article and tab answers have been applied.
        TestServer.waitFor(() -> fragment.newsAdapter != null && fragment.newsAdapter.getCount() > 0 && !fragment.classifyList.isEmpty());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fragment.newsAdapter.getCount(); i++) {
            NewsEntity entity = fragment.newsAdapter.getItem(i);
            // Date rows show their section text and article rows their title, so the whole list
            // can be compared as one string.
            rows.add(entity.isSection() ? entity.getSection() : entity.getTitle());
        }
        return rows;
    }

    @Test
    public void startsWithTheServerCheckThenTheBannerAndTheFirstPageWithDateRows() throws Exception {
        start();
        assertEquals("initApp.action", asked.get(0));
        assertEquals("getInfoRecommend.do", asked.get(1));
        assertTrue(asked.contains("0/0"));
        assertEquals(2, fragment.banner.getViewPager().getAdapter().getCount());
        assertTrue(fragment.banner.isTurning());
        // Ten articles make thirteen rows, with date rows inserted before articles 0, 4 and 8.
        assertEquals("[2026-12-14, 文章0, 文章1, 文章2, 文章3, 2026-12-13, 文章4, 文章5, 文章6, 文章7, 2026-12-12, 文章8, 文章9]",
                rows().toString());
        assertFalse(VolleyUtil.getInstance().isProgressDialogShowing());
    }

    @Test
    public void pullingTheHeaderDownRefreshes() throws Exception {
        start();
        asked.clear();
        long t = SystemClock.uptimeMillis();
        // A 600-pixel downward drag from the top pulls the header far enough to start a refresh.
        // Once the refresh is done the header collapses to zero height.
        fragment.listView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        fragment.listView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        fragment.listView.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(fragment.listView.isRefreshing());
        TestServer.waitFor(() -> !fragment.listView.isRefreshing());
        assertTrue(asked.contains("getInfoRecommend.do"));
        assertTrue(asked.contains("0/0"));
        assertEquals(0, fragment.listView.getHeaderVisibleHeight());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAShortPageEndsLoading() throws Exception {
        start();
        ListView list = fragment.listView;
        // The last adapter position is the load-more footer.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        // Page 1 brings articles 10–12. Articles 10 and 11 fall on the same day as 8 and 9, so no
        // row is added before them, while 12 opens a new day, giving 17 rows. A page shorter than
        // ten hides the footer.
        TestServer.waitFor(() -> fragment.newsAdapter.getCount() > 13);
        assertTrue(asked.contains("0/1"));
        assertEquals("[2026-12-14, 文章0, 文章1, 文章2, 文章3, 2026-12-13, 文章4, 文章5, 文章6, 文章7, 2026-12-12, 文章8, 文章9, 文章10, 文章11, 2026-12-11, 文章12]",
                rows().toString());
        assertEquals(1, fragment.currentPage);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void aFailedLoadMoreLoadsAgainAfterARetry() throws Exception {
        start();
        View footer = fragment.listView.getAdapter().getView(fragment.listView.getAdapter().getCount() - 1, null, fragment.listView);
        View error = fragment.getView().findViewById(R.id.error_layout);
        // With the server down, the next request fails on the network rather than with an error
        // code.
        server.shutdown();
        footer.performClick();
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // After the failure the footer shows its idle label again, so it can be tapped once more.
        assertEquals("查看更多", ((TextView) footer).getText().toString());

        server = TestServer.dispatch(this::answer);
        asked.clear();
        // Tapping the error layout reloads from page 0, seen as 0/0, before load-more is tried
        // again.
        error.performClick();
        TestServer.waitFor(() -> asked.contains("0/0") && error.getVisibility() == View.GONE);
        footer.performClick();
        TestServer.waitFor(() -> fragment.newsAdapter.getCount() > 13);
        assertEquals("文章12", rows().get(rows().size() - 1));
    }

    @Test
    public void theFolderPopupChoosesAFolderOrASubFolder() throws Exception {
        start();
        fragment.titleView.performClick();
        assertTrue(fragment.popupWindow.getPopupWindow().isShowing());
        View popup = fragment.popupWindow.getPopupWindow().getContentView();
        ListView first = (ListView) popup.findViewById(R.id.leve1);
        ListView second = (ListView) popup.findViewById(R.id.leve2);
        assertEquals(2, first.getAdapter().getCount());

        // Choosing the first folder fills the second list with that folder's two sub-folders.
        first.performItemClick(null, 0, 0);
        assertEquals(2, second.getAdapter().getCount());
        // Choosing the second sub-folder loads folder 12 from page 0, replaces the rows with f12
        // ids, shows the sub-folder's name as the title and drops the popup.
        second.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> asked.contains("12/0"));
        TestServer.waitFor(() -> rows().contains("文章0") && fragment.newsAdapter.getItem(1).getArticleId().startsWith("f12"));
        assertEquals("国际", fragment.titleView.getText().toString());
        assertEquals(null, fragment.popupWindow);

        fragment.titleView.performClick();
        // The earlier first-level list still reaches the fragment. A folder without sub-folders
        // loads at once and its name becomes the title.
        first.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> asked.contains("2/0"));
        assertEquals("市场行情", fragment.titleView.getText().toString());
        assertEquals(null, fragment.popupWindow);
    }

    @Test
    public void anArticleNeedingLoginOpensLoginOtherwiseTheArticle() throws Exception {
        start();
        // Position 0 is a date row, so position 2 is article 1, whose minGrade of 2 sends the user
        // to login. Position 1 is article 0, whose minGrade of -1 opens the page.
        fragment.onArticleClick(null, 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        fragment.onArticleClick(null, 1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a0", page.getStringExtra("url"));
        assertEquals("文章0", page.getStringExtra("info"));
        // Opening the article also records its id at the front of the application's read list.
        assertEquals("f0a0", CommonApplication.getInstance().readArticleIds.get(0));
    }

    @Test
    public void maintenanceShowsTheNoticeAToastAndTheHostsDialog() throws Exception {
        // In maintenance the notice, a toast and a dialog appear, and recommendations are never
        // requested.
        maintenance = true;
        launch();
        TestServer.waitFor(() -> fragment.maintenanceLayout.getVisibility() == View.VISIBLE);
        assertEquals("服务器升级中", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器升级中，请稍后再来", shadowOf(dialog).getMessage().toString());
        assertFalse(asked.contains("getInfoRecommend.do"));
    }

    @Test
    public void aNetworkFailureShowsTheErrorLayoutAndATapRetries() throws Exception {
        // The server is stopped before launch, so the first initApp request fails on the network.
        server.shutdown();
        launch();
        View error = fragment.getView().findViewById(R.id.error_layout);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertFalse(VolleyUtil.getInstance().isProgressDialogShowing());

        server = TestServer.dispatch(this::answer);
        error.performClick();
        TestServer.waitFor(() -> fragment.newsAdapter != null && fragment.newsAdapter.getCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
        // The retry starts again from the server check, not from the article list.
        assertEquals("initApp.action", asked.get(0));
    }

    @Test
    public void aNonZeroErrorCodeGoesToHandleErrorCode() throws Exception {
        // Only the article list answer carries error code 3, and the dialog shows that answer's
        // description.
        articlesErrorCode = "3";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> asked.contains("0/0") && !VolleyUtil.getInstance().isProgressDialogShowing()
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("列表出错", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aServerCheckErrorCodeShowsTheErrorAndATapChecksAgain() throws Exception {
        // Error code 5 on the check shows the error layout and a dialog. The tap checks again, so
        // the first two requests are both initApp.
        initErrorCode = "5";
        launch();
        View error = fragment.getView().findViewById(R.id.error_layout);
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("检查出错", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        initErrorCode = "0";
        error.performClick();
        TestServer.waitFor(() -> fragment.newsAdapter != null && fragment.newsAdapter.getCount() > 0);
        assertEquals(List.of("initApp.action", "initApp.action"), asked.subList(0, 2));
    }

    @Test
    public void aRecommendAnswerWithoutAListHidesTheBanner() throws Exception {
        // With no list in the answer the banner is hidden and the rows begin with a date row
        // followed by article 0.
        recommend = "null";
        start();
        assertEquals(View.GONE, fragment.banner.getVisibility());
        assertEquals("文章0", rows().get(1));
    }

    @Test
    public void answersArrivingAfterLeavingTheScreenAreTakenQuietly() throws Exception {
        // The first screen is destroyed while its initApp answer is delayed. Later requests such
        // as the tab fetch are still sent after it is gone.
        delay = 300;
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> asked.contains("initApp.action"));
        screen.pause().stop().destroy();
        TestServer.waitFor(() -> asked.contains("getInfoTab.do"));

        delay = 1000;
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // lastIndexOf above zero means the new screen has made its own initApp request.
        TestServer.waitFor(() -> asked.lastIndexOf("initApp.action") > 0);
        screen.pause().stop().destroy();
        // Shutting the server while the 1000 ms answer is pending makes that request fail. The
        // failure toast still appears even though the screen is gone.
        server.shutdown();
        TestServer.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateSectionsAcrossAPageBoundary() throws Exception {
        start();
        List<NewsEntity> sameDay = entities(10, 12);
        // With page 1, articles 10 and 11 share the day of the rows already shown, so no date row
        // is added and the size stays 2.
        assertEquals(2, fragment.insertDateSections(sameDay, 1).size());
        List<NewsEntity> nextDay = entities(12, 14);
        // Articles 12 and 13 fall on a new day, so one date row goes in front of them, making
        // three rows.
        List<NewsEntity> rows = fragment.insertDateSections(nextDay, 1);
        assertEquals("2026-12-11", rows.get(0).getSection());
        assertEquals(3, rows.size());
    }

    /**
     * Parses the same JSON the server sends for folder 0, so these entities match real answers
     * field for field.
     */
    private static List<NewsEntity> entities(int from, int to) {
        List<NewsEntity> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(new com.google.gson.Gson().fromJson(article(i, "0"), NewsEntity.class));
        }
        return list;
    }
}
