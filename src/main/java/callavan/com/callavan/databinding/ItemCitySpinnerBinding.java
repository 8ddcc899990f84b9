/*
 * Wraps the item_city_spinner layout, whose root is itself a FontBoldTextView, so no child lookup
 * is needed and the single public field is the root view. inflate creates the layout and calls
 * bind, which only checks for null and casts.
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

public final class ItemCitySpinnerBinding implements ViewBinding {
  @NonNull
  private final FontBoldTextView rootView;

  @NonNull
  public final FontBoldTextView txtCity;

  private ItemCitySpinnerBinding(@NonNull FontBoldTextView rootView,
      @NonNull FontBoldTextView txtCity) {
    this.rootView = rootView;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public FontBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySpinnerBinding bind(@NonNull View rootView) {
    // The view is cast rather than searched, so this explicit check is what makes a null root
    // fail, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtCity and rootView end up as the same object; a root that is not a FontBoldTextView throws
    // ClassCastException.
    FontBoldTextView txtCity = (FontBoldTextView) rootView;

    return new ItemCitySpinnerBinding((FontBoldTextView) rootView, txtCity);
  }
}
