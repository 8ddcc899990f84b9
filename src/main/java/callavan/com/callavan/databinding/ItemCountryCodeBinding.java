/*
 * Binds the item_country_code layout: a LinearLayout root with one FontTextView child found by
 * R.id.txt_country_code. inflate creates the layout and passes its root to bind, which throws a
 * NullPointerException naming that ID when the child is absent and otherwise returns the binding.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView txtCountryCode;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView txtCountryCode) {
    this.rootView = rootView;
    this.txtCountryCode = txtCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block either reaches the return or breaks with id already
    // set to R.id.txt_country_code, the only ID the error message can name.
    missingId: {
      id = R.id.txt_country_code;
      FontTextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the child check passing does not protect against a
      // ClassCastException here.
      return new ItemCountryCodeBinding((LinearLayout) rootView, txtCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
