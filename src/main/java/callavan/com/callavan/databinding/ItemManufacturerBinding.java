/*
 * Binds the item_manufacturer layout: a RelativeLayout root holding an ImageView with id
 * img_manufacturer and a RelativeLayout with id rlyt_item. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up both children in that order before building the
 * binding. The first child not found stops the lookups and raises a NullPointerException naming
 * its id.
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

public final class ItemManufacturerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgManufacturer;

  /**
   * A separate RelativeLayout found below the root, not the root itself; getRoot returns the outer
   * one.
   */
  @NonNull
  public final RelativeLayout rlytItem;

  private ItemManufacturerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgManufacturer, @NonNull RelativeLayout rlytItem) {
    this.rootView = rootView;
    this.imgManufacturer = imgManufacturer;
    this.rlytItem = rlytItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned to bind is the item view even when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_manufacturer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is img_manufacturer, then rlyt_item. If both are absent, only img_manufacturer is
   * reported.
   */
  @NonNull
  public static ItemManufacturerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_manufacturer;
      ImageView imgManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (imgManufacturer == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants and skips the root, so rlyt_item cannot
      // be the id of the root view.
      id = R.id.rlyt_item;
      RelativeLayout rlytItem = ViewBindings.findChildViewById(rootView, id);
      if (rlytItem == null) {
        break missingId;
      }

      return new ItemManufacturerBinding((RelativeLayout) rootView, imgManufacturer, rlytItem);
    }
    // The id left from the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
