/*
 * Binds the deal_category_layout layout to an object holding its RelativeLayout root, a
 * RecyclerView and a heading FontBoldTextView. The inflate overloads build the tree and call bind,
 * which requires both child ids to be found before it calls the private constructor.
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

public final class DealCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvDealCategory;

  @NonNull
  public final FontBoldTextView txtDealCategoryHeading;

  private DealCategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvDealCategory, @NonNull FontBoldTextView txtDealCategoryHeading) {
    this.rootView = rootView;
    this.rcvDealCategory = rcvDealCategory;
    this.txtDealCategoryHeading = txtDealCategoryHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout root that bind expects. The
    // addView below throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.deal_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCategoryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rcv_deal_category;
      RecyclerView rcvDealCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvDealCategory == null) {
        break missingId;
      }

      // Reached only after rcv_deal_category is found, so if both views are missing, the message
      // names rcv_deal_category.
      id = R.id.txt_deal_category_heading;
      FontBoldTextView txtDealCategoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtDealCategoryHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DealCategoryLayoutBinding((RelativeLayout) rootView, rcvDealCategory,
          txtDealCategoryHeading);
    }
    // getResourceName gives the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
