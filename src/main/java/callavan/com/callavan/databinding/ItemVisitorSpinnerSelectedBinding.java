/*
 * Binds the selected-item layout of the visitor spinner, holding its RelativeLayout root and the
 * text views txtDataPre and txtDataValue. Each inflate overload hands the new view tree to bind.
 * bind looks up both children and builds the instance only when both are present.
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

public final class ItemVisitorSpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtDataPre;

  @NonNull
  public final FontTextView txtDataValue;

  private ItemVisitorSpinnerSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtDataPre, @NonNull FontTextView txtDataValue) {
    this.rootView = rootView;
    this.txtDataPre = txtDataPre;
    this.txtDataValue = txtDataValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent afterward. This way a true flag still
    // yields a binding over the item's own root, but it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_visitor_spinner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorSpinnerSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If txt_data_pre is absent, the block breaks here with id naming it, and txt_data_value is
      // never searched.
      id = R.id.txt_data_pre;
      FontTextView txtDataPre = ViewBindings.findChildViewById(rootView, id);
      if (txtDataPre == null) {
        break missingId;
      }

      id = R.id.txt_data_value;
      FontTextView txtDataValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDataValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new ItemVisitorSpinnerSelectedBinding((RelativeLayout) rootView, txtDataPre,
          txtDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
