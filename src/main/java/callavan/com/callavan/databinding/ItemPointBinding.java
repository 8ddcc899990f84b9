/*
 * Binds the item_point layout: a RelativeLayout root with four text views for date, order number,
 * point value and point type. The inflate overloads inflate the layout and pass its root to bind;
 * bind can also wrap a view inflated elsewhere. bind looks up the four children by id in a fixed
 * order, and the private constructor runs only after all four are found. The first child not found
 * ends bind with a NullPointerException that names its resource.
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

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Date view under id txt_date. It is a FontBoldTextView, while the order-number view is a
   * FontTextView, so the declared types here must match each element's class in item_point.
   */
  @NonNull
  public final FontBoldTextView txtDate;

  @NonNull
  public final FontTextView txtOrderNo;

  @NonNull
  public final FontBoldTextView txtPoint;

  @NonNull
  public final FontBoldTextView txtPointType;

  private ItemPointBinding(@NonNull RelativeLayout rootView, @NonNull FontBoldTextView txtDate,
      @NonNull FontTextView txtOrderNo, @NonNull FontBoldTextView txtPoint,
      @NonNull FontBoldTextView txtPointType) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtOrderNo = txtOrderNo;
    this.txtPoint = txtPoint;
    this.txtPointType = txtPointType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is neither attached nor given LayoutParams
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; it keeps the return value as the item root instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and a null parent then fails at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order txt_date, txt_order_no, txt_point, txt_point_type. If both txt_point and
   * txt_point_type are absent, the message names txt_point.
   */
  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The block label gives the four checks a single exit to the error path. id keeps the last id
    // tried, which is the failing one.
    missingId: {
      id = R.id.txt_date;
      FontBoldTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      FontTextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_point;
      FontBoldTextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_point_type;
      FontBoldTextView txtPointType = ViewBindings.findChildViewById(rootView, id);
      if (txtPointType == null) {
        break missingId;
      }

      // All four views were found; the RelativeLayout cast of the root is the only step left that
      // can fail.
      return new ItemPointBinding((RelativeLayout) rootView, txtDate, txtOrderNo, txtPoint,
          txtPointType);
    }
    // Turns the failing id into its resource name so the exception identifies the child, e.g. one
    // ending in id/txt_point_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
