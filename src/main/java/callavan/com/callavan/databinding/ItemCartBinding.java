/*
 * Binds the item_cart layout, holding typed references to ten views under a RelativeLayout root.
 * Among them are a CardView, two ImageViews, a ProgressBar, a StoreCustomCounterViewWrapped and
 * three FontBoldTextViews. Both inflate methods pass through bind, which looks up the ids in turn
 * and throws on the first one absent, so any returned holder has every field non-null. The same
 * holder can also be built from an already inflated view by calling bind directly, skipping
 * inflation.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.StoreCustomCounterViewWrapped;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final FrameLayout flytRemove;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llytProductOptions;

  @NonNull
  public final ProgressBar pbRemove;

  @NonNull
  public final StoreCustomCounterViewWrapped sccvCart;

  @NonNull
  public final FontBoldTextView txtPrice;

  @NonNull
  public final FontBoldTextView txtProductName;

  @NonNull
  public final FontBoldTextView txtQtyChangeMsg;

  /**
   * Several parameters share a type: imgCart and imgDelete are both ImageViews, and the last three
   * are FontBoldTextViews. Swapping them in bind's call would compile yet wire the wrong views, so
   * keep the order in step with this list.
   */
  private ItemCartBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull FrameLayout flytRemove, @NonNull ImageView imgCart, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llytProductOptions, @NonNull ProgressBar pbRemove,
      @NonNull StoreCustomCounterViewWrapped sccvCart, @NonNull FontBoldTextView txtPrice,
      @NonNull FontBoldTextView txtProductName, @NonNull FontBoldTextView txtQtyChangeMsg) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.flytRemove = flytRemove;
    this.imgCart = imgCart;
    this.imgDelete = imgDelete;
    this.llytProductOptions = llytProductOptions;
    this.pbRemove = pbRemove;
    this.sccvCart = sccvCart;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtQtyChangeMsg = txtQtyChangeMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so its layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False lets the inflater take layout params from parent without attaching; the manual addView
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Check order is cv_item, flyt_remove, img_cart, img_delete, llyt_product_options, pb_remove,
    // sccv_cart, txt_price, txt_product_name, txt_qty_change_msg. If pb_remove is missing, five
    // lookups succeed and the break leaves id at R.id.pb_remove. The last four views are never
    // searched.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.flyt_remove;
      FrameLayout flytRemove = ViewBindings.findChildViewById(rootView, id);
      if (flytRemove == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llyt_product_options;
      LinearLayout llytProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (llytProductOptions == null) {
        break missingId;
      }

      id = R.id.pb_remove;
      ProgressBar pbRemove = ViewBindings.findChildViewById(rootView, id);
      if (pbRemove == null) {
        break missingId;
      }

      id = R.id.sccv_cart;
      StoreCustomCounterViewWrapped sccvCart = ViewBindings.findChildViewById(rootView, id);
      if (sccvCart == null) {
        break missingId;
      }

      id = R.id.txt_price;
      FontBoldTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      FontBoldTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_qty_change_msg;
      FontBoldTextView txtQtyChangeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyChangeMsg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemCartBinding((RelativeLayout) rootView, cvItem, flytRemove, imgCart, imgDelete,
          llytProductOptions, pbRemove, sccvCart, txtPrice, txtProductName, txtQtyChangeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back in the form package:id/entry, for example ending in id/pb_remove, which
    // is easier to match against the XML than the int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
