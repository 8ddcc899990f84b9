/*
 * Binds the featured_deal_layout layout to a holder for its root RelativeLayout, a RecyclerView
 * and two FontBoldTextView children. Both inflate overloads end in bind. bind checks the three ids
 * in a fixed order and either builds the holder or throws for the first id it cannot find. Holder
 * fields are final and set once, so a view that the layout later replaces is not picked up again
 * without a new bind.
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

public final class FeaturedDealLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final FontBoldTextView txtEmpty;

  @NonNull
  public final FontBoldTextView txtFeaturedDealHeading;

  /**
   * Private; the argument order must match the call at the end of bind, since three of the four
   * arguments come from separate lookups.
   */
  private FeaturedDealLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvFeaturedDeals, @NonNull FontBoldTextView txtEmpty,
      @NonNull FontBoldTextView txtFeaturedDealHeading) {
    this.rootView = rootView;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.txtEmpty = txtEmpty;
    this.txtFeaturedDealHeading = txtFeaturedDealHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Attaching, when asked for, happens separately so that bind still receives the
    // inflated root.
    View root = inflater.inflate(R.layout.featured_deal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedDealLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // These ids are read from R. Each must equal the id set in the inflated
      // layout, or its lookup returns null and bind throws.
      id = R.id.rcv_featured_deals;
      // findChildViewById is generic, so if the view with this id is not a RecyclerView, the
      // assignment throws ClassCastException before the null check is reached.
      RecyclerView rcvFeaturedDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedDeals == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontBoldTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // If both text views were missing, only txt_empty would be named, because its check comes
      // first and breaks out.
      id = R.id.txt_featured_deal_heading;
      FontBoldTextView txtFeaturedDealHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedDealHeading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FeaturedDealLayoutBinding((RelativeLayout) rootView, rcvFeaturedDeals,
          txtEmpty, txtFeaturedDealHeading);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
