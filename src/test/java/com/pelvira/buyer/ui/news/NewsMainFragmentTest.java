/*
 * Drives the news screen against a mock server whose replies come from answer(): two tabs, a
 * recommend reply that the tests can swap, and article pages of ten built from the requested page
 * number. Each test opens NewsMainFragment in a bare FragmentActivity, then polls with
 * TestServer.waitFor until the asynchronous replies show in the views. The first test walks tabs,
 * refresh, load more and reading an article. The second detaches and reattaches the fragment while
 * replies are delayed. The third breaks the recommend reply in several ways and expects the
 * article list to carry on.
 */
package com.pelvira.buyer.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.ui.news.bean.NewsEntity;
import com.pelvira.buyer.ui.CommonWebViewActivity;
import com.pelvira.buyer.ui.news.fragment.NewsFragment;
import com.pelvira.buyer.view.XListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsMainFragmentTest {

    /**
     * Every request as path?body, in arrival order; guarded by its own lock because answer adds to
     * it while serving requests away from the test thread.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * Milliseconds added before every reply; volatile because a test sets it while answer reads it
     * on a server thread.
     */
    private volatile long delay;
    /**
     * Extra delay for the article list only, added on top of delay.
     */
    private volatile long articleDelay;
    /**
     * The recommend reply, swapped by the third test for an error, a success without a result
     * object, and a reply that is not JSON.
     */
    private volatile String recommend = "{errorCode:0,resultObject:[{name:'推荐一',picUrl:''},{name:'推荐二',picUrl:''}]}";

    private String answer(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        // Keeps only the last path segment, so the endpoint name is matched whatever prefix comes
        // before it.
        String path = request.getPath().replaceAll(".*/", "");
        synchronized (asked) {
            asked.add(path + "?" + body);
        }
        try {
            Thread.sleep(delay + (path.equals("getArticleList.do") ? articleDelay : 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (path.equals("getInfoTab.do")) {
            return "{errorCode:0,resultObject:[{folderId:'1',name:'行业动态'},{folderId:'2',name:'市场行情'}]}";
        }
        if (path.equals("getInfoRecommend.do")) {
            return recommend;
        }
        // Any request that is neither tabs nor recommend is treated as an article list, and its
        // page number is taken from the body's currentPage field.
        int page = Integer.parseInt(body.replaceAll(".*currentPage=(\\d+).*", "$1"));
        StringBuilder list = new StringBuilder();
        // Articles n0 to n22 exist: page 0 gives n0–n9, page 1 gives n10–n19, page 2 only n20–n22
        // and page 3 nothing, so the list's last page is short.
        for (int i = page * 10; i < Math.min(23, page * 10 + 10); i++) {
            list.append(i == page * 10 ? "" : ",").append("{articleId:'n").append(i).append("',title:'新闻")
                    .append(i).append("',articleUrl:'http://127.0.0.1/n").append(i).append("'}");
        }
        return "{errorCode:0,resultObject:[" + list + "]}";
    }

    private boolean wasAsked(String prefix) {
        synchronized (asked) {
            return asked.stream().anyMatch(a -> a.startsWith(prefix));
        }
    }

    /** The list of the first tab's page, or null while that page has no view. */
    private static XListView firstPageList(NewsMainFragment main) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // this finds the first tab's page without a reference from the fragment.
        NewsFragment page = (NewsFragment) main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        return page == null || page.getView() == null ? null : (XListView) page.getView().findViewById(R.id.listView);
    }

    private static int articles(XListView list) {
        // Counts only article rows by taking the list's header and footer rows off the adapter
        // count.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void tabsPagesBannerRefreshLoadMoreAndReadArticles() throws Exception {
        MockWebServer server = TestServer.dispatch(this::answer);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsMainFragment main = open(activity);
        TestServer.waitFor(() -> main.viewPager != null && main.viewPager.getAdapter() != null);

        assertEquals(2, main.tabContainer.getChildCount());
        assertEquals(2, main.viewPager.getAdapter().getCount());
        assertEquals("资讯－行业动态", main.titleView.getText().toString());
        main.tabContainer.getChildAt(1).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("资讯－市场行情", main.titleView.getText().toString());
        main.viewPager.setCurrentItem(0);
        assertEquals("资讯－行业动态", main.titleView.getText().toString());
        assertTrue(main.tabContainer.getChildAt(0).isSelected());

        XListView list = firstPageList(main);
        // At least twelve rows are waited for, which the checks below expect to be ten articles
        // plus the list's extra rows.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 12);
        // The recommend request's body must be exactly tabId=1&, using the first tab's folderId.
        assertTrue(asked.contains("getInfoRecommend.do?tabId=1&"));
        assertEquals(10, articles(list));

        asked.clear();
        pullToRefresh(list);
        TestServer.waitFor(() -> !list.isRefreshing());
        // A pull to refresh must send exactly two requests and no more.
        assertEquals(2, asked.size());

        // The adapter's last row is the load-more footer; each click asks for the next page.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        TestServer.waitFor(() -> articles(list) == 20);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        TestServer.waitFor(() -> articles(list) == 23);
        // Page 2 answers three articles, fewer than a full page, after which the footer must be
        // hidden.
        assertEquals(View.GONE, footer.getVisibility());
        for (int i = 0; i < 23; i++) {
            assertEquals("n" + i, ((NewsEntity) list.getAdapter().getItem(list.getHeaderViewsCount() + i)).getArticleId());
        }

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Clicking a row must record its id as read and change its title colour.
        row.performClick();
        assertEquals("n0", CommonApplication.getInstance().readArticleIds.get(0));
        assertEquals(activity.getResources().getColor(R.color.b_line),
                ((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
        ImageView picture = (ImageView) row.findViewById(R.id.image);
        // A picture is set on purpose, so that reusing this row for the unread second article must
        // reset both the title colour and the picture.
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        TextView unread = (TextView) list.getAdapter().getView(list.getHeaderViewsCount() + 1, row, list).findViewById(R.id.title);
        assertEquals(activity.getResources().getColor(R.color.color404040), unread.getCurrentTextColor());
        assertNull(picture.getDrawable());
        // The click must also open CommonWebViewActivity with the article's url.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/n0", web.getStringExtra("url"));
        server.shutdown();
    }

    private NewsMainFragment open(FragmentActivity activity) {
        NewsMainFragment main = new NewsMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        return main;
    }

    /**
     * Feeds the list a synthetic drag: down at y 100, move to y 700, then up, so the pull is 600
     * pixels within 100 ms of event time.
     */
    private static void pullToRefresh(XListView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void leavingBeforeTheAnswersAndComingBackKeepsOnePagePerTab() throws Exception {
        MockWebServer server = TestServer.dispatch(this::answer);
        // Every reply now waits 300 ms, so the fragment is removed before the tab reply comes
        // back.
        delay = 300;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        NewsMainFragment main = open(activity);
        fm.beginTransaction().remove(main).commitNow();
        // The tab list must still be taken in while the fragment is detached.
        TestServer.waitFor(() -> main.classifies.size() == 2);

        fm.beginTransaction().add(android.R.id.content, main).commitNow();
        // Reattached with its tabs known, the fragment builds its pager and asks for the
        // recommend; it is removed again before that reply lands.
        TestServer.waitFor(() -> main.viewPager != null && wasAsked("getInfoRecommend.do"));
        ViewPager left = main.viewPager;
        fm.beginTransaction().remove(main).commitNow();

        fm.beginTransaction().add(android.R.id.content, main).commitNow();
        // After the second return there must be a new pager whose first page fills, still with two
        // pages rather than a set per attach.
        TestServer.waitFor(() -> main.viewPager != left && articles(firstPageList(main)) == 10);
        assertEquals(2, main.viewPager.getAdapter().getCount());
        server.shutdown();
    }

    @Test
    public void theArticlesShowWhateverTheRecommendRequestAnswers() throws Exception {
        MockWebServer server = TestServer.dispatch(this::answer);
        // An error code from the recommend must not stop the article list from showing.
        recommend = "{errorCode:3,errorDesc:'推荐出错'}";
        NewsMainFragment main = open(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        TestServer.waitFor(() -> articles(firstPageList(main)) == 10);
        XListView list = firstPageList(main);
        assertEquals(10, articles(list));

        // A success without a result object; the refresh must end and keep the ten articles.
        recommend = "{errorCode:0}";
        pullToRefresh(list);
        assertTrue(list.isRefreshing());
        TestServer.waitFor(() -> !list.isRefreshing());
        assertEquals(10, articles(list));

        recommend = "down";
        // The article reply is held 500 ms longer, so the recommend reply, which is not JSON,
        // fails first; the refresh must still end.
        articleDelay = 500;
        pullToRefresh(list);
        assertTrue(list.isRefreshing());
        TestServer.waitFor(() -> !list.isRefreshing());
        assertFalse(list.isRefreshing());
        articleDelay = 0;
        synchronized (asked) {
            asked.clear();
        }
        // Load more must still send an article request after the failed refresh.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        TestServer.waitFor(() -> wasAsked("getArticleList.do"));
        assertTrue(wasAsked("getArticleList.do"));
        server.shutdown();
    }
}
