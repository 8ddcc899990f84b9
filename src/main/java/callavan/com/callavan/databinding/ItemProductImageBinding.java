/*
 * Maps the item_product_image layout, a RelativeLayout containing a FrameLayout and a
 * SquareImageView, onto two typed fields. bind searches the descendants of the root by id, so how
 * deeply a child is nested does not matter.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytProductImage;

  @NonNull
  public final SquareImageView imgProduct;

  private ItemProductImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flytProductImage, @NonNull SquareImageView imgProduct) {
    this.rootView = rootView;
    this.flytProductImage = flytProductImage;
    this.imgProduct = imgProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching, when asked, is done
    // next by hand.
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The FrameLayout is checked first, so it is reported ahead of the image if both are gone.
      id = R.id.flyt_product_image;
      FrameLayout flytProductImage = ViewBindings.findChildViewById(rootView, id);
      if (flytProductImage == null) {
        break missingId;
      }

      // img_product is also used by item_product; each lookup is scoped to this root, so the
      // shared id does not clash.
      id = R.id.img_product;
      SquareImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      return new ItemProductImageBinding((RelativeLayout) rootView, flytProductImage, imgProduct);
    }
    // id holds whichever lookup failed; getResourceName gives the package-qualified name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
