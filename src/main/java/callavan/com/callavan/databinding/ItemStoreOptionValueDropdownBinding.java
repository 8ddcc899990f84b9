/*
 * Binds the item_store_option_value_dropdown layout, a RelativeLayout with one text view, to a
 * typed field. With a single child to find, bind checks it directly instead of using a labeled
 * block, and throws naming txt_option_value_dropdown if it is absent.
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

public final class ItemStoreOptionValueDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtOptionValueDropdown;

  private ItemStoreOptionValueDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtOptionValueDropdown) {
    this.rootView = rootView;
    this.txtOptionValueDropdown = txtOptionValueDropdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionValueDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionValueDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_store_option_value_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionValueDropdownBinding bind(@NonNull View rootView) {
    // The lookup searches under the root, so the text view must be a descendant in the layout. A
    // null result leads to the exception below rather than to a binding with a null field.
    FontTextView txtOptionValueDropdown = ViewBindings.findChildViewById(rootView, R.id.txt_option_value_dropdown);
    if (txtOptionValueDropdown == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_option_value_dropdown);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStoreOptionValueDropdownBinding((RelativeLayout) rootView,
        txtOptionValueDropdown);
  }
}
