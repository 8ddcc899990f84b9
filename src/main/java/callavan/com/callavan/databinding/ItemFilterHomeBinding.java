/*
 * Binds the item_filter_home layout, giving typed access to its single FontTextView txtFilterItem
 * inside a RelativeLayout root. inflate builds the tree and calls bind, which looks the text view
 * up by id and builds the binding only if it is found.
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

public final class ItemFilterHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtFilterItem;

  private ItemFilterHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtFilterItem) {
    this.rootView = rootView;
    this.txtFilterItem = txtFilterItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent on the next lines, which require a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.txt_filter_item;
      FontTextView txtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new ItemFilterHomeBinding((RelativeLayout) rootView, txtFilterItem);
    }
    // The message carries the full resource name of txt_filter_item, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
