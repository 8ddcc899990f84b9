/*
 * Binds the item_deal_amenities layout, a RelativeLayout root holding an ImageView and a
 * FontTextView. Instances come only from bind, reached directly or through inflate, and exist only
 * when both child views were found.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemDealAmenitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAmenity;

  @NonNull
  public final FontTextView txtAmenity;

  /**
   * Private, so the non-null annotations on the arguments are upheld by bind's checks rather than
   * by callers.
   */
  private ItemDealAmenitiesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAmenity,
      @NonNull FontTextView txtAmenity) {
    this.rootView = rootView;
    this.imgAmenity = imgAmenity;
    this.txtAmenity = txtAmenity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deal_amenities, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent true throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_amenity;
      ImageView imgAmenity = ViewBindings.findChildViewById(rootView, id);
      if (imgAmenity == null) {
        break missingId;
      }

      id = R.id.txt_amenity;
      FontTextView txtAmenity = ViewBindings.findChildViewById(rootView, id);
      if (txtAmenity == null) {
        break missingId;
      }

      return new ItemDealAmenitiesBinding((RelativeLayout) rootView, imgAmenity, txtAmenity);
    }
    // Built only after a break from the block above; the thrown NullPointerException carries the
    // resource name of the missing view, in the form package:id/txt_amenity when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
