/*
 * Binds the item_city_spinner_dropdown layout, a lone FontBoldTextView serving as both root and
 * txtCityDd. It follows the same inflate-then-bind path as the other bindings but has no ID
 * lookup, so bind cannot fail with a missing-view error, only on a null or wrongly typed root.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemCitySpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final FontBoldTextView rootView;

  @NonNull
  public final FontBoldTextView txtCityDd;

  private ItemCitySpinnerDropdownBinding(@NonNull FontBoldTextView rootView,
      @NonNull FontBoldTextView txtCityDd) {
    this.rootView = rootView;
    this.txtCityDd = txtCityDd;
  }

  @Override
  @NonNull
  public FontBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the text view itself; it is added
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_city_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySpinnerDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FontBoldTextView txtCityDd = (FontBoldTextView) rootView;

    return new ItemCitySpinnerDropdownBinding((FontBoldTextView) rootView, txtCityDd);
  }
}
