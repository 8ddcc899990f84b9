/*
 * Binds the item_service_description_counter layout: a CustomCounterView and a FontTextView
 * beneath a RelativeLayout root. inflate produces the tree, and bind resolves ccv_count and then
 * txt_name by id. It builds the binding only when both are found; otherwise it throws
 * NullPointerException naming the first missing id.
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
import callavan.com.callavan.utils.customviews.CustomCounterView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceDescriptionCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCounterView ccvCount;

  @NonNull
  public final FontTextView txtName;

  /**
   * Private, and its only caller is bind, so ccvCount and txtName are set once and are never null.
   */
  private ItemServiceDescriptionCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCounterView ccvCount, @NonNull FontTextView txtName) {
    this.rootView = rootView;
    this.ccvCount = ccvCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_description_counter, parent, false);
    // Adding the view by hand after inflating keeps the return value as the inflated root, which
    // is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccv_count;
      CustomCounterView ccvCount = ViewBindings.findChildViewById(rootView, id);
      if (ccvCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView itself is not looked up, only cast, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemServiceDescriptionCounterBinding((RelativeLayout) rootView, ccvCount, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
