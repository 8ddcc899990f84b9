/*
 * Binds the item_store_option_value_selected layout to its root RelativeLayout and one text view.
 * inflate produces the tree and bind wraps it. bind either returns a binding whose text view is
 * non-null or throws, naming txt_option_value_selected in the message.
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
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemStoreOptionValueSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtOptionValueSelected;

  private ItemStoreOptionValueSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtOptionValueSelected) {
    this.rootView = rootView;
    this.txtOptionValueSelected = txtOptionValueSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionValueSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and does no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionValueSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_store_option_value_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionValueSelectedBinding bind(@NonNull View rootView) {
    FontTextView txtOptionValueSelected = ViewBindings.findChildViewById(rootView, R.id.txt_option_value_selected);
    if (txtOptionValueSelected == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_option_value_selected);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a RelativeLayout, matching the type getRoot
    // returns.
    return new ItemStoreOptionValueSelectedBinding((RelativeLayout) rootView,
        txtOptionValueSelected);
  }
}
