/*
 * Binds the visitor-spinner item layout, whose single required child is a Spinner kept in spnrData
 * alongside the RelativeLayout root. Both inflate overloads end in bind, so an instance exists
 * only once the spinner has been found.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;

public final class ItemVisitorSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner spnrData;

  private ItemVisitorSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Spinner spnrData) {
    this.rootView = rootView;
    this.spnrData = spnrData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that a true attachToParent still returns a binding over the
    // inflated root itself rather than the parent. Parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_visitor_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing spnr_data is the only way to reach the exception below.
      id = R.id.spnr_data;
      Spinner spnrData = ViewBindings.findChildViewById(rootView, id);
      if (spnrData == null) {
        break missingId;
      }

      return new ItemVisitorSpinnerBinding((RelativeLayout) rootView, spnrData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
