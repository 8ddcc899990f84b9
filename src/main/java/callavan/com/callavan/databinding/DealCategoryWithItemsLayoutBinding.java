/*
 * Binds the deal_category_with_items_layout layout to typed fields: its RelativeLayout root, a
 * RecyclerView and a FontBoldTextView. inflate builds the tree and calls bind, which finds both
 * children by id and only then calls the private constructor.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class DealCategoryWithItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvDeals;

  @NonNull
  public final FontBoldTextView txtCategoryName;

  private DealCategoryWithItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvDeals, @NonNull FontBoldTextView txtCategoryName) {
    this.rootView = rootView;
    this.rcvDeals = rcvDeals;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCategoryWithItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCategoryWithItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout root that bind casts; passing parent still lets
    // it supply layout params.
    View root = inflater.inflate(R.layout.deal_category_with_items_layout, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCategoryWithItemsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rcv_deals;
      RecyclerView rcvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeals == null) {
        break missingId;
      }

      // Checked after rcv_deals, so with both absent only rcv_deals is named.
      id = R.id.txt_category_name;
      FontBoldTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new DealCategoryWithItemsLayoutBinding((RelativeLayout) rootView, rcvDeals,
          txtCategoryName);
    }
    // Converts id to its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
