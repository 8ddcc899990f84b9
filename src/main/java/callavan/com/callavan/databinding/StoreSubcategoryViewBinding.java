/*
 * Gives typed access to the store_subcategory_view layout: a RelativeLayout root holding a
 * RecyclerView and a FontBoldTextView. inflate creates the layout and passes its root to bind,
 * which resolves both children by ID or throws naming the one it could not find.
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

public final class StoreSubcategoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvProducts;

  @NonNull
  public final FontBoldTextView txtSubcategoryName;

  /**
   * Private, so every instance has passed bind's null checks on both children.
   */
  private StoreSubcategoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvProducts, @NonNull FontBoldTextView txtSubcategoryName) {
    this.rootView = rootView;
    this.rcvProducts = rcvProducts;
    this.txtSubcategoryName = txtSubcategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSubcategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSubcategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root, not the parent,
    // which is what bind expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.store_subcategory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSubcategoryViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, naming its ID.
    int id;
    // rcv_products is checked first, so when both views are absent the error names rcv_products.
    missingId: {
      id = R.id.rcv_products;
      RecyclerView rcvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvProducts == null) {
        break missingId;
      }

      id = R.id.txt_subcategory_name;
      FontBoldTextView txtSubcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubcategoryName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new StoreSubcategoryViewBinding((RelativeLayout) rootView, rcvProducts,
          txtSubcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
