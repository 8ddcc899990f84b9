/*
 * Binds the item_service_description_checkbox layout, exposing a RecyclerView and a FontTextView
 * under a RelativeLayout root. inflate and bind form one path: inflate produces the view tree, and
 * bind resolves both children by id and wraps them, throwing if either is absent. The binding sets
 * no adapter or layout manager on the RecyclerView.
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
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceDescriptionCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvItemServiceDescriptionCheckbox;

  @NonNull
  public final FontTextView txtCheckboxTitle;

  private ItemServiceDescriptionCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvItemServiceDescriptionCheckbox,
      @NonNull FontTextView txtCheckboxTitle) {
    this.rootView = rootView;
    this.rcvItemServiceDescriptionCheckbox = rcvItemServiceDescriptionCheckbox;
    this.txtCheckboxTitle = txtCheckboxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Passing false keeps the returned view as the
    // layout root, so bind receives that root rather than parent.
    View root = inflater.inflate(R.layout.item_service_description_checkbox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_item_service_description_checkbox;
      RecyclerView rcvItemServiceDescriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemServiceDescriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_checkbox_title;
      FontTextView txtCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckboxTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to RelativeLayout, so a root of
      // another type fails here with ClassCastException.
      return new ItemServiceDescriptionCheckboxBinding((RelativeLayout) rootView,
          rcvItemServiceDescriptionCheckbox, txtCheckboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
