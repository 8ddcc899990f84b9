/*
 * Binds the item_city_list layout, a LinearLayout root holding a SquareImageView and a
 * FontBoldTextView, to typed fields. inflate creates the layout and delegates to bind; bind finds
 * both children by ID and either returns a fully populated instance or throws, so callers never
 * see a null field.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView imgCity;

  @NonNull
  public final FontBoldTextView txtCity;

  private ItemCityListBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView imgCity,
      @NonNull FontBoldTextView txtCity) {
    this.rootView = rootView;
    this.imgCity = imgCity;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and inflates it without a parent, so layout_*
    // attributes on the root element have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_city;
      SquareImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      // Reached only after img_city was found; if txt_city is missing, id now holds R.id.txt_city
      // and the exception names that view.
      id = R.id.txt_city;
      FontBoldTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      return new ItemCityListBinding((LinearLayout) rootView, imgCity, txtCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
