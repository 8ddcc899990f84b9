/*
 * Binds the item_service_description_checkbox_option layout, whose only bound child is a
 * FontCheckbox. inflate builds the tree and passes its root to bind. bind looks up the checkbox by
 * id and either returns a binding holding it and the RelativeLayout root, or throws an exception
 * that names the missing id.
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
import callavan.com.callavan.utils.customviews.FontCheckbox;

public final class ItemServiceDescriptionCheckboxOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontCheckbox chbxServiceDescription;

  private ItemServiceDescriptionCheckboxOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FontCheckbox chbxServiceDescription) {
    this.rootView = rootView;
    this.chbxServiceDescription = chbxServiceDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root's layout params come from
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_description_checkbox_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxOptionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path is reached only when chbx_service_description is
    // absent, and the message then names that id.
    missingId: {
      id = R.id.chbx_service_description;
      FontCheckbox chbxServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (chbxServiceDescription == null) {
        break missingId;
      }

      return new ItemServiceDescriptionCheckboxOptionBinding((RelativeLayout) rootView,
          chbxServiceDescription);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
