/*
 * Screen that shows a page from the server in a WebView. When loading fails, it swaps the page for
 * an empty view that can be tapped. The web view's error callback reports to the presenter instead
 * of changing views directly, and the presenter then drives showWebPage or showEmptyView.
 * isContentEmpty tells the presenter which of the two is currently showing.
 */
package com.pelvira.buyer.about_buy_beans.app_function_introduce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvira.buyer.R;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.ui.base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the server's page on the app's functions, or an empty view when it cannot load; a tap on
 * the empty view loads again.
 */
public class AppFunctionIntroduceFragment extends BaseFragment implements AppFunctionIntroduceContract.View {
    /**
     * The address is not loaded as written. showWebPage first passes it through
     * VolleyUtil.toServer with the context.
     */
    static final String APP_FUNCTION_URL = "http://203.0.113.10:8080/mobile/appFunction.html";

    WebView webView;
    ImageView ivEmptyView;
    LinearLayout llEmptyView;
    private AppFunctionIntroduceContract.Presenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_function_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Load errors are sent to the presenter's loadEmptyView, so the presenter decides what the
        // screen shows.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // presenter is read when the error fires, so it must still be set by then.
                presenter.loadEmptyView();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void onClick(View view) {
        // Any click handled here reloads the page, whatever view was tapped.
        showWebPage();
    }

    @Override
    public void setPresenter(AppFunctionIntroduceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showWebPage() {
        // The empty view is hidden before the reload starts, so isContentEmpty reports false while
        // the page loads. A new error shows the empty view again.
        llEmptyView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(VolleyUtil.toServer(context, APP_FUNCTION_URL));
    }

    @Override
    public void showEmptyView() {
        webView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isContentEmpty() {
        // This returns true only while the empty view is visible, that is, after an error and
        // before the next reload.
        return llEmptyView.getVisibility() == View.VISIBLE;
    }
}
