/*
 * Butter Knife binding that, when constructed, looks up the fragment's form views in the source
 * view, assigns them to its fields and routes clicks on the three photo images, their three
 * containers and the post button to the fragment's onClick. Progress views are bound as fields
 * only. unbind nulls every field, detaches each listener and clears target, so the fragment no
 * longer references the view hierarchy; a second unbind throws. The private View fields exist so
 * unbind can reach the clickable views after the fragment's own fields are cleared.
 */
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

import com.pelvira.buyer.R;
import com.pelvira.buyer.view.ClearEditText;
import com.pelvira.buyer.view.SectorProgressView;

public class PersonAuthenticateFragment_ViewBinding<T extends PersonAuthenticateFragment>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only for unbind: the fragment's fields are nulled first, so listeners are detached
   * through these references.
   */
  private View frontImageView;
  private View backgroundImageView;
  private View handleFrontImageView;
  private View postView;
  private View llIdFrontView;
  private View llIdBackgroundView;
  private View llHandleFrontView;
  
  /**
   * Touches views directly, so it has to run on the main thread once the layout is inflated.
   */
  @UiThread
  public PersonAuthenticateFragment_ViewBinding(T target, View source)
  {
    this.target = target;
    
    // findRequiredViewAsType throws with the quoted description if the id is missing or of a
    // different type, so a layout change breaks binding at once instead of leaving a null field.
    target.etLegalPeopleName = Utils.findRequiredViewAsType(source, R.id.et_legal_people_name, "field 'etLegalPeopleName'", ClearEditText.class);
    target.etLegalPeopleIdCard = Utils.findRequiredViewAsType(source, R.id.et_legal_people_id_card, "field 'etLegalPeopleIdCard'", ClearEditText.class);
    // Looked up once as a plain View so the same instance can be cast for the field, stored for
    // unbind and given the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_front_image, "field 'ivFrontImage' and method 'onClick'");
    target.ivFrontImage = Utils.castView(view, R.id.iv_front_image, "field 'ivFrontImage'", ImageView.class);
    this.frontImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        // Every bound view calls the same onClick, so the fragment must tell them apart by the id
        // of v.
        target.onClick(v);
      }
    });
    // The container gets the same handler as its image, so a tap anywhere in the area reaches
    // onClick, with the container's id.
    view=Utils.findRequiredView(source, R.id.ll_id_front, "field 'llIdFront' and method 'onClick'");
    target.llIdFront = Utils.castView(view, R.id.ll_id_front, "field 'llIdFront'", LinearLayout.class);
    this.llIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.iv_background_image, "field 'ivBackgroundImage' and method 'onClick'");
    target.ivBackgroundImage = Utils.castView(view, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    this.backgroundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.ll_id_background, "field 'llIdBackground' and method 'onClick'");
    target.llIdBackground = Utils.castView(view, R.id.ll_id_background, "field 'llIdBackground'", LinearLayout.class);
    this.llIdBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view=Utils.findRequiredView(source, R.id.iv_handle_front_image, "field 'ivHandleFrontImage' and method 'onClick'");
    target.ivHandleFrontImage = Utils.castView(view, R.id.iv_handle_front_image, "field 'ivHandleFrontImage'", ImageView.class);
    this.handleFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handle_front_image, "field 'llHandleFrontImage' and method 'onClick'");
    target.llHandleFrontImage = Utils.castView(view, R.id.ll_handle_front_image, "field 'llHandleFrontImage'", LinearLayout.class);
    this.llHandleFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    this.postView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Progress views get no listeners, so unbind only has to null them.
    target.progressFront = Utils.findRequiredViewAsType(source, R.id.progress_front, "field 'progressFront'", SectorProgressView.class);
    target.llProgressFront = Utils.findRequiredViewAsType(source, R.id.ll_progress_front, "field 'llProgressFront'", LinearLayout.class);
    target.progressBack = Utils.findRequiredViewAsType(source, R.id.progress_back, "field 'progressBack'", SectorProgressView.class);
    target.llProgressBack = Utils.findRequiredViewAsType(source, R.id.ll_progress_back, "field 'llProgressBack'", LinearLayout.class);
    target.ivProgressHandleFront = Utils.findRequiredViewAsType(source, R.id.progress_handle_front, "field 'ivProgressHandleFront'", SectorProgressView.class);
    target.llProgressHandleFront = Utils.findRequiredViewAsType(source, R.id.ll_progress_handle_front, "field 'llProgressHandleFront'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // target serves as the bound flag: null means unbind already ran, so a repeat call throws
    // instead of dereferencing cleared views.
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
    
    // Each listener captures target, so removing it is what stops a view from keeping the fragment
    // reachable.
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
    
    // Cleared last so the null check at the top catches any later call.
    this.target = null;
  }
}
