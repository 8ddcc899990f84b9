/*
 * Binds the item_store_option_select layout, a RelativeLayout holding a Spinner and a bold text
 * label, to two typed fields. inflate creates the tree and calls bind, which looks up the Spinner
 * first and then the label, and throws on the first one missing, so a returned binding always has
 * both views.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemStoreOptionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner spnrOptionSelectDropdown;

  @NonNull
  public final FontBoldTextView txtOpionSelectName;

  private ItemStoreOptionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner spnrOptionSelectDropdown, @NonNull FontBoldTextView txtOpionSelectName) {
    this.rootView = rootView;
    this.spnrOptionSelectDropdown = spnrOptionSelectDropdown;
    this.txtOpionSelectName = txtOpionSelectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the item itself. parent, when given, only shapes
    // its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the Spinner is missing, id still holds its ID at the break and the label is not
      // searched; the message then names spnr_option_select_dropdown.
      id = R.id.spnr_option_select_dropdown;
      Spinner spnrOptionSelectDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spnrOptionSelectDropdown == null) {
        break missingId;
      }

      id = R.id.txt_opion_select_name;
      FontBoldTextView txtOpionSelectName = ViewBindings.findChildViewById(rootView, id);
      if (txtOpionSelectName == null) {
        break missingId;
      }

      // The cast fails if the root is not a RelativeLayout.
      return new ItemStoreOptionSelectBinding((RelativeLayout) rootView, spnrOptionSelectDropdown,
          txtOpionSelectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
