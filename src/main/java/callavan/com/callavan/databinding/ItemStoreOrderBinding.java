/*
 * Binds the item_store_order layout to typed fields under a RelativeLayout root: three
 * LinearLayout groups, four regular-font text views and two bold ones for the ID and status.
 * inflate builds the tree and calls bind, which looks up the nine children in a fixed order. bind
 * stops at the first missing one and throws with its resource name, so a binding is only ever
 * built with all nine present.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemStoreOrderBinding implements ViewBinding {
  /**
   * Holds the inflated root. getRoot returns it, and the constructor is the only place it is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final LinearLayout llytShoppingDateDetails;

  @NonNull
  public final LinearLayout llytStoreDetails;

  @NonNull
  public final FontTextView txtDay;

  @NonNull
  public final FontTextView txtMonth;

  @NonNull
  public final FontTextView txtShoppingDate;

  @NonNull
  public final FontBoldTextView txtShoppingId;

  @NonNull
  public final FontBoldTextView txtShoppingStatus;

  @NonNull
  public final FontTextView txtStoreName;

  private ItemStoreOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llytItem,
      @NonNull LinearLayout llytShoppingDateDetails, @NonNull LinearLayout llytStoreDetails,
      @NonNull FontTextView txtDay, @NonNull FontTextView txtMonth,
      @NonNull FontTextView txtShoppingDate, @NonNull FontBoldTextView txtShoppingId,
      @NonNull FontBoldTextView txtShoppingStatus, @NonNull FontTextView txtStoreName) {
    this.rootView = rootView;
    this.llytItem = llytItem;
    this.llytShoppingDateDetails = llytShoppingDateDetails;
    this.llytStoreDetails = llytStoreDetails;
    this.txtDay = txtDay;
    this.txtMonth = txtMonth;
    this.txtShoppingDate = txtShoppingDate;
    this.txtShoppingId = txtShoppingId;
    this.txtShoppingStatus = txtShoppingStatus;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the item root rather
    // than parent. The parent, if any, is used for layout params, and the attach happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_store_order, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it names the view that failed.
    int id;
    missingId: {
      // Order matters only for which ID is reported. If both txt_day and txt_store_name are
      // missing, the break happens at the fourth lookup and only txt_day is named.
      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.llyt_shopping_date_details;
      LinearLayout llytShoppingDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytShoppingDateDetails == null) {
        break missingId;
      }

      id = R.id.llyt_store_details;
      LinearLayout llytStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytStoreDetails == null) {
        break missingId;
      }

      id = R.id.txt_day;
      FontTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_month;
      FontTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_shopping_date;
      FontTextView txtShoppingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingDate == null) {
        break missingId;
      }

      id = R.id.txt_shopping_id;
      FontBoldTextView txtShoppingId = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingId == null) {
        break missingId;
      }

      id = R.id.txt_shopping_status;
      FontBoldTextView txtShoppingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingStatus == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      FontTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // All nine lookups returned non-null views to get here, so every public field of the binding
      // is non-null.
      return new ItemStoreOrderBinding((RelativeLayout) rootView, llytItem,
          llytShoppingDateDetails, llytStoreDetails, txtDay, txtMonth, txtShoppingDate, txtShoppingId,
          txtShoppingStatus, txtStoreName);
    }
    // Only reached after a break; getResourceName turns the integer ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
