/*
 * Binds the item_country_list layout: a LinearLayout root with a CircleImageView and a
 * FontBoldTextView. An instance is created by inflate and then bind, which looks up img_country
 * and then txt_country and stops at the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgCountry;

  @NonNull
  public final FontBoldTextView txtCountry;

  private ItemCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgCountry, @NonNull FontBoldTextView txtCountry) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error reports: if both views are missing, only
      // img_country is named, since the block exits at the first null.
      id = R.id.img_country;
      CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.txt_country;
      FontBoldTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      // Each field is set from a view just checked for non-null; only the cast of the root to
      // LinearLayout can still fail here.
      return new ItemCountryListBinding((LinearLayout) rootView, imgCountry, txtCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
