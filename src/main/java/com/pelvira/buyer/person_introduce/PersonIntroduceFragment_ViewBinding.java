/*
 * Binds the introduction fragment's two text inputs and its post button to views in a layout, and
 * sends post-button clicks to the fragment's onClick(). The constructor attaches a click listener.
 * unbind() later removes that listener along with every bound field, so it may run only once.
 */
package com.pelvira.buyer.person_introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;

public class PersonIntroduceFragment_ViewBinding<T extends PersonIntroduceFragment> implements Unbinder {
  protected T target;

  private View postButtonView;

  @UiThread
  public PersonIntroduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSeller = Utils.findRequiredViewAsType(source, R.id.et_seller, "field 'etSeller'", EditText.class);
    target.etBuyer = Utils.findRequiredViewAsType(source, R.id.et_buyer, "field 'etBuyer'", EditText.class);
    // The post view is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_introduction_post, "field 'tvPostIntroduction' and method 'onClick'");
    target.tvPostIntroduction = Utils.castView(view, R.id.tv_introduction_post, "field 'tvPostIntroduction'", TextView.class);
    // Kept so unbind() can detach the listener, which otherwise holds a reference to the fragment.
    postButtonView = view;
    postButtonView.setOnClickListener(new PostButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSeller = null;
    target.etBuyer = null;
    target.tvPostIntroduction = null;

    postButtonView.setOnClickListener(null);
    postButtonView = null;

    this.target = null;
  }

    /**
     * As a static nested class it carries no hidden reference to the binding.
     * DebouncingOnClickListener ignores clicks that arrive in quick succession before calling
     * doClick.
     */
    static class PostButtonClickListener extends DebouncingOnClickListener {
          final PersonIntroduceFragment_ViewBinding binding;

          final PersonIntroduceFragment fragment;

          PostButtonClickListener(PersonIntroduceFragment_ViewBinding binding,
          PersonIntroduceFragment fragment) {
              super();
              this.binding = binding;
              this.fragment = fragment;
            }

          @Override
          public void doClick(View p0) {
              fragment.onClick();
            }
        }
}
