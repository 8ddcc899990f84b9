/*
 * Turns the activity_store_manufacturer layout into a typed holder for its views. inflate builds
 * the view tree, bind finds each required child by id, and the private constructor stores the root
 * and ten children in final fields. Both inflate overloads end in bind, so a binding obtained from
 * either entry point has all ten views present with the expected classes. Nothing changes after
 * construction; callers read the views through the public fields or getRoot.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

import ru.nikartm.support.ImageBadgeView;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup has succeeded. As a result, no view field is ever null.
 */
public final class ActivityStoreManufacturerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root to that class.
   */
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
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvProducts;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtProductNameTitle;

  /**
   * Stores the views exactly as bind found them and does no lookups or checks of its own.
   */
  private ActivityStoreManufacturerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry, @NonNull ImageBadgeView imgCart,
      @NonNull ImageView imgCartEmpty, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbMain, @NonNull RecyclerView rcvProducts, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtEmpty, @NonNull FontTextView txtProductNameTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.imgCart = imgCart;
    this.imgCartEmpty = imgCartEmpty;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.rcvProducts = rcvProducts;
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
  public static ActivityStoreManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container. The caller must attach the root itself, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent still lets the inflater build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_store_manufacturer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManufacturerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before its null check, so at any break id holds the id of the
    // first missing view, and only a full pass reaches the return. Example: if appbar is found but
    // btn_retry is not, id equals R.id.btn_retry when control leaves the block.
    missingId: {
      id = R.id.appbar;
      // Searches below rootView. If a view has this id but a different class, the assignment
      // throws ClassCastException rather than the missing-view message.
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

      id = R.id.rcv_products;
      RecyclerView rcvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvProducts == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, but only after all ten
      // lookups succeed.
      return new ActivityStoreManufacturerBinding((RelativeLayout) rootView, appbar, btnRetry,
          imgCart, imgCartEmpty, nsvMain, pbMain, rcvProducts, tbMain, txtEmpty,
          txtProductNameTitle);
    }
    // getResourceName returns the name in package:type/entry form, so a missing retry button is
    // reported with a name ending in id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
