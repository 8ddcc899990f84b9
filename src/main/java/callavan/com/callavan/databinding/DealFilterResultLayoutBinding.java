/*
 * Binds the deal_filter_result_layout layout to typed fields: its RelativeLayout root, a
 * RecyclerView and two FontBoldTextViews. inflate builds the tree and hands it to bind. bind looks
 * up the three children by id in order and calls the private constructor only when all are
 * present.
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

public final class DealFilterResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFilteredDeals;

  @NonNull
  public final FontBoldTextView txtFilteredDealHeading;

  @NonNull
  public final FontBoldTextView txtFilteredDealResultEmpty;

  private DealFilterResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvFilteredDeals, @NonNull FontBoldTextView txtFilteredDealHeading,
      @NonNull FontBoldTextView txtFilteredDealResultEmpty) {
    this.rootView = rootView;
    this.rcvFilteredDeals = rcvFilteredDeals;
    this.txtFilteredDealHeading = txtFilteredDealHeading;
    this.txtFilteredDealResultEmpty = txtFilteredDealResultEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealFilterResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealFilterResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout root that bind casts, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.deal_filter_result_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealFilterResultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checks run in field order. If rcv_filtered_deals is present but txt_filtered_deal_heading
      // and txt_filtered_deal_result_empty are both missing, only txt_filtered_deal_heading is
      // named.
      id = R.id.rcv_filtered_deals;
      RecyclerView rcvFilteredDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilteredDeals == null) {
        break missingId;
      }

      id = R.id.txt_filtered_deal_heading;
      FontBoldTextView txtFilteredDealHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtFilteredDealHeading == null) {
        break missingId;
      }

      id = R.id.txt_filtered_deal_result_empty;
      FontBoldTextView txtFilteredDealResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtFilteredDealResultEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, and it runs only
      // after all three lookups succeed.
      return new DealFilterResultLayoutBinding((RelativeLayout) rootView, rcvFilteredDeals,
          txtFilteredDealHeading, txtFilteredDealResultEmpty);
    }
    // getResourceName turns the id into the package:id/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
