/*
 * Connects the fragment's layout to its fields. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on target. For thirteen clickable views it
 * also installs a debounced listener that forwards to target.onClick. Those thirteen views are
 * also kept in this object's own fields, so unbind can detach their listeners after nulling
 * target's fields. The supported order is construct once, then unbind once; a second unbind
 * throws.
 */
package com.pelvira.buyer.company_authenticate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.R;
import com.pelvira.buyer.view.ClearEditText;
import com.pelvira.buyer.view.SectorProgressView;

public class CompanyAuthenticateFragment_ViewBinding<T extends CompanyAuthenticateFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these thirteen fields holds the uncast View that received a click listener. This lets
   * unbind remove the listener without relying on target's typed fields, which it nulls first.
   */
  private View unificationCodeView;

  private View organizationCodeView;

  private View frontImageView;

  private View idFrontView;

  private View backgroundImageView;

  private View idBackgroundView;

  private View licenseView;

  private View industryLicenseView;

  private View institutionalFrameworkImageView;

  private View institutionalFrameworkView;

  private View taxLicenseImageView;

  private View taxLicenseView;

  private View postView;

  /**
   * source is the inflated root searched for every id. A missing id makes the lookup throw with
   * the quoted field description, so the layout and the fields must stay in step.
   */
  @UiThread
  public CompanyAuthenticateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Looking the view up first as a plain View
    // lets the same object be cast for target and also kept for unbinding.
    View view;
    // findRequiredViewAsType combines lookup and cast, so a view of another type under this id
    // fails here rather than later when it is used.
    target.etLegalPeopleName = Utils.findRequiredViewAsType(source, R.id.et_legal_people_name, "field 'etLegalPeopleName'", ClearEditText.class);
    target.etLegalPeopleIdCard = Utils.findRequiredViewAsType(source, R.id.et_legal_people_id_card, "field 'etLegalPeopleIdCard'", ClearEditText.class);
    target.ivCodeSelected1 = Utils.findRequiredViewAsType(source, R.id.iv_code_selected_1, "field 'ivCodeSelected1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_unification_code, "field 'llUnificationCode' and method 'onClick'");
    target.llUnificationCode = Utils.castView(view, R.id.ll_unification_code, "field 'llUnificationCode'", LinearLayout.class);
    unificationCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls target.onClick only once. The
    // suppression is shared across all such listeners, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener hands the clicked View itself to the single target.onClick, so that one
        // method is where these thirteen views are told apart.
        target.onClick(v);
      }
    });
    target.ivCodeSelected2 = Utils.findRequiredViewAsType(source, R.id.iv_code_selected_2, "field 'ivCodeSelected2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_organization_code, "field 'llOrganizationCode' and method 'onClick'");
    target.llOrganizationCode = Utils.castView(view, R.id.ll_organization_code, "field 'llOrganizationCode'", LinearLayout.class);
    organizationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    target.tvCompanyEnum = Utils.findRequiredViewAsType(source, R.id.tv_company_enum, "field 'tvCompanyEnum'", TextView.class);
    target.etUniformStandardCreditCode = Utils.findRequiredViewAsType(source, R.id.et_uniform_standard_credit_code, "field 'etUniformStandardCreditCode'", ClearEditText.class);
    // The image and its surrounding row are bound separately and both forward clicks, so tapping
    // either one reaches target.onClick with its own View.
    view = Utils.findRequiredView(source, R.id.iv_front_image, "field 'ivFrontImage' and method 'onClick'");
    target.ivFrontImage = Utils.castView(view, R.id.iv_front_image, "field 'ivFrontImage'", ImageView.class);
    frontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_front, "field 'llIdFront' and method 'onClick'");
    target.llIdFront = Utils.castView(view, R.id.ll_id_front, "field 'llIdFront'", LinearLayout.class);
    idFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern for the back image and its row. The order of these bindings does not change
    // behaviour, since each lookup only reads source.
    view = Utils.findRequiredView(source, R.id.iv_background_image, "field 'ivBackgroundImage' and method 'onClick'");
    target.ivBackgroundImage = Utils.castView(view, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    backgroundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_background, "field 'llIdBackground' and method 'onClick'");
    target.llIdBackground = Utils.castView(view, R.id.ll_id_background, "field 'llIdBackground'", LinearLayout.class);
    idBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry_license, "field 'llIndustryLicense' and method 'onClick'");
    target.llIndustryLicense = Utils.castView(view, R.id.ll_industry_license, "field 'llIndustryLicense'", LinearLayout.class);
    industryLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_institutional_framework_image, "field 'ivInstitutionalFrameworkImage' and method 'onClick'");
    target.ivInstitutionalFrameworkImage = Utils.castView(view, R.id.iv_institutional_framework_image, "field 'ivInstitutionalFrameworkImage'", ImageView.class);
    institutionalFrameworkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_institutional_framework, "field 'llInstitutionalFramework' and method 'onClick'");
    target.llInstitutionalFramework = Utils.castView(view, R.id.ll_institutional_framework, "field 'llInstitutionalFramework'", LinearLayout.class);
    institutionalFrameworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tax_license, "field 'ivTaxLicense' and method 'onClick'");
    target.ivTaxLicense = Utils.castView(view, R.id.iv_tax_license, "field 'ivTaxLicense'", ImageView.class);
    taxLicenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tax_license, "field 'llTaxLicense' and method 'onClick'");
    target.llTaxLicense = Utils.castView(view, R.id.ll_tax_license, "field 'llTaxLicense'", LinearLayout.class);
    taxLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get only typed fields and no listener, so none of them needs an entry
    // in unbind's listener removal.
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.llViewCellThree = Utils.findRequiredViewAsType(source, R.id.ll_view_cell_three, "field 'llViewCellThree'", LinearLayout.class);
    // The progress views come in pairs: a SectorProgressView and the LinearLayout around it, one
    // pair for each image area (front, back, license, code and tax license).
    target.progressFront = Utils.findRequiredViewAsType(source, R.id.progress_front, "field 'progressFront'", SectorProgressView.class);
    target.llProgressFront = Utils.findRequiredViewAsType(source, R.id.ll_progress_front, "field 'llProgressFront'", LinearLayout.class);
    target.progressBack = Utils.findRequiredViewAsType(source, R.id.progress_back, "field 'progressBack'", SectorProgressView.class);
    target.llProgressBack = Utils.findRequiredViewAsType(source, R.id.ll_progress_back, "field 'llProgressBack'", LinearLayout.class);
    target.progressLicense = Utils.findRequiredViewAsType(source, R.id.progress_license, "field 'progressLicense'", SectorProgressView.class);
    target.llProgressLicense = Utils.findRequiredViewAsType(source, R.id.ll_progress_license, "field 'llProgressLicense'", LinearLayout.class);
    target.progressCode = Utils.findRequiredViewAsType(source, R.id.progress_code, "field 'progressCode'", SectorProgressView.class);
    target.llProgressCode = Utils.findRequiredViewAsType(source, R.id.ll_progress_code, "field 'llProgressCode'", LinearLayout.class);
    target.progressFrontTaxLicense = Utils.findRequiredViewAsType(source, R.id.progress_front_tax_license, "field 'progressFrontTaxLicense'", SectorProgressView.class);
    target.llProgressTaxLicense = Utils.findRequiredViewAsType(source, R.id.ll_progress_tax_license, "field 'llProgressTaxLicense'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version; otherwise target's
   * fields and the listeners would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first call leaves target null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the fragment's references to the view hierarchy, so the views can
    // be collected even while the fragment instance lives on.
    target.etLegalPeopleName = null;
    target.etLegalPeopleIdCard = null;
    target.ivCodeSelected1 = null;
    target.llUnificationCode = null;
    target.ivCodeSelected2 = null;
    target.llOrganizationCode = null;
    target.tvCompanyName = null;
    target.etCompanyName = null;
    target.tvCompanyEnum = null;
    target.etUniformStandardCreditCode = null;
    target.ivFrontImage = null;
    target.llIdFront = null;
    target.ivBackgroundImage = null;
    target.llIdBackground = null;
    target.ivLicense = null;
    target.llIndustryLicense = null;
    target.ivInstitutionalFrameworkImage = null;
    target.llInstitutionalFramework = null;
    target.ivTaxLicense = null;
    target.llTaxLicense = null;
    target.tvPost = null;
    target.tvCredit = null;
    target.llViewCellThree = null;
    target.progressFront = null;
    target.llProgressFront = null;
    target.progressBack = null;
    target.llProgressBack = null;
    target.progressLicense = null;
    target.llProgressLicense = null;
    target.progressCode = null;
    target.llProgressCode = null;
    target.progressFrontTaxLicense = null;
    target.llProgressTaxLicense = null;

    // Each listener captured target, so removing it breaks the reference from view to fragment.
    // The listener is cleared before the field is nulled, because afterwards the view could no
    // longer be reached.
    unificationCodeView.setOnClickListener(null);
    unificationCodeView = null;
    organizationCodeView.setOnClickListener(null);
    organizationCodeView = null;
    frontImageView.setOnClickListener(null);
    frontImageView = null;
    idFrontView.setOnClickListener(null);
    idFrontView = null;
    backgroundImageView.setOnClickListener(null);
    backgroundImageView = null;
    idBackgroundView.setOnClickListener(null);
    idBackgroundView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    industryLicenseView.setOnClickListener(null);
    industryLicenseView = null;
    institutionalFrameworkImageView.setOnClickListener(null);
    institutionalFrameworkImageView = null;
    institutionalFrameworkView.setOnClickListener(null);
    institutionalFrameworkView = null;
    taxLicenseImageView.setOnClickListener(null);
    taxLicenseImageView = null;
    taxLicenseView.setOnClickListener(null);
    taxLicenseView = null;
    postView.setOnClickListener(null);
    postView = null;

    // Done last so that the guard above rejects any later unbind call.
    this.target = null;
  }
}
