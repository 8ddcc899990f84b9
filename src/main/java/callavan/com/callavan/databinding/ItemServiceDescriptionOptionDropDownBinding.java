/*
 * Binds the item_service_description_option_drop_down layout: one FontTextView under a
 * RelativeLayout root. Both inflate overloads funnel into bind, which does the only id lookup and
 * either returns the binding or throws, so a half-filled binding is never returned.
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

public final class ItemServiceDescriptionOptionDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtServiceDescriptionOptionDropDown;

  private ItemServiceDescriptionOptionDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtServiceDescriptionOptionDropDown) {
    this.rootView = rootView;
    this.txtServiceDescriptionOptionDropDown = txtServiceDescriptionOptionDropDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionOptionDropDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionOptionDropDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_description_option_drop_down, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the inflated view.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionOptionDropDownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup. id is set before the lookup so the
    // error path can name txt_service_description_option_drop_down.
    missingId: {
      id = R.id.txt_service_description_option_drop_down;
      FontTextView txtServiceDescriptionOptionDropDown = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDescriptionOptionDropDown == null) {
        break missingId;
      }

      return new ItemServiceDescriptionOptionDropDownBinding((RelativeLayout) rootView,
          txtServiceDescriptionOptionDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
