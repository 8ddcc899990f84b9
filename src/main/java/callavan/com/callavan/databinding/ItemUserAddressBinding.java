/*
 * Holds typed references to the ten child views of the user-address item layout, found once so
 * callers need no repeated lookups. The inflate overloads inflate the layout and delegate to bind.
 * bind checks the children in a fixed order, from flyt_delete to txt_mobile, and builds the
 * binding only when all ten exist. Every field is final and non-null after construction, so code
 * that receives an instance can use any field without null checks.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemUserAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytDelete;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgUserAddressIcon;

  @NonNull
  public final LinearLayout llytUserAddress;

  @NonNull
  public final ProgressBar pbDelete;

  @NonNull
  public final FontTextView txtAddress1;

  @NonNull
  public final FontBoldTextView txtFavName;

  @NonNull
  public final FontTextView txtGoogleAddress;

  @NonNull
  public final FontBoldTextView txtMobile;

  private ItemUserAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flytDelete, @NonNull ImageView imgDelete, @NonNull ImageView imgSelect,
      @NonNull ImageView imgUserAddressIcon, @NonNull LinearLayout llytUserAddress,
      @NonNull ProgressBar pbDelete, @NonNull FontTextView txtAddress1,
      @NonNull FontBoldTextView txtFavName, @NonNull FontTextView txtGoogleAddress,
      @NonNull FontBoldTextView txtMobile) {
    this.rootView = rootView;
    this.flytDelete = flytDelete;
    this.imgDelete = imgDelete;
    this.imgSelect = imgSelect;
    this.imgUserAddressIcon = imgUserAddressIcon;
    this.llytUserAddress = llytUserAddress;
    this.pbDelete = pbDelete;
    this.txtAddress1 = txtAddress1;
    this.txtFavName = txtFavName;
    this.txtGoogleAddress = txtGoogleAddress;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and nothing is
   * attached.
   */
  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for the parent's
    // type without attaching. addView then attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so the failure path after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      // Order matters only for reporting: when several views are absent, the first one in this
      // sequence is named. For example, if pb_delete and txt_mobile are both missing, the block
      // breaks at pb_delete with id set to R.id.pb_delete, and the later lookups never run.
      id = R.id.flyt_delete;
      FrameLayout flytDelete = ViewBindings.findChildViewById(rootView, id);
      if (flytDelete == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_user_address_icon;
      ImageView imgUserAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAddressIcon == null) {
        break missingId;
      }

      id = R.id.llyt_user_address;
      LinearLayout llytUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytUserAddress == null) {
        break missingId;
      }

      id = R.id.pb_delete;
      ProgressBar pbDelete = ViewBindings.findChildViewById(rootView, id);
      if (pbDelete == null) {
        break missingId;
      }

      id = R.id.txt_address1;
      FontTextView txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txt_fav_name;
      FontBoldTextView txtFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtFavName == null) {
        break missingId;
      }

      id = R.id.txt_google_address;
      FontTextView txtGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      FontBoldTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout. Any other root type
      // throws ClassCastException here, after all ten children were found.
      return new ItemUserAddressBinding((RelativeLayout) rootView, flytDelete, imgDelete, imgSelect,
          imgUserAddressIcon, llytUserAddress, pbDelete, txtAddress1, txtFavName, txtGoogleAddress,
          txtMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
