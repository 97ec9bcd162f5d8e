/*
 * Binds TestActivity's four view fields from a source view and sends clicks on the start and stop
 * buttons to onViewClicked. unbind undoes this: it nulls the fields, detaches both listeners and
 * drops the target, so a second call throws.
 */
package com.pelvira.buyer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;
import com.pelvira.buyer.view.indicator.VerticalProgressDotsView;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View startView;

  private View stopView;

  @UiThread
  public TestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.mNewRotateDotsProgress = Utils.findRequiredViewAsType(source, R.id.mNewRotateDotsProgress, "field 'mNewRotateDotsProgress'", VerticalProgressDotsView.class);
    // A single untyped lookup serves both the field and the click listener, so the view is fetched
    // first and cast separately into the Button field.
    View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
    startView = view;
    // Each click reaches the target through doClick with the clicked view, which is why
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'onViewClicked'");
    target.stop = Utils.castView(view, R.id.stop, "field 'stop'", Button.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent = null;
    target.mNewRotateDotsProgress = null;
    target.start = null;
    target.stop = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity through the
    // anonymous listener classes.
    startView.setOnClickListener(null);
    startView = null;
    stopView.setOnClickListener(null);
    stopView = null;

    this.target = null;
  }
}
