/*
 * Binds the item_manufacturer_product layout: a RelativeLayout root holding a FrameLayout, a
 * SquareImageView, a StoreCustomCounterView and three text views for product name, price and a
 * quantity-change message. Both inflate overloads inflate the layout and pass its root to bind,
 * which resolves each child by id in a fixed order. A binding exists only when all six children
 * are present. An absent child makes bind throw a NullPointerException naming that child's
 * resource id, and the root is never cast in that case.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;
import callavan.com.callavan.utils.customviews.StoreCustomCounterView;

public final class ItemManufacturerProductBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to RelativeLayout, so it
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytProduct;

  @NonNull
  public final SquareImageView imgProduct;

  /**
   * Custom counter view found under id sccv_product; this binding only exposes it and sets nothing
   * on it.
   */
  @NonNull
  public final StoreCustomCounterView sccvProduct;

  @NonNull
  public final FontTextView txtProduct;

  @NonNull
  public final FontBoldTextView txtProductPrice;

  @NonNull
  public final FontBoldTextView txtQtyChangeMsg;

  private ItemManufacturerProductBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManufacturerProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout attributes are not turned
    // into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManufacturerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated item root; attaching, when asked,
    // happens below.
    View root = inflater.inflate(R.layout.item_manufacturer_product, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves six children in the order flyt_product, img_product, sccv_product, txt_product,
   * txt_product_price, txt_qty_change_msg. The reported id is the earliest absent one in that
   * order.
   */
  @NonNull
  public static ItemManufacturerProductBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so the code after the block knows which step broke
    // out. For example, if sccv_product is not found, the flyt_product and img_product results are
    // dropped, and id still equals R.id.sccv_product.
    missingId: {
      id = R.id.flyt_product;
      FrameLayout flytProduct = ViewBindings.findChildViewById(rootView, id);
      if (flytProduct == null) {
        break missingId;
      }

      id = R.id.img_product;
      SquareImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.sccv_product;
      // findChildViewById returns the view cast to the declared type, so a layout element of a
      // different class throws a ClassCastException at this assignment rather than the
      // NullPointerException below.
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

      // Reached only after all six lookups returned views; the constructor just stores them.
      return new ItemManufacturerProductBinding((RelativeLayout) rootView, flytProduct, imgProduct,
          sccvProduct, txtProduct, txtProductPrice, txtQtyChangeMsg);
    }
    // getResourceName gives the package:type/entry form of the failing id, e.g. ending in
    // id/txt_qty_change_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
