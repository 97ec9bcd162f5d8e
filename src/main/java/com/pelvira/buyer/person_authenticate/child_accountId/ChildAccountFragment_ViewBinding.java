/*
 * Binds the child-account fragment's five TextView fields to views in a layout, and releases them
 * again. The constructor looks up each view by id and assigns it to the target. unbind() clears
 * every field and the stored target, so it may run only once per binding.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;

public class ChildAccountFragment_ViewBinding<T extends ChildAccountFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvRelationCompany = Utils.findRequiredViewAsType(source, R.id.tv_relation_company, "field 'tvRelationCompany'", TextView.class);
    target.buyerPower = Utils.findRequiredViewAsType(source, R.id.tv_permission_buyer, "field 'buyerPower'", TextView.class);
    target.salesmanPower = Utils.findRequiredViewAsType(source, R.id.tv_permission_salesman, "field 'salesmanPower'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'tvServicePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRelation = null;
    target.tvRelationCompany = null;
    target.buyerPower = null;
    target.salesmanPower = null;
    target.tvServicePhone = null;

    this.target = null;
  }
}
