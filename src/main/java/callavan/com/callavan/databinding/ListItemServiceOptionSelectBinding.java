/*
 * Binds the single-label row for a selectable service option, a RelativeLayout root with one
 * FontTextView. bind finds the label under the root and returns the holder, or throws a
 * NullPointerException naming the label's id when it is absent.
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

public final class ListItemServiceOptionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtListItemOptionSelect;

  private ListItemServiceOptionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtListItemOptionSelect) {
    this.rootView = rootView;
    this.txtListItemOptionSelect = txtListItemOptionSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from that
    // parent; the manual addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_service_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceOptionSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.txt_list_item_option_select;
      FontTextView txtListItemOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtListItemOptionSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, else it throws
      // ClassCastException.
      return new ListItemServiceOptionSelectBinding((RelativeLayout) rootView,
          txtListItemOptionSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
