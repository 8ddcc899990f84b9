/*
 * Wraps the item_service_order_old layout: a RelativeLayout root holding a FontBoldButton and four
 * FontBoldTextView fields for the order id, date, name and status. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent when asked, then passes it to
 * bind. bind looks up the five ids in declaration order and returns the binding when all exist.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemServiceOrderOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only button bound here. Callers must set listeners on it themselves, since the binding
   * registers none.
   */
  @NonNull
  public final FontBoldButton btnViewOrder;

  @NonNull
  public final FontBoldTextView txtOrderId;

  @NonNull
  public final FontBoldTextView txtServiceDate;

  @NonNull
  public final FontBoldTextView txtServiceName;

  @NonNull
  public final FontBoldTextView txtServiceStatus;

  private ItemServiceOrderOldBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnViewOrder, @NonNull FontBoldTextView txtOrderId,
      @NonNull FontBoldTextView txtServiceDate, @NonNull FontBoldTextView txtServiceName,
      @NonNull FontBoldTextView txtServiceStatus) {
    this.rootView = rootView;
    this.btnViewOrder = btnViewOrder;
    this.txtOrderId = txtOrderId;
    this.txtServiceDate = txtServiceDate;
    this.txtServiceName = txtServiceName;
    this.txtServiceStatus = txtServiceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOrderOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOrderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_service_order_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOrderOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for all five failed lookups, each of which assigns id
    // before searching.
    missingId: {
      id = R.id.btn_view_order;
      FontBoldButton btnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_service_date;
      FontBoldTextView txtServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDate == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontBoldTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_service_status;
      FontBoldTextView txtServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceStatus == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout.
      return new ItemServiceOrderOldBinding((RelativeLayout) rootView, btnViewOrder, txtOrderId,
          txtServiceDate, txtServiceName, txtServiceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
