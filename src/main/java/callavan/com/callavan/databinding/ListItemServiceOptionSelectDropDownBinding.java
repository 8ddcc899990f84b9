/*
 * Binds the drop-down row for a service option select, a RelativeLayout root with one FontTextView
 * label. Both inflate overloads lead to bind, which finds the label among the root's descendants
 * and wraps it with the root in a holder of final fields. If the label is absent, bind throws a
 * NullPointerException naming its resource.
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

public final class ListItemServiceOptionSelectDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtListItemOptionSelectDropDown;

  private ListItemServiceOptionSelectDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtListItemOptionSelectDropDown) {
    this.rootView = rootView;
    this.txtListItemOptionSelectDropDown = txtListItemOptionSelectDropDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceOptionSelectDropDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceOptionSelectDropDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since the addView below does that step; a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_service_option_select_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceOptionSelectDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.txt_list_item_option_select_drop_down;
      FontTextView txtListItemOptionSelectDropDown = ViewBindings.findChildViewById(rootView, id);
      if (txtListItemOptionSelectDropDown == null) {
        break missingId;
      }

      return new ListItemServiceOptionSelectDropDownBinding((RelativeLayout) rootView,
          txtListItemOptionSelectDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message ends in
    // id/txt_list_item_option_select_drop_down.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
