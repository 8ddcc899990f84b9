/*
 * Binds the checkbox row used for a service option, a RelativeLayout root with one
 * FontCheckboxText inside. bind finds the checkbox under the root and throws with its resource
 * name if it is absent. The row container field is not looked up but is taken from the root
 * itself.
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
import callavan.com.callavan.utils.customviews.FontCheckboxText;

public final class ListItemServiceOptionCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontCheckboxText chbxListItemServiceOptionCheckbox;

  /**
   * This is the same object as the root view, so getRoot() and this field refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlytItem;

  private ListItemServiceOptionCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FontCheckboxText chbxListItemServiceOptionCheckbox,
      @NonNull RelativeLayout rlytItem) {
    this.rootView = rootView;
    this.chbxListItemServiceOptionCheckbox = chbxListItemServiceOptionCheckbox;
    this.rlytItem = rlytItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the root is added with addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_service_option_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceOptionCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.chbx_list_item_service_option_checkbox;
      FontCheckboxText chbxListItemServiceOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chbxListItemServiceOptionCheckbox == null) {
        break missingId;
      }

      // The root is reused as the row, so the layout's root must be a RelativeLayout or this cast
      // throws ClassCastException.
      RelativeLayout rlytItem = (RelativeLayout) rootView;

      return new ListItemServiceOptionCheckboxBinding((RelativeLayout) rootView,
          chbxListItemServiceOptionCheckbox, rlytItem);
    }
    // This is reached only when the checkbox is missing, so the message always names
    // chbx_list_item_service_option_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
