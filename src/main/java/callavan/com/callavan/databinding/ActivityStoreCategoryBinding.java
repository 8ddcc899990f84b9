/*
 * Maps the views of the activity_store_category layout onto typed fields so callers can reach them
 * without looking them up by id. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up ten required views in a fixed order and either builds the binding or throws,
 * naming the first view it could not find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

import ru.nikartm.support.ImageBadgeView;

public final class ActivityStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ImageBadgeView imgCart;

  @NonNull
  public final ImageView imgCartEmpty;

  @NonNull
  public final LinearLayout llytSubcategories;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtProductNameTitle;

  /**
   * Private, so an instance exists only after bind has found every view; same-typed arguments
   * swapped here would still compile but bind the wrong fields.
   */
  private ActivityStoreCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry, @NonNull ImageBadgeView imgCart,
      @NonNull ImageView imgCartEmpty, @NonNull LinearLayout llytSubcategories,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbMain, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtEmpty, @NonNull FontTextView txtProductNameTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.imgCart = imgCart;
    this.imgCartEmpty = imgCartEmpty;
    this.llytSubcategories = llytSubcategories;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.tbMain = tbMain;
    this.txtEmpty = txtEmpty;
    this.txtProductNameTitle = txtProductNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, while a non-null parent still
    // supplies layout parameters for it; attaching happens below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so with several views absent only the first is reported, e.g.
      // btn_retry rather than txt_empty when both are missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageBadgeView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_empty;
      ImageView imgCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCartEmpty == null) {
        break missingId;
      }

      id = R.id.llyt_subcategories;
      LinearLayout llytSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (llytSubcategories == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_product_name_title;
      FontTextView txtProductNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNameTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityStoreCategoryBinding((RelativeLayout) rootView, appbar, btnRetry, imgCart,
          imgCartEmpty, llytSubcategories, nsvMain, pbMain, tbMain, txtEmpty, txtProductNameTitle);
    }
    // Reached only by a break, so id still holds the id whose view was missing; getResourceName
    // turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
