/*
 * Wraps one item_service_option_checkbox layout and exposes its RelativeLayout root plus three
 * required children as final fields. Both inflate overloads end in bind. bind finds every child
 * and checks each for null before it calls the private constructor, so a returned instance never
 * holds a null view. getRoot returns the same view that bind received.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionCheckboxBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers get the root through the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemServiceOptionCheckbox;

  @NonNull
  public final RecyclerView rcvOptionValueCheckbox;

  @NonNull
  public final FontTextView txtOptionNameCheckbox;

  private ItemServiceOptionCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemServiceOptionCheckbox,
      @NonNull RecyclerView rcvOptionValueCheckbox, @NonNull FontTextView txtOptionNameCheckbox) {
    this.rootView = rootView;
    this.llytItemServiceOptionCheckbox = llytItemServiceOptionCheckbox;
    this.rcvOptionValueCheckbox = rcvOptionValueCheckbox;
    this.txtOptionNameCheckbox = txtOptionNameCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies the root's layout params here. Attaching is
    // done by hand below, so a true attachToParent requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_service_option_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, which
    // skips the return. For example, if llyt_item_service_option_checkbox is found but
    // rcv_option_value_checkbox is not, id keeps the second value and the message names it.
    missingId: {
      id = R.id.llyt_item_service_option_checkbox;
      LinearLayout llytItemServiceOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.rcv_option_value_checkbox;
      RecyclerView rcvOptionValueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptionValueCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_option_name_checkbox;
      FontTextView txtOptionNameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameCheckbox == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-ID message.
      return new ItemServiceOptionCheckboxBinding((RelativeLayout) rootView,
          llytItemServiceOptionCheckbox, rcvOptionValueCheckbox, txtOptionNameCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
