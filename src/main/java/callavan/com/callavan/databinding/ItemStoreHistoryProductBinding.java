/*
 * Binds the item_store_history_product layout, which holds a product image, four LinearLayout
 * containers and name, price, quantity and total texts under a RelativeLayout root. The inflate
 * overloads build the view and pass its root to bind. bind looks up all nine children by id in
 * field order and either returns a binding whose public final fields are all set or throws for the
 * first absent one. The root stays private and is reached through getRoot.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemStoreHistoryProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llytDescription;

  @NonNull
  public final LinearLayout llytPrice;

  @NonNull
  public final LinearLayout llytProductTotal;

  @NonNull
  public final LinearLayout llytQty;

  @NonNull
  public final FontBoldTextView txtName;

  @NonNull
  public final FontTextView txtPrice;

  @NonNull
  public final FontTextView txtQty;

  @NonNull
  public final FontTextView txtTotal;

  private ItemStoreHistoryProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llytDescription,
      @NonNull LinearLayout llytPrice, @NonNull LinearLayout llytProductTotal,
      @NonNull LinearLayout llytQty, @NonNull FontBoldTextView txtName,
      @NonNull FontTextView txtPrice, @NonNull FontTextView txtQty, @NonNull FontTextView txtTotal) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llytDescription = llytDescription;
    this.llytPrice = llytPrice;
    this.llytProductTotal = llytProductTotal;
    this.llytQty = llytQty;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtQty = txtQty;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater only uses parent to build layout params, and
    // the addView below does the attaching, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.item_store_history_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHistoryProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out of this block with
    // id still holding the missing view's id. Lookups run in field order: if both txt_price and
    // txt_total are absent, only txt_price is reported.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.llyt_description;
      LinearLayout llytDescription = ViewBindings.findChildViewById(rootView, id);
      if (llytDescription == null) {
        break missingId;
      }

      id = R.id.llyt_price;
      LinearLayout llytPrice = ViewBindings.findChildViewById(rootView, id);
      if (llytPrice == null) {
        break missingId;
      }

      id = R.id.llyt_product_total;
      LinearLayout llytProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (llytProductTotal == null) {
        break missingId;
      }

      id = R.id.llyt_qty;
      LinearLayout llytQty = ViewBindings.findChildViewById(rootView, id);
      if (llytQty == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      FontTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      FontTextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      FontTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemStoreHistoryProductBinding((RelativeLayout) rootView, imgProduct,
          llytDescription, llytPrice, llytProductTotal, llytQty, txtName, txtPrice, txtQty,
          txtTotal);
    }
    // Converts the numeric id to a package:id/name string for the message, for example one ending
    // in id/llyt_qty when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
