/*
 * Binds the service listing layout, a LinearLayout root holding a category name label and a
 * RecyclerView of services. bind looks up both children in a fixed order and builds the holder
 * only when both are found; otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id. The fields are final and set once in the private constructor, so each
 * binding stays tied to one inflated view tree.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class LayoutServiceListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvServices;

  @NonNull
  public final FontBoldTextView txtCategoryName;

  private LayoutServiceListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvServices, @NonNull FontBoldTextView txtCategoryName) {
    this.rootView = rootView;
    this.rcvServices = rcvServices;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root get LayoutParams from that parent,
    // without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_service_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcv_services;
      RecyclerView rcvServices = ViewBindings.findChildViewById(rootView, id);
      if (rcvServices == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      FontBoldTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new LayoutServiceListingBinding((LinearLayout) rootView, rcvServices,
          txtCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
