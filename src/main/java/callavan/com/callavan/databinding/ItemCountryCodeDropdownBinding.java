/*
 * Binds the item_country_code_dropdown layout, a LinearLayout root with one FontTextView child. It
 * looks that child up under the same R.id.txt_country_code ID that ItemCountryCodeBinding uses, so
 * the two layouts share the ID while each binding searches only beneath its own root.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemCountryCodeDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView txtCountryCode;

  private ItemCountryCodeDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView txtCountryCode) {
    this.rootView = rootView;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attachment happens separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_code_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_country_code;
      FontTextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      return new ItemCountryCodeDropdownBinding((LinearLayout) rootView, txtCountryCode);
    }
    // Reachable only through the break, so id is the ID that was not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
