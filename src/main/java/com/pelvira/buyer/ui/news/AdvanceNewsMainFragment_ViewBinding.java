/*
 * Binds AdvanceNewsMainFragment's seven view fields by id and clears them on unbind. Six are
 * optional lookups that leave the field null when the layout lacks that id, so fragment code must
 * null-check them. Only tvNoneToday is required and makes binding fail if absent.
 */
package com.pelvira.buyer.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;

public class AdvanceNewsMainFragment_ViewBinding<T extends AdvanceNewsMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceNewsMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // An optional lookup still type-checks a view it finds; only a missing id yields null.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvEvent = Utils.findOptionalViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.llMiddleSection = Utils.findOptionalViewAsType(source, R.id.ll_middle_section, "field 'llMiddleSection'", LinearLayout.class);
    target.llMiddleTvTime = Utils.findOptionalViewAsType(source, R.id.ll_middle_tv_time, "field 'llMiddleTvTime'", TextView.class);
    target.llMiddleTvWeek = Utils.findOptionalViewAsType(source, R.id.ll_middle_tv_week, "field 'llMiddleTvWeek'", TextView.class);
    target.tvNoneToday = Utils.findRequiredViewAsType(source, R.id.tv_none_today, "field 'tvNoneToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvWeek = null;
    target.tvEvent = null;
    target.llMiddleSection = null;
    target.llMiddleTvTime = null;
    target.llMiddleTvWeek = null;
    target.tvNoneToday = null;

    this.target = null;
  }
}
