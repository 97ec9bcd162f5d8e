/*
 * Shows a web page named by the launching intent's extras inside a WebView, with a red title bar,
 * a back button and a share button. onCreate creates the UI handler, then initViews reads the
 * extras, replaces all cookies with the stored token, configures the WebView with its clients and
 * JavaScript bridge, and loads the page. Helper classes in this package hold a reference to the
 * activity and read or change its package-private fields, such as webView, errorLayout, url, info
 * and title. Touch dispatch watches for a slow rightward swipe that closes the screen, and a
 * network receiver is registered only while the activity is resumed.
 */
package com.pelvira.buyer.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 普通网页展示
 */

public class CommonWebViewActivity extends BaseActivity{
    WebView webView;
    LinearLayout errorLayout;
    /**
     * Page address from the extras; it is also the cookie target and the link that gets shared.
     */
    String url;
    /**
     * Description text from the extras, used as the share text.
     */
    String info;
    /**
     * Title from the extras; when non-empty it overrides both the source label and any page title.
     */
    String title;
    /**
     * Raw screen coordinates of the gesture start and of the latest move, used to measure a swipe.
     */
    private float downX, moveX;
    private float downY, moveY;
    /**
     * Created lazily by trackMovement and recycled on ACTION_UP, so each gesture gets a fresh
     * tracker.
     */
    private VelocityTracker velocityTracker;
    private LinearLayout headerLayout;
    /**
     * When true, back closes the activity even if the WebView has history; it is read from the
     * directBack extra and defaults to false.
     */
    private boolean directBack;

    /**
     * Swipe limits are in raw pixels: a close needs more than 50 px of rightward travel with less
     * than 100 px of vertical drift. VELOCITY_UNITS asks VelocityTracker for pixels per second and
     * also serves as the speed ceiling.
     */
    private static final int SWIPE_MAX_OFFSET = 100;
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int VELOCITY_UNITS=1000;

    private void trackMovement(MotionEvent event){
        if (velocityTracker==null){
            velocityTracker=VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 加載H5頁面
     */
    final void loadPage(String url){
        // Shows the progress dialog before loading; CommonWebViewClient skips showing a second one
        // in onPageStarted and dismisses it in onPageFinished.
        VolleyUtil.getInstance().showProgressDialog(this);
        webView.loadUrl(url);
    }


    /**
     * 远程请求H5页面
     */
    final void requestPage(String url){

    }

    /**
     * Created in onCreate before initViews, because configureWebView hands it to the JavaScript
     * bridge; if it were created later, the bridge would hold null.
     */
    private UiHandler handler;

    /**
     * Shared by every share action started from this screen to report cancel, error and success.
     */
    UMShareListener shareListener=new ShareResultListener(this);
    private ShareBoardlistener boardListener=new ShareBoardAllListener(this);

    private void initViews() {
        headerLayout = (LinearLayout) findViewById(R.id.action_bar);
        errorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        // Tapping the error view reloads the page from the intent extras.
        errorLayout.setOnClickListener(new ReloadClickListener(this));

        webView = (WebView) findViewById(R.id.common_webview);
        titleBar.setBackgroundColor(getResources().getColor(R.color.main_red));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.top_bar_back);
        backButton.setOnClickListener(new BackClickListener(this));

        // All extras are optional; with no bundle, url, info and title stay null and no page is
        // loaded.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            url = bundle.getString("url");
            info = bundle.getString("info");
            title = getIntent().getStringExtra("title");

            // The source extra is the first title, and an empty or missing value leaves the title
            // blank.
            titleText.setText(TextUtils.isEmpty(bundle.getString("source")) ? "" : bundle.getString("source"));
        }
        // Runs after url is read, because the token cookie is set for that url.
        syncCookies();



        configureWebView();
        // The page loads only once the token cookie, JavaScript, the bridge and the web client are set.
        if (null != bundle) {
            // 判断是否需要远程请求
            if (bundle.getBoolean("isRequestData")) {
                // 远程请求H5页面
                requestPage(bundle.getString("url"));
            } else {
                // 加載H5頁面
                loadPage(bundle.getString("url"));
            }
        }

        // A non-empty title extra replaces the source label set above.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        titleText.setTextColor(getResources().getColor(R.color.white));

        // The share icon is decoded once and handed to the share button's listener, which attaches
        // it to QQ and WEIXIN shares.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.share_icon);
        UMImage image=new UMImage(this,bitmap);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.share_btn);
        rightButton.setOnClickListener(new ShareClickListener(this,image));

        // Evaluates to false when there is no bundle, so back then walks normal page history.
        directBack= bundle != null && bundle.getBoolean("directBack",false);
    }


    @SuppressLint("JavascriptInterface")
    private void configureWebView() {

        //Get the default settings
        WebSettings settings = webView.getSettings();
        //Enable javascript
        settings.setJavaScriptEnabled(true);
        //Disable saving password
        settings.setSavePassword(false);
        //Disable saving form data
        settings.setSaveFormData(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        settings.setLoadWithOverviewMode(true);// 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        webView.setScrollbarFadingEnabled(true);  //自动隐藏
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(); // 触碰屏幕后webview获取焦点
        WebChromeClient wcc = new TitleChromeClient(this);// 处理显示title
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsResultInterface to page scripts as ResultModel; its calls reach handler and
        // open the picture viewer.
        webView.addJavascriptInterface(new JsResultInterface(this,handler), "ResultModel");
        webView.setWebChromeClient(wcc);
        // 设置客户端内部防止跳转到浏览器
        webView.setWebViewClient(new CommonWebViewClient(this));
    }

    /**
     * Called only on ACTION_UP; trackMovement has already run for that event, so the tracker is
     * never null here.
     */
    private void recycleVelocityTracker(){
        velocityTracker.recycle();
        velocityTracker=null;
    }

    /**
     * Returns the x speed in pixels per second with the sign dropped; for example, a leftward
     * fling at -800 px/s gives 800.
     */
    private int getHorizontalVelocity(){
        velocityTracker.computeCurrentVelocity(VELOCITY_UNITS);
        return Math.abs((int)velocityTracker.getXVelocity());
    }

    // synchronizeCookies to browser
    public void syncCookies() {
        // Removes every cookie, then sets MAIDOUPO_TOKEN for url to the decrypted tokenId
        // preference, so requests to url carry the token. On Lollipop and later the removal is
        // asynchronous and reports to CookieCallback.
        CookieManager cookieManager = CookieManager.getInstance();
        //清除COOKIE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new CookieCallback(this));
        } else {
            cookieManager.removeAllCookie();
        }
        //  设置正确的COOKIE
        cookieManager.setCookie(url, "MAIDOUPO_TOKEN=" + preferences.getDecryptedString("tokenId"));

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is tracked before the switch, so the tracker exists when ACTION_MOVE reads
        // velocity or ACTION_UP recycles it.
        trackMovement(ev);
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getRawX();
                moveY = ev.getRawY();
                int distanceX = (int)(moveX - downX);
                int distanceY = (int)(moveY - downY);
                // Example: a touch down at x=100, y=300 that moves to x=180, y=330 at 600 px/s
                // gives distanceX 80 > 50, distanceY 30 within ±100 and a speed under 1000, so the
                // activity finishes; the same move at 1500 px/s does not.
                int horizontalVelocity=getHorizontalVelocity();
                // 向右滑动关闭页面
                if (distanceX > SWIPE_MIN_DISTANCE && distanceY < SWIPE_MAX_OFFSET && distanceY > - SWIPE_MAX_OFFSET && horizontalVelocity <VELOCITY_UNITS){
                    finish();
                }
                break;
            case  MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // The event always continues to the views, so the WebView still scrolls and handles taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete a share that returned through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result","onActivityResult");
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history unless directBack is set or there is no history, in
        // which case it closes; if webView is null nothing happens.
        if(webView != null){
            if(webView.canGoBack() && !directBack){
                webView.goBack();
            } else{
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and initViews look up their views.
        setContentView(R.layout.activity_common_webview);
        initTitleBar();

        handler = new UiHandler(this);

        initViews();

    }

    private BroadcastReceiver networkReceiver = new NetworkReceiver(this);

    @Override
    protected void onPause() {
        super.onPause();
        if(null != networkReceiver){
            // Paired with the registration in onResume, so the receiver is active only while the
            // screen is in the foreground.
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
