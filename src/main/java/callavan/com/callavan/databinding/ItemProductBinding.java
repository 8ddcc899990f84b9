/*
 * Binds the item_product layout, a FrameLayout holding a SquareImageView, a StoreCustomCounterView
 * and three text views, to typed fields. Either inflate overload builds the layout and passes its
 * root to bind, which finds each child by id and either returns a fully filled instance or throws
 * naming the first absent view.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ItemProductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flytProduct,
      @NonNull SquareImageView imgProduct, @NonNull StoreCustomCounterView sccvProduct,
      @NonNull FontTextView txtProduct, @NonNull FontBoldTextView txtProductPrice,
      @NonNull FontBoldTextView txtQtyChangeMsg) {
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
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent,
    // and keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout flytProduct = (FrameLayout) rootView;

      // Lookups follow field order, so with both img_product and txt_product absent, id still
      // holds img_product at the break and that is the one reported.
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

      return new ItemProductBinding((FrameLayout) rootView, flytProduct, imgProduct, sccvProduct,
          txtProduct, txtProductPrice, txtQtyChangeMsg);
    }
    // Only reached by a break; converts the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
