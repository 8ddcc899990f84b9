/*
 * Binds the views of the select-address map layout to nine final fields so an activity can use
 * them directly. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each required child by id, in field order, and builds the binding only after all of them are
 * found. If any lookup fails, bind throws instead of returning, so every field of a returned
 * binding holds a view.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivitySelectAddressMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnSelect;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llytAddressValidationInfo;

  @NonNull
  public final LinearLayout llytEditAddress;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtAddressStatus1;

  @NonNull
  public final FontTextView txtAddressStatus2;

  @NonNull
  public final FontTextView txtLocation;

  /**
   * Private so that bindings are built only by bind, after every lookup has succeeded.
   */
  private ActivitySelectAddressMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnSelect,
      @NonNull LinearLayout llDeliveryAddress, @NonNull LinearLayout llytAddressValidationInfo,
      @NonNull LinearLayout llytEditAddress, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtAddressStatus1, @NonNull FontTextView txtAddressStatus2,
      @NonNull FontTextView txtLocation) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSelect = btnSelect;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llytAddressValidationInfo = llytAddressValidationInfo;
    this.llytEditAddress = llytEditAddress;
    this.tbMain = tbMain;
    this.txtAddressStatus1 = txtAddressStatus1;
    this.txtAddressStatus2 = txtAddressStatus2;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied as LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching is done by hand below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_select_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressMapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; the first null result breaks out of this block with id
    // still set to the missing view's id, skipping the constructor.
    missingId: {
      id = R.id.appbar;
      // Each lookup searches only below rootView and returns null on no match, which is the sole
      // trigger for the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_select;
      FontBoldButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddress;
      LinearLayout llDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.llyt_address_validation_info;
      LinearLayout llytAddressValidationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llytAddressValidationInfo == null) {
        break missingId;
      }

      id = R.id.llyt_edit_address;
      LinearLayout llytEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytEditAddress == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address_status_1;
      FontTextView txtAddressStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressStatus1 == null) {
        break missingId;
      }

      id = R.id.txt_address_status_2;
      FontTextView txtAddressStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressStatus2 == null) {
        break missingId;
      }

      id = R.id.txt_location;
      FontTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails here with
      // ClassCastException after all children were found.
      return new ActivitySelectAddressMapBinding((ConstraintLayout) rootView, appbar, btnSelect,
          llDeliveryAddress, llytAddressValidationInfo, llytEditAddress, tbMain, txtAddressStatus1,
          txtAddressStatus2, txtLocation);
    }
    // For example, if appbar and btn_select are found but llDeliveryAddress is not, id equals
    // R.id.llDeliveryAddress and the message ends with that id's full resource name, of the form
    // package:id/llDeliveryAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
