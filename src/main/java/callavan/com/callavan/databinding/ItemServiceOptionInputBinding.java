/*
 * Binds the item_service_option_input layout: a RelativeLayout root plus a FontEditText, a
 * LinearLayout and a FontTextView, all required. inflate always goes through bind, which verifies
 * the three children before calling the private constructor, so no field is ever null. getRoot
 * gives back the view passed to bind, and the fields stay fixed for the binding's life.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionInputBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot for the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontEditText edtOptionValueInput;

  @NonNull
  public final LinearLayout llytItemServiceOptionInput;

  @NonNull
  public final FontTextView txtOptionNameInput;

  private ItemServiceOptionInputBinding(@NonNull RelativeLayout rootView,
      @NonNull FontEditText edtOptionValueInput,
      @NonNull LinearLayout llytItemServiceOptionInput,
      @NonNull FontTextView txtOptionNameInput) {
    this.rootView = rootView;
    this.edtOptionValueInput = edtOptionValueInput;
    this.llytItemServiceOptionInput = llytItemServiceOptionInput;
    this.txtOptionNameInput = txtOptionNameInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; it adds root to parent by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_option_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The edt lookup comes first here because lookups follow the alphabetical order of their ID
    // names. A null at any step breaks out with id set to that step's ID, so if both
    // edt_option_value_input and txt_option_name_input are absent, only edt_option_value_input is
    // reported.
    missingId: {
      id = R.id.edt_option_value_input;
      FontEditText edtOptionValueInput = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionValueInput == null) {
        break missingId;
      }

      id = R.id.llyt_item_service_option_input;
      LinearLayout llytItemServiceOptionInput = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionInput == null) {
        break missingId;
      }

      id = R.id.txt_option_name_input;
      FontTextView txtOptionNameInput = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameInput == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the view is a RelativeLayout.
      return new ItemServiceOptionInputBinding((RelativeLayout) rootView, edtOptionValueInput,
          llytItemServiceOptionInput, txtOptionNameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
