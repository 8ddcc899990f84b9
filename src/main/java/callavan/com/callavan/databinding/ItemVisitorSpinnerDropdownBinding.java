/*
 * Binds the dropdown row layout of the visitor spinner, exposing its RelativeLayout root and the
 * text views txtDataDropdownPre and txtDataDropdownValue. The inflate overloads create the views
 * and defer to bind. bind finds both children before building the holder, whose fields are all
 * final.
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

public final class ItemVisitorSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtDataDropdownPre;

  @NonNull
  public final FontTextView txtDataDropdownValue;

  private ItemVisitorSpinnerDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtDataDropdownPre, @NonNull FontTextView txtDataDropdownValue) {
    this.rootView = rootView;
    this.txtDataDropdownPre = txtDataDropdownPre;
    this.txtDataDropdownValue = txtDataDropdownValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // added. addView runs only when attachToParent is true, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_visitor_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorSpinnerDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search. For example, when only txt_data_dropdown_value is
      // missing, the break leaves id equal to R.id.txt_data_dropdown_value and the message names
      // that view.
      id = R.id.txt_data_dropdown_pre;
      FontTextView txtDataDropdownPre = ViewBindings.findChildViewById(rootView, id);
      if (txtDataDropdownPre == null) {
        break missingId;
      }

      id = R.id.txt_data_dropdown_value;
      FontTextView txtDataDropdownValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDataDropdownValue == null) {
        break missingId;
      }

      return new ItemVisitorSpinnerDropdownBinding((RelativeLayout) rootView, txtDataDropdownPre,
          txtDataDropdownValue);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
