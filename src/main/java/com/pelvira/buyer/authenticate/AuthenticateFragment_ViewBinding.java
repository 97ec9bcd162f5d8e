/*
 * Connects an AuthenticateFragment to the views of its inflated layout and sends their clicks back
 * to it. The constructor looks up each view by resource id, casts it, and stores it in the
 * matching fragment field. Views that react to clicks also get a private reference here and their
 * own debouncing listener, and every listener forwards to the fragment's single onClick(View).
 * Three icon views are optional: they get a listener only when the layout contains them, and no
 * fragment field. unbind() undoes all of this exactly once: it clears the fragment fields,
 * detaches each listener and then drops the target, so a second call throws.
 */
package com.pelvira.buyer.authenticate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvira.buyer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance exists per bound fragment view hierarchy. It lives from the constructor call until
 * unbind(), and a new one is needed after the fragment inflates its layout again.
 */
public class AuthenticateFragment_ViewBinding<T extends AuthenticateFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind() finishes. Setting it back to null is how unbind()
   * detects a repeated call.
   */
  protected T target;

  /**
   * Optional view, so this stays null when the layout has no R.id.tv_check_four_icon. unbind()
   * therefore null-checks it before detaching its listener.
   */
  private View checkFourIconView;

  /**
   * Optional like checkFourIconView; it is only set when R.id.tv_ping_an_icon exists in the
   * layout.
   */
  private View pingAnIconView;

  /**
   * Optional like checkFourIconView; it is only set when R.id.tv_nong_hang_icon exists in the
   * layout.
   */
  private View nongHangIconView;

  /**
   * This and the following private View fields hold required clickable views. unbind() needs these
   * references to remove listeners, and the fragment fields may already be null by then.
   * findRequiredView throws instead of returning null, so after a successful constructor each of
   * these is non-null.
   */
  private View ivAuthenticateStepFirstView;

  private View tvAuthenticateFirstInfoView;

  private View tvCheckFirstView;

  private View ivMoreIconView;

  private View llFirstStepView;

  private View tvAuthenticateFirstDetailsView;

  private View llFirstStepInfoView;

  private View ivAuthenticateStepSecondView;

  private View tvStepSecondTitleView;

  private View tvSecondStepInfoView;

  private View llSecondStepView;

  private View ivAuthenticateStepThirdView;

  private View tvStepThirdTitleView;

  private View tvThirdStepInfoView;

  private View ivMoreIcon3View;

  private View ivAuthenticateStepFourthView;

  private View tvStepFourthTitleView;

  private View tvThirdFourthInfoView;

  private View ivMoreIcon4View;

  private View ivAuthenticateStepFifthView;

  private View tvStepFifthTitleView;

  private View tvThirdFifthInfoView;

  private View ivMoreIcon5View;

  private View llInputUserIntroduceView;

  private View llFourthView;

  private View tvCheckThreeView;

  @UiThread
  public AuthenticateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each block assigns it before use, so a stale value
    // from an earlier lookup is never read.
    View view;
    // findRequiredView throws rather than returning null when the id is absent. The quoted
    // description ends up in the error message, so it names the fragment field that could not be
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_authenticate_step_first, "field 'ivAuthenticateStepFirst'");
    // castView checks the runtime type. If the layout used a different widget class for this id,
    // binding stops here with an exception, and nothing below is bound.
    target.ivAuthenticateStepFirst = Utils.castView(view, R.id.iv_authenticate_step_first, "field 'ivAuthenticateStepFirst'", ImageView.class);
    // The private reference duplicates the fragment field on purpose. unbind() nulls the fragment
    // field first and only later detaches the listener through this reference.
    ivAuthenticateStepFirstView = view;
    // The listener holds a strong reference to the fragment. For that reason unbind() must remove
    // it, or the view would keep the fragment reachable.
    view.setOnClickListener(new IvAuthenticateStepFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_authenticate_first_info, "field 'tvAuthenticateFirstInfo'");
    target.tvAuthenticateFirstInfo = Utils.castView(view, R.id.tv_authenticate_first_info, "field 'tvAuthenticateFirstInfo'", TextView.class);
    tvAuthenticateFirstInfoView = view;
    view.setOnClickListener(new TvAuthenticateFirstInfoClickListener(this, target));
    // Type mismatch example: if R.id.tv_check_first were declared as an ImageView in the layout,
    // the cast on the next line throws, with a message naming 'tvCheckFirst'.
    view = Utils.findRequiredView(source, R.id.tv_check_first, "field 'tvCheckFirst'");
    target.tvCheckFirst = Utils.castView(view, R.id.tv_check_first, "field 'tvCheckFirst'", TextView.class);
    tvCheckFirstView = view;
    view.setOnClickListener(new TvCheckFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more_icon, "field 'ivMoreIcon'");
    target.ivMoreIcon = Utils.castView(view, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
    ivMoreIconView = view;
    view.setOnClickListener(new IvMoreIconClickListener(this, target));
    // Layout containers are bound as LinearLayout and made clickable the same way as the icons and
    // texts. Their clicks also arrive at the fragment's onClick with the container as the view
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_first_step, "field 'llFirstStep'");
    target.llFirstStep = Utils.castView(view, R.id.ll_first_step, "field 'llFirstStep'", LinearLayout.class);
    llFirstStepView = view;
    view.setOnClickListener(new LlFirstStepClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_authenticate_first_details, "field 'tvAuthenticateFirstDetails'");
    target.tvAuthenticateFirstDetails = Utils.castView(view, R.id.tv_authenticate_first_details, "field 'tvAuthenticateFirstDetails'", TextView.class);
    tvAuthenticateFirstDetailsView = view;
    view.setOnClickListener(new TvAuthenticateFirstDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_first_step_info, "field 'llFirstStepInfo'");
    target.llFirstStepInfo = Utils.castView(view, R.id.ll_first_step_info, "field 'llFirstStepInfo'", LinearLayout.class);
    llFirstStepInfoView = view;
    view.setOnClickListener(new LlFirstStepInfoClickListener(this, target));
    // The second step repeats the first step's pattern: icon, title, info text and container. Each
    // gets its own listener class, but all of them end in the same fragment.onClick.
    view = Utils.findRequiredView(source, R.id.iv_authenticate_step_second, "field 'ivAuthenticateStepSecond'");
    target.ivAuthenticateStepSecond = Utils.castView(view, R.id.iv_authenticate_step_second, "field 'ivAuthenticateStepSecond'", ImageView.class);
    ivAuthenticateStepSecondView = view;
    view.setOnClickListener(new IvAuthenticateStepSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_step_second_title, "field 'tvStepSecondTitle'");
    target.tvStepSecondTitle = Utils.castView(view, R.id.tv_step_second_title, "field 'tvStepSecondTitle'", TextView.class);
    tvStepSecondTitleView = view;
    view.setOnClickListener(new TvStepSecondTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_second_step_info, "field 'tvSecondStepInfo'");
    target.tvSecondStepInfo = Utils.castView(view, R.id.tv_second_step_info, "field 'tvSecondStepInfo'", TextView.class);
    tvSecondStepInfoView = view;
    view.setOnClickListener(new TvSecondStepInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_second_step, "field 'llSecondStep'");
    target.llSecondStep = Utils.castView(view, R.id.ll_second_step, "field 'llSecondStep'", LinearLayout.class);
    llSecondStepView = view;
    view.setOnClickListener(new LlSecondStepClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_authenticate_step_third, "field 'ivAuthenticateStepThird'");
    target.ivAuthenticateStepThird = Utils.castView(view, R.id.iv_authenticate_step_third, "field 'ivAuthenticateStepThird'", ImageView.class);
    ivAuthenticateStepThirdView = view;
    view.setOnClickListener(new IvAuthenticateStepThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_step_third_title, "field 'tvStepThirdTitle'");
    target.tvStepThirdTitle = Utils.castView(view, R.id.tv_step_third_title, "field 'tvStepThirdTitle'", TextView.class);
    tvStepThirdTitleView = view;
    view.setOnClickListener(new TvStepThirdTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_third_step_info, "field 'tvThirdStepInfo'");
    target.tvThirdStepInfo = Utils.castView(view, R.id.tv_third_step_info, "field 'tvThirdStepInfo'", TextView.class);
    tvThirdStepInfoView = view;
    view.setOnClickListener(new TvThirdStepInfoClickListener(this, target));
    // A numeric suffix in the id maps to the same suffix in the field, so iv_more_icon_3 becomes
    // ivMoreIcon3. Renaming either the id or the field means changing the string descriptions here
    // as well.
    view = Utils.findRequiredView(source, R.id.iv_more_icon_3, "field 'ivMoreIcon3'");
    target.ivMoreIcon3 = Utils.castView(view, R.id.iv_more_icon_3, "field 'ivMoreIcon3'", ImageView.class);
    ivMoreIcon3View = view;
    view.setOnClickListener(new IvMoreIcon3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_authenticate_step_fourth, "field 'ivAuthenticateStepFourth'");
    target.ivAuthenticateStepFourth = Utils.castView(view, R.id.iv_authenticate_step_fourth, "field 'ivAuthenticateStepFourth'", ImageView.class);
    ivAuthenticateStepFourthView = view;
    view.setOnClickListener(new IvAuthenticateStepFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_step_fourth_title, "field 'tvStepFourthTitle'");
    target.tvStepFourthTitle = Utils.castView(view, R.id.tv_step_fourth_title, "field 'tvStepFourthTitle'", TextView.class);
    tvStepFourthTitleView = view;
    view.setOnClickListener(new TvStepFourthTitleClickListener(this, target));
    // The field name follows the id exactly as written, so tv_third_fourth_info binds
    // tvThirdFourthInfo. Keep both in step when editing the layout.
    view = Utils.findRequiredView(source, R.id.tv_third_fourth_info, "field 'tvThirdFourthInfo'");
    target.tvThirdFourthInfo = Utils.castView(view, R.id.tv_third_fourth_info, "field 'tvThirdFourthInfo'", TextView.class);
    tvThirdFourthInfoView = view;
    view.setOnClickListener(new TvThirdFourthInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more_icon_4, "field 'ivMoreIcon4'");
    target.ivMoreIcon4 = Utils.castView(view, R.id.iv_more_icon_4, "field 'ivMoreIcon4'", ImageView.class);
    ivMoreIcon4View = view;
    view.setOnClickListener(new IvMoreIcon4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_authenticate_step_fifth, "field 'ivAuthenticateStepFifth'");
    target.ivAuthenticateStepFifth = Utils.castView(view, R.id.iv_authenticate_step_fifth, "field 'ivAuthenticateStepFifth'", ImageView.class);
    ivAuthenticateStepFifthView = view;
    view.setOnClickListener(new IvAuthenticateStepFifthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_step_fifth_title, "field 'tvStepFifthTitle'");
    target.tvStepFifthTitle = Utils.castView(view, R.id.tv_step_fifth_title, "field 'tvStepFifthTitle'", TextView.class);
    tvStepFifthTitleView = view;
    view.setOnClickListener(new TvStepFifthTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_third_fifth_info, "field 'tvThirdFifthInfo'");
    target.tvThirdFifthInfo = Utils.castView(view, R.id.tv_third_fifth_info, "field 'tvThirdFifthInfo'", TextView.class);
    tvThirdFifthInfoView = view;
    view.setOnClickListener(new TvThirdFifthInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more_icon_5, "field 'ivMoreIcon5'");
    target.ivMoreIcon5 = Utils.castView(view, R.id.iv_more_icon_5, "field 'ivMoreIcon5'", ImageView.class);
    ivMoreIcon5View = view;
    view.setOnClickListener(new IvMoreIcon5ClickListener(this, target));
    // Like every required view here, this container must exist in every layout variant this
    // fragment inflates. Otherwise the constructor throws.
    view = Utils.findRequiredView(source, R.id.ll_input_user_introduce, "field 'llInputUserIntroduce'");
    target.llInputUserIntroduce = Utils.castView(view, R.id.ll_input_user_introduce, "field 'llInputUserIntroduce'", LinearLayout.class);
    llInputUserIntroduceView = view;
    view.setOnClickListener(new LlInputUserIntroduceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'llFourth'");
    target.llFourth = Utils.castView(view, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
    llFourthView = view;
    view.setOnClickListener(new LlFourthClickListener(this, target));
    // findRequiredViewAsType does the lookup and the cast in one call. No listener is attached
    // here, so no private reference is kept, and unbind() only nulls the fragment field.
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    // Required but not clickable through this binding. Any click handling for llThird would have
    // to be attached by the fragment itself.
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    // tvCheckThree is clickable and so takes the two-step path, unlike llContract and llThird
    // above it. The order of lookups only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_check_three, "field 'tvCheckThree'");
    target.tvCheckThree = Utils.castView(view, R.id.tv_check_three, "field 'tvCheckThree'", TextView.class);
    tvCheckThreeView = view;
    view.setOnClickListener(new TvCheckThreeClickListener(this, target));
    // tvCheckFour itself has no listener. Clicks near it are handled through the optional
    // tv_check_four_icon bound further down, when that view is present.
    target.tvCheckFour = Utils.findRequiredViewAsType(source, R.id.tv_check_four, "field 'tvCheckFour'", TextView.class);
    target.tvPingAn = Utils.findRequiredViewAsType(source, R.id.tv_ping_an, "field 'tvPingAn'", TextView.class);
    target.tvNongHang = Utils.findRequiredViewAsType(source, R.id.tv_nong_hang, "field 'tvNongHang'", TextView.class);
    target.tvCheckFive = Utils.findRequiredViewAsType(source, R.id.tv_check_five, "field 'tvCheckFive'", TextView.class);
    // Last required lookup. Once it succeeds, every required fragment field is assigned.
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    // Optional views: only bound when present in the layout.
    view = source.findViewById(R.id.tv_ping_an_icon);
    // findViewById returns null for an absent id. If a layout variant omits tv_ping_an_icon, this
    // block is skipped, pingAnIconView stays null, and unbind() later skips it as well.
    if (view != null) {
      pingAnIconView = view;
      // No fragment field is assigned for optional icons. The fragment only sees them as the view
      // argument of onClick, and should compare by id.
      view.setOnClickListener(new PingAnIconClickListener(this, target));
    }
    view = source.findViewById(R.id.tv_nong_hang_icon);
    if (view != null) {
      nongHangIconView = view;
      view.setOnClickListener(new NongHangIconClickListener(this, target));
    }
    // Same optional handling; checkFourIconView is left null when R.id.tv_check_four_icon is
    // absent.
    view = source.findViewById(R.id.tv_check_four_icon);
    if (view != null) {
      checkFourIconView = view;
      view.setOnClickListener(new CheckFourIconClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local first, so the null check and all the field clearing below
    // act on the same instance.
    T target = this.target;
    // The guard relies on the final assignment of this.target to null. A repeated unbind() fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields drops its references to the destroyed hierarchy. Fragment code
    // running after unbind() sees null here rather than a detached view.
    target.ivAuthenticateStepFirst = null;
    target.tvAuthenticateFirstInfo = null;
    target.tvCheckFirst = null;
    target.ivMoreIcon = null;
    target.llFirstStep = null;
    target.tvAuthenticateFirstDetails = null;
    target.llFirstStepInfo = null;
    target.ivAuthenticateStepSecond = null;
    target.tvStepSecondTitle = null;
    target.tvSecondStepInfo = null;
    target.llSecondStep = null;
    target.ivAuthenticateStepThird = null;
    target.tvStepThirdTitle = null;
    target.tvThirdStepInfo = null;
    target.ivMoreIcon3 = null;
    target.ivAuthenticateStepFourth = null;
    target.tvStepFourthTitle = null;
    target.tvThirdFourthInfo = null;
    target.ivMoreIcon4 = null;
    target.ivAuthenticateStepFifth = null;
    target.tvStepFifthTitle = null;
    target.tvThirdFifthInfo = null;
    target.ivMoreIcon5 = null;
    target.llInputUserIntroduce = null;
    target.llFourth = null;
    target.llContract = null;
    target.llThird = null;
    target.tvCheckThree = null;
    target.tvCheckFour = null;
    target.tvPingAn = null;
    target.tvNongHang = null;
    target.tvCheckFive = null;
    target.tvServicePhone = null;

    // Detach before dropping the reference. Clearing the listener cuts the view's link to the
    // fragment, and these fields are non-null because the constructor would otherwise have thrown.
    ivAuthenticateStepFirstView.setOnClickListener(null);
    ivAuthenticateStepFirstView = null;
    tvAuthenticateFirstInfoView.setOnClickListener(null);
    tvAuthenticateFirstInfoView = null;
    tvCheckFirstView.setOnClickListener(null);
    tvCheckFirstView = null;
    ivMoreIconView.setOnClickListener(null);
    ivMoreIconView = null;
    llFirstStepView.setOnClickListener(null);
    llFirstStepView = null;
    tvAuthenticateFirstDetailsView.setOnClickListener(null);
    tvAuthenticateFirstDetailsView = null;
    llFirstStepInfoView.setOnClickListener(null);
    llFirstStepInfoView = null;
    ivAuthenticateStepSecondView.setOnClickListener(null);
    ivAuthenticateStepSecondView = null;
    tvStepSecondTitleView.setOnClickListener(null);
    tvStepSecondTitleView = null;
    tvSecondStepInfoView.setOnClickListener(null);
    tvSecondStepInfoView = null;
    llSecondStepView.setOnClickListener(null);
    llSecondStepView = null;
    ivAuthenticateStepThirdView.setOnClickListener(null);
    ivAuthenticateStepThirdView = null;
    tvStepThirdTitleView.setOnClickListener(null);
    tvStepThirdTitleView = null;
    tvThirdStepInfoView.setOnClickListener(null);
    tvThirdStepInfoView = null;
    ivMoreIcon3View.setOnClickListener(null);
    ivMoreIcon3View = null;
    ivAuthenticateStepFourthView.setOnClickListener(null);
    ivAuthenticateStepFourthView = null;
    tvStepFourthTitleView.setOnClickListener(null);
    tvStepFourthTitleView = null;
    tvThirdFourthInfoView.setOnClickListener(null);
    tvThirdFourthInfoView = null;
    ivMoreIcon4View.setOnClickListener(null);
    ivMoreIcon4View = null;
    ivAuthenticateStepFifthView.setOnClickListener(null);
    ivAuthenticateStepFifthView = null;
    tvStepFifthTitleView.setOnClickListener(null);
    tvStepFifthTitleView = null;
    tvThirdFifthInfoView.setOnClickListener(null);
    tvThirdFifthInfoView = null;
    ivMoreIcon5View.setOnClickListener(null);
    ivMoreIcon5View = null;
    llInputUserIntroduceView.setOnClickListener(null);
    llInputUserIntroduceView = null;
    llFourthView.setOnClickListener(null);
    llFourthView = null;
    tvCheckThreeView.setOnClickListener(null);
    tvCheckThreeView = null;
    // Null check needed because the optional icon may never have been bound. Without it, a layout
    // lacking tv_ping_an_icon would cause a NullPointerException during unbind().
    if (pingAnIconView != null) {
      pingAnIconView.setOnClickListener(null);
      pingAnIconView = null;
    }
    if (nongHangIconView != null) {
      nongHangIconView.setOnClickListener(null);
      nongHangIconView = null;
    }
    if (checkFourIconView != null) {
      checkFourIconView.setOnClickListener(null);
      checkFourIconView = null;
    }

    // Done last, so a completed unbind() leaves target null and any later call is rejected by the
    // guard above.
    this.target = null;
  }

    /**
     * Attached to ivAuthenticateStepFirst. DebouncingOnClickListener drops repeat clicks that
     * arrive before the re-enable runnable it posts to the view has run, so a fast double tap
     * calls doClick once.
     */
    static class IvAuthenticateStepFirstClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvAuthenticateStepFirstClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        // The view argument is the clicked view itself. The fragment's single onClick(View) must
        // tell the bound views apart, typically by id.
        fragment.onClick(view);
      }
    }

    /**
     * Attached to tvAuthenticateFirstInfo; like every listener here, it forwards to the same
     * fragment handler.
     */
    static class TvAuthenticateFirstInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvAuthenticateFirstInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to tvCheckFirst, the first required view in this file that a type mismatch example
     * above applies to.
     */
    static class TvCheckFirstClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvCheckFirstClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivMoreIcon, the unsuffixed counterpart of ivMoreIcon3, ivMoreIcon4 and
     * ivMoreIcon5.
     */
    static class IvMoreIconClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvMoreIconClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to the llFirstStep container; its clicks reach onClick separately from those on the
     * icon and texts.
     */
    static class LlFirstStepClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      LlFirstStepClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvAuthenticateFirstDetailsClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvAuthenticateFirstDetailsClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to llFirstStepInfo. It is detached in unbind() through llFirstStepInfoView, because
     * the fragment field is nulled first.
     */
    static class LlFirstStepInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      LlFirstStepInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivAuthenticateStepSecond, starting the second group of step views.
     */
    static class IvAuthenticateStepSecondClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvAuthenticateStepSecondClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvStepSecondTitleClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvStepSecondTitleClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvSecondStepInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvSecondStepInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to llSecondStep, the container of the second step.
     */
    static class LlSecondStepClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      LlSecondStepClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivAuthenticateStepThird; the third, fourth and fifth groups each add a numbered
     * more-icon.
     */
    static class IvAuthenticateStepThirdClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvAuthenticateStepThirdClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvStepThirdTitleClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvStepThirdTitleClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvThirdStepInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvThirdStepInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivMoreIcon3, bound from R.id.iv_more_icon_3.
     */
    static class IvMoreIcon3ClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvMoreIcon3ClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class IvAuthenticateStepFourthClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvAuthenticateStepFourthClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvStepFourthTitleClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvStepFourthTitleClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvThirdFourthInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvThirdFourthInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivMoreIcon4, bound from R.id.iv_more_icon_4.
     */
    static class IvMoreIcon4ClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvMoreIcon4ClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class IvAuthenticateStepFifthClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvAuthenticateStepFifthClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvStepFifthTitleClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvStepFifthTitleClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class TvThirdFifthInfoClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvThirdFifthInfoClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to ivMoreIcon5, bound from R.id.iv_more_icon_5.
     */
    static class IvMoreIcon5ClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      IvMoreIcon5ClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to the llInputUserIntroduce container.
     */
    static class LlInputUserIntroduceClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      LlInputUserIntroduceClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    static class LlFourthClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      LlFourthClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached to tvCheckThree, the last required clickable view bound by the constructor.
     */
    static class TvCheckThreeClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      TvCheckThreeClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached only when R.id.tv_ping_an_icon is present, so on other layouts this class is never
     * instantiated.
     */
    static class PingAnIconClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      PingAnIconClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached only when R.id.tv_nong_hang_icon is present, and detached in unbind() only behind a
     * null check.
     */
    static class NongHangIconClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      NongHangIconClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }

    /**
     * Attached only when R.id.tv_check_four_icon is present. It is the click path for the
     * tvCheckFour area, since tvCheckFour itself has no listener.
     */
    static class CheckFourIconClickListener extends DebouncingOnClickListener {
      final AuthenticateFragment_ViewBinding binding;
      final AuthenticateFragment fragment;

      CheckFourIconClickListener(AuthenticateFragment_ViewBinding binding, AuthenticateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
      }

      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    }
}
