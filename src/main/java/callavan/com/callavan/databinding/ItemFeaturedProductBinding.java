/*
 * Binds the item_featured_product layout, whose root FrameLayout holds a square image, a counter
 * view and three text views. inflate produces the view tree and calls bind. bind treats the root
 * itself as flytProduct and looks up the other five children in order, throwing on the first one
 * that is absent. The object holds the views found at bind time and has no other state.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;
import callavan.com.callavan.utils.customviews.StoreCustomCounterView;

public final class ItemFeaturedProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns both from the single root
   * view.
   */
  @NonNull
  public final FrameLayout flytProduct;

  @NonNull
  public final SquareImageView imgProduct;

  @NonNull
  public final StoreCustomCounterView sccvProduct;

  @NonNull
  public final FontTextView txtProduct;

  @NonNull
  public final FontBoldTextView txtProductPrice;

  @NonNull
  public final FontBoldTextView txtQtyChangeMsg;

  private ItemFeaturedProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flytProduct, @NonNull SquareImageView imgProduct,
      @NonNull StoreCustomCounterView sccvProduct, @NonNull FontTextView txtProduct,
      @NonNull FontBoldTextView txtProductPrice, @NonNull FontBoldTextView txtQtyChangeMsg) {
    this.rootView = rootView;
    this.flytProduct = flytProduct;
    this.imgProduct = imgProduct;
    this.sccvProduct = sccvProduct;
    this.txtProduct = txtProduct;
    this.txtProductPrice = txtProductPrice;
    this.txtQtyChangeMsg = txtQtyChangeMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from it; adding to parent happens below, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.item_featured_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This field needs no lookup because it is the root, so it can never be the missing view;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flytProduct = (FrameLayout) rootView;

      // The remaining checks run in declaration order; if sccv_product and txt_qty_change_msg are
      // both absent, the message names sccv_product.
      id = R.id.img_product;
      SquareImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.sccv_product;
      StoreCustomCounterView sccvProduct = ViewBindings.findChildViewById(rootView, id);
      if (sccvProduct == null) {
        break missingId;
      }

      id = R.id.txt_product;
      FontTextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      FontBoldTextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_qty_change_msg;
      FontBoldTextView txtQtyChangeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyChangeMsg == null) {
        break missingId;
      }

      // rootView is cast again here and becomes the private root, so two fields point to the same
      // view.
      return new ItemFeaturedProductBinding((FrameLayout) rootView, flytProduct, imgProduct,
          sccvProduct, txtProduct, txtProductPrice, txtQtyChangeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
