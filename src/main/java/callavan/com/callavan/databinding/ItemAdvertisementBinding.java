/*
 * Binds the item_advertisement layout, a RelativeLayout root around a single ImageView. Both
 * inflate methods end in bind, which either returns the holder with imgAdvertisement set or throws
 * naming the missing id.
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

public final class ItemAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdvertisement;

  private ItemAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdvertisement) {
    this.rootView = rootView;
    this.imgAdvertisement = imgAdvertisement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementBinding bind(@NonNull View rootView) {
    // With only one view to find, bind skips the labelled block used for several views and throws
    // straight away on a miss, naming img_advertisement.
    ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView,
        R.id.img_advertisement);
    if (imgAdvertisement == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.img_advertisement)));
    }

    // The cast needs the layout's root to be a RelativeLayout; another root type throws
    // ClassCastException.
    return new ItemAdvertisementBinding((RelativeLayout) rootView, imgAdvertisement);
  }
}
