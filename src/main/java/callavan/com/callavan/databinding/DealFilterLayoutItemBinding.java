/*
 * Binds the deal_filter_layout_item layout to an object with its RelativeLayout root, a
 * RecyclerView and a header FontBoldTextView. inflate builds the tree and passes it to bind, which
 * finds both children by id before calling the private constructor.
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

public final class DealFilterLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvFilterItems;

  @NonNull
  public final FontBoldTextView txtFilterHeader;

  private DealFilterLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvFilterItems, @NonNull FontBoldTextView txtFilterHeader) {
    this.rootView = rootView;
    this.rcvFilterItems = rcvFilterItems;
    this.txtFilterHeader = txtFilterHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealFilterLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealFilterLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout root, not parent; the attach, if asked for,
    // is the addView below.
    View root = inflater.inflate(R.layout.deal_filter_layout_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealFilterLayoutItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rcv_filter_items;
      // findChildViewById searches rootView's children; a rootView that is not a ViewGroup fails
      // this first check.
      RecyclerView rcvFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilterItems == null) {
        break missingId;
      }

      id = R.id.txt_filter_header;
      FontBoldTextView txtFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DealFilterLayoutItemBinding((RelativeLayout) rootView, rcvFilterItems,
          txtFilterHeader);
    }
    // getResourceName yields the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
