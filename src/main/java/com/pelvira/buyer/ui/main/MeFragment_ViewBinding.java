/*
 * Wires MeFragment's view fields to views in its inflated layout by id, and clears them again. The
 * constructor resolves every id from the source view as a required lookup. Fields typed as plain
 * View are fetched without a cast, and the rest are checked against the given class. unbind nulls
 * every field and then the target, so the fragment keeps no view references afterward and a second
 * call throws.
 */
package com.pelvira.buyer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;
import com.pelvira.buyer.view.CustomFontTextView;
import com.pelvira.buyer.view.MyScrollView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error if the id is absent or the view has a different
    // class. The quoted text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ctvUserInfo = Utils.findRequiredViewAsType(source, R.id.ctv_userInfo, "field 'ctvUserInfo'", CustomFontTextView.class);
    // icon takes the view whose id is background, untyped, so any View subclass in that slot
    // satisfies it.
    target.icon = Utils.findRequiredView(source, R.id.background, "field 'icon'");
    target.ivMembership = Utils.findRequiredViewAsType(source, R.id.iv_membership, "field 'ivMembership'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tvMemberName'", CustomFontTextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", CustomFontTextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.myInfoLayout = Utils.findRequiredViewAsType(source, R.id.my_info_layout, "field 'myInfoLayout'", RelativeLayout.class);
    target.cvtMyOrder = Utils.findRequiredViewAsType(source, R.id.ctv_my_order, "field 'cvtMyOrder'", CustomFontTextView.class);
    // tabDivider is bound as a plain View, so the layout may use any view type for it; the same
    // holds for tabDivider2 and viewBottomLine below.
    target.tabDivider = Utils.findRequiredView(source, R.id.tab_divider, "field 'tabDivider'");
    target.myOrderSigning = Utils.findRequiredViewAsType(source, R.id.my_order_signing, "field 'myOrderSigning'", CustomFontTextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", CustomFontTextView.class);
    target.pickingUpGoods = Utils.findRequiredViewAsType(source, R.id.picking_up_goods, "field 'pickingUpGoods'", CustomFontTextView.class);
    target.cvtMyPick = Utils.findRequiredViewAsType(source, R.id.ctv_my_pick, "field 'cvtMyPick'", CustomFontTextView.class);
    target.tabDivider2 = Utils.findRequiredView(source, R.id.tab_divider2, "field 'tabDivider2'");
    target.itWaitingPay = Utils.findRequiredViewAsType(source, R.id.it_waiting_pay, "field 'itWaitingPay'", CustomFontTextView.class);
    target.itConfirmLanding = Utils.findRequiredViewAsType(source, R.id.it_confirm_landing, "field 'itConfirmLanding'", CustomFontTextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.tvAboutBuyBeans = Utils.findRequiredViewAsType(source, R.id.tv_about_buy_beans, "field 'tvAboutBuyBeans'", CustomFontTextView.class);
    // An untyped lookup like the dividers. The fragment can only toggle generic View properties on
    // it, such as visibility.
    target.viewNewVersionMark = Utils.findRequiredView(source, R.id.view_new_version_mark, "field 'viewNewVersionMark'");
    target.aboutAppLayout = Utils.findRequiredViewAsType(source, R.id.about_app_layout, "field 'aboutAppLayout'", RelativeLayout.class);
    target.moreItemIcon = Utils.findRequiredViewAsType(source, R.id.more_item_icon, "field 'moreItemIcon'", ImageView.class);
    target.idAuthenticateInfo = Utils.findRequiredViewAsType(source, R.id.id_authenticate_info, "field 'idAuthenticateInfo'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.idAuthenticateLayout = Utils.findRequiredViewAsType(source, R.id.id_authenticate_layout, "field 'idAuthenticateLayout'", RelativeLayout.class);
    target.membershipLevelLayout = Utils.findRequiredViewAsType(source, R.id.membership_level_layout, "field 'membershipLevelLayout'", RelativeLayout.class);
    // The field loginOut maps to the id tv_login_out, while llLoginOut below holds its enclosing
    // LinearLayout.
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'loginOut'", CustomFontTextView.class);
    target.llLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    // Despite its field name, this must be a MyScrollView in the layout, or the typed lookup
    // fails.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", MyScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    // titleView is the RelativeLayout with id title, distinct from tvTitle above, which is the
    // TextView with id tv_title.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", RelativeLayout.class);
    target.ctvFree = Utils.findRequiredViewAsType(source, R.id.ctv_free, "field 'ctvFree'", CustomFontTextView.class);
    target.llmember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llmember'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor must be cleared here. A field that is bound but not
    // listed would keep its view reachable from the fragment after unbind.
    target.tvUserName = null;
    target.ctvUserInfo = null;
    target.icon = null;
    target.ivMembership = null;
    target.tvMemberName = null;
    target.tvValidity = null;
    target.ivMore = null;
    target.myInfoLayout = null;
    target.cvtMyOrder = null;
    target.tabDivider = null;
    target.myOrderSigning = null;
    target.deposit = null;
    target.pickingUpGoods = null;
    target.cvtMyPick = null;
    target.tabDivider2 = null;
    target.itWaitingPay = null;
    target.itConfirmLanding = null;
    target.messageLayout = null;
    target.tvAboutBuyBeans = null;
    target.viewNewVersionMark = null;
    target.aboutAppLayout = null;
    target.moreItemIcon = null;
    target.idAuthenticateInfo = null;
    target.textView = null;
    target.idAuthenticateLayout = null;
    target.membershipLevelLayout = null;
    target.loginOut = null;
    target.llLoginOut = null;
    target.nestedScrollView = null;
    target.tvTitle = null;
    target.viewBottomLine = null;
    target.titleView = null;
    target.ctvFree = null;
    target.llmember = null;

    // Dropping the target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
