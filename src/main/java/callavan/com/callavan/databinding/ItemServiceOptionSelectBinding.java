/*
 * Binds the item_service_option_select layout to typed fields: the RelativeLayout root, a
 * LinearLayout, a Spinner and a FontTextView. inflate builds the view tree and hands it to bind,
 * which callers may also use directly on a view inflated elsewhere. bind checks the three ids in
 * turn and returns the binding only if each is found. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemServiceOptionSelect;

  @NonNull
  public final Spinner spnrOptionValueSelect;

  @NonNull
  public final FontTextView txtOptionNameSelect;

  private ItemServiceOptionSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemServiceOptionSelect, @NonNull Spinner spnrOptionValueSelect,
      @NonNull FontTextView txtOptionNameSelect) {
    this.rootView = rootView;
    this.llytItemServiceOptionSelect = llytItemServiceOptionSelect;
    this.spnrOptionValueSelect = spnrOptionValueSelect;
    this.txtOptionNameSelect = txtOptionNameSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_option_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llyt_item_service_option_select;
      LinearLayout llytItemServiceOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionSelect == null) {
        break missingId;
      }

      id = R.id.spnr_option_value_select;
      // The view with this id must be a Spinner. A view of another type here would fail with a
      // ClassCastException at the assignment, not at the null check.
      Spinner spnrOptionValueSelect = ViewBindings.findChildViewById(rootView, id);
      if (spnrOptionValueSelect == null) {
        break missingId;
      }

      id = R.id.txt_option_name_select;
      FontTextView txtOptionNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameSelect == null) {
        break missingId;
      }

      return new ItemServiceOptionSelectBinding((RelativeLayout) rootView,
          llytItemServiceOptionSelect, spnrOptionValueSelect, txtOptionNameSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
