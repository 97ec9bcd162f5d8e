package com.pelvira.buyer.person_authenticate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvira.buyer.view.ClearEditText;
import com.pelvira.buyer.view.SectorProgressView;

/**
 * Binds the fragment's fields and click handlers with ButterKnife; unbind releases them again.
 */
public class PersonAuthenticateFragment_ViewBinding<T extends PersonAuthenticateFragment>
  implements Unbinder
{
  protected T target;
  /**
   * Click-bound views are kept here so unbind can still clear their listeners after the target's
   * fields are nulled.
   */
  private View frontImageView;
  private View backgroundImageView;
  private View handleFrontImageView;
  private View postView;
  private View llIdFrontView;
  private View llIdBackgroundView;
  private View llHandleFrontView;
  
  @UiThread
  public PersonAuthenticateFragment_ViewBinding(T target, View source)
  {
    this.target = target;
    
    // The findRequired calls throw if a view is missing or has another type, so the layout must
    // contain every bound id.
    target.etLegalPeopleName = Utils.findRequiredViewAsType(source, 2131624115, "field 'etLegalPeopleName'", ClearEditText.class);
    target.etLegalPeopleIdCard = Utils.findRequiredViewAsType(source, 2131624117, "field 'etLegalPeopleIdCard'", ClearEditText.class);
    View view = Utils.findRequiredView(source, 2131624126, "field 'ivFrontImage' and method 'onClick'");
    target.ivFrontImage = Utils.castView(view, 2131624126, "field 'ivFrontImage'", ImageView.class);
    this.frontImageView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Each image and the layout around it go to the same onClick, which has to tell them apart by
    // the view passed in.
    view=Utils.findRequiredView(source, 2131624129, "field 'llIdFront' and method 'onClick'");
    target.llIdFront = Utils.castView(view, 2131624129, "field 'llIdFront'", LinearLayout.class);
    this.llIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, 2131624130, "field 'ivBackgroundImage' and method 'onClick'");
    target.ivBackgroundImage = Utils.castView(view, 2131624130, "field 'ivBackgroundImage'", ImageView.class);
    this.backgroundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, 2131624133, "field 'llIdBackground' and method 'onClick'");
    target.llIdBackground = Utils.castView(view, 2131624133, "field 'llIdBackground'", LinearLayout.class);
    this.llIdBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, 2131624440, "field 'ivHandleFrontImage' and method 'onClick'");
    target.ivHandleFrontImage = Utils.castView(view, 2131624440, "field 'ivHandleFrontImage'", ImageView.class);
    this.handleFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131624443, "field 'llHandleFrontImage' and method 'onClick'");
    target.llHandleFrontImage = Utils.castView(view, 2131624443, "field 'llHandleFrontImage'", LinearLayout.class);
    this.llHandleFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The post button shares that same onClick handler.
    view = Utils.findRequiredView(source, 2131624149, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, 2131624149, "field 'tvPost'", TextView.class);
    this.postView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The progress views are bound without listeners, so unbind only has to null them.
    target.progressFront = Utils.findRequiredViewAsType(source, 2131624128, "field 'progressFront'", SectorProgressView.class);
    target.llProgressFront = Utils.findRequiredViewAsType(source, 2131624127, "field 'llProgressFront'", LinearLayout.class);
    target.progressBack = Utils.findRequiredViewAsType(source, 2131624132, "field 'progressBack'", SectorProgressView.class);
    target.llProgressBack = Utils.findRequiredViewAsType(source, 2131624131, "field 'llProgressBack'", LinearLayout.class);
    target.ivProgressHandleFront = Utils.findRequiredViewAsType(source, 2131624442, "field 'ivProgressHandleFront'", SectorProgressView.class);
    target.llProgressHandleFront = Utils.findRequiredViewAsType(source, 2131624441, "field 'llProgressHandleFront'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // A second unbind throws, because target is cleared at the end of the first.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.etLegalPeopleName = null;
    target.etLegalPeopleIdCard = null;
    target.ivFrontImage = null;
    target.llIdFront = null;
    target.ivBackgroundImage = null;
    target.llIdBackground = null;
    target.ivHandleFrontImage = null;
    target.llHandleFrontImage = null;
    target.tvPost = null;
    target.progressFront = null;
    target.llProgressFront = null;
    target.progressBack = null;
    target.llProgressBack = null;
    target.ivProgressHandleFront = null;
    target.llProgressHandleFront = null;
    
    // Listeners are detached before the references are dropped, so these views stop calling into
    // the released fragment.
    this.frontImageView.setOnClickListener(null);
    this.frontImageView = null;
    this.llIdFrontView.setOnClickListener(null);
    this.llIdFrontView = null;
    this.backgroundImageView.setOnClickListener(null);
    this.backgroundImageView = null;
    this.llIdBackgroundView.setOnClickListener(null);
    this.llIdBackgroundView = null;
    this.handleFrontImageView.setOnClickListener(null);
    this.handleFrontImageView = null;
    this.llHandleFrontView.setOnClickListener(null);
    this.llHandleFrontView = null;
    this.postView.setOnClickListener(null);
    this.postView = null;
    
    // Cleared last; this is what makes a repeated unbind fail.
    this.target = null;
  }
}
