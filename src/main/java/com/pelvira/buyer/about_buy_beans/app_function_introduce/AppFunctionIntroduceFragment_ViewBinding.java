/*
 * Binds the fragment's web view and two empty-state views from an inflated layout, and sends
 * clicks on both empty-state views to the fragment's onClick. The constructor finds each required
 * id in source and assigns it to a fragment field. unbind undoes this by nulling the fields and
 * removing the listeners, and it can succeed only once.
 */
package com.pelvira.buyer.about_buy_beans.app_function_introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;

public class AppFunctionIntroduceFragment_ViewBinding<T extends AppFunctionIntroduceFragment> implements Unbinder {
    /**
     * unbind sets this to null, and that null value is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener even after the fragment's own field has been
     * set to null.
     */
    private View ivEmptyViewRef;
    private View llEmptyViewRef;

    @UiThread
    public AppFunctionIntroduceFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_empty_view, "field 'ivEmptyView' and method 'onClick'");
        target.ivEmptyView = Utils.castView(view, R.id.iv_empty_view, "field 'ivEmptyView'", ImageView.class);
        ivEmptyViewRef = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending on the main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_emptyView, "field 'llEmptyView' and method 'onClick'");
        target.llEmptyView = Utils.castView(view, R.id.ll_emptyView, "field 'llEmptyView'", LinearLayout.class);
        llEmptyViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call instead of failing on the already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webView = null;
        target.ivEmptyView = null;
        target.llEmptyView = null;

        ivEmptyViewRef.setOnClickListener(null);
        ivEmptyViewRef = null;
        llEmptyViewRef.setOnClickListener(null);
        llEmptyViewRef = null;

        this.target = null;
    }
}
