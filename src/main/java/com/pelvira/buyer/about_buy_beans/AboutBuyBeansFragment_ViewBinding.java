/*
 * Binds the fragment's three TextViews from its inflated layout and routes their clicks to the
 * fragment's onClick. The constructor looks up each required view, casts it into the fragment
 * field and attaches a listener. unbind clears the fragment fields, detaches the listeners and
 * drops its own references, and may run only once per binding.
 */
package com.pelvira.buyer.about_buy_beans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;

public class AboutBuyBeansFragment_ViewBinding<T extends AboutBuyBeansFragment> implements Unbinder {
    protected T target;
    /**
     * The view references are kept apart from the fragment fields so unbind can still reach the
     * views after nulling those fields.
     */
    private View tvAppVersionView;
    private View tvFunctionIntroduceView;
    private View tvCheckVersionView;

    @UiThread
    public AboutBuyBeansFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source. The text names the field and
        // method for that error message.
        View view = Utils.findRequiredView(source, R.id.tv_app_version, "field \'tvAppVersion\' and method \'onClick\'");
        // castView throws if the found view is not a TextView.
        target.tvAppVersion = Utils.castView(view, R.id.tv_app_version, "field \'tvAppVersion\'", TextView.class);
        this.tvAppVersionView = view;
        // Each view gets its own listener instance, all calling the same fragment's onClick.
        view.setOnClickListener(new FragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_function_introduce, "field \'tvFunctionIntroduce\' and method \'onClick\'");
        target.tvFunctionIntroduce = Utils.castView(view, R.id.tv_function_introduce, "field \'tvFunctionIntroduce\'", TextView.class);
        this.tvFunctionIntroduceView = view;
        view.setOnClickListener(new FragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_check_version, "field \'tvCheckVersion\' and method \'onClick\'");
        target.tvCheckVersion = Utils.castView(view, R.id.tv_check_version, "field \'tvCheckVersion\'", TextView.class);
        this.tvCheckVersionView = view;
        view.setOnClickListener(new FragmentClickListener(this, target));
    }

    @CallSuper
    public void unbind() {

        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvAppVersion = null;
            target.tvFunctionIntroduce = null;
            target.tvCheckVersion = null;
            // Listeners are removed so the views stop holding the fragment through
            // FragmentClickListener.
            this.tvAppVersionView.setOnClickListener(null);
            this.tvAppVersionView = null;
            this.tvFunctionIntroduceView.setOnClickListener(null);
            this.tvFunctionIntroduceView = null;
            this.tvCheckVersionView.setOnClickListener(null);
            this.tvCheckVersionView = null;
            // Clearing target last is what the null check above relies on.
            this.target = null;

        }

    }

    /** Hands a click on any of the three views to the fragment's onClick. */
    static class FragmentClickListener extends DebouncingOnClickListener {
        /**
         * Called by the debouncing base after it accepts a click. The clicked view is passed so
         * onClick can tell the three views apart.
         */
        public void doClick(View view) {
            fragment.onClick(view);
        }

        final AboutBuyBeansFragment fragment;
        final AboutBuyBeansFragment_ViewBinding binding;

        FragmentClickListener(AboutBuyBeansFragment_ViewBinding binding, AboutBuyBeansFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }
    }
}
