/*
 * Wraps the unpaid-order item layout and exposes its root RelativeLayout and four text views as
 * public final fields. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an existing view to bind directly. bind looks up every child,
 * fails on the first one that is absent, and builds the object only after all are found.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemUnpaidOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind, so bind throws
   * ClassCastException if the layout root is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontTextView txtName;

  @NonNull
  public final FontBoldTextView txtOrderId;

  @NonNull
  public final FontTextView txtViewMore;

  private ItemUnpaidOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtAmount, @NonNull FontTextView txtName,
      @NonNull FontBoldTextView txtOrderId, @NonNull FontTextView txtViewMore) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtOrderId = txtOrderId;
    this.txtViewMore = txtViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root's layout params come from that container, but always passes false
   * and attaches afterward. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unpaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so breaking out of the labeled block leaves
   * id naming the first absent view. For example, if txt_amount exists but txt_name does not, the
   * exception names txt_name and txt_order_id is never searched.
   */
  @NonNull
  public static ItemUnpaidOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_amount;
      FontBoldTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      FontTextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      return new ItemUnpaidOrderBinding((RelativeLayout) rootView, txtAmount, txtName, txtOrderId,
          txtViewMore);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
