/*
 * Binds the item_store_advertisement layout: a RelativeLayout root holding a CardView and an
 * ImageView. inflate loads the layout, attaches it to a parent only when asked, and passes the
 * root to bind. bind looks up cv_item and then img_adv and returns the binding when both exist.
 * Otherwise it throws a NullPointerException that names whichever was missing first.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;

public final class ItemStoreAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child fields are found by id beneath the root, so the ImageView may sit inside the
   * CardView or beside it.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgAdv;

  private ItemStoreAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvItem, @NonNull ImageView imgAdv) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgAdv = imgAdv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.item_store_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAdvertisementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_adv;
      ImageView imgAdv = ViewBindings.findChildViewById(rootView, id);
      if (imgAdv == null) {
        break missingId;
      }

      return new ItemStoreAdvertisementBinding((RelativeLayout) rootView, cvItem, imgAdv);
    }
    // If cv_item is missing, img_adv is never searched and the message names cv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
