/*
 * Binds the fragment_store_product layout. Its RelativeLayout root holds two parallel sets of
 * views, one suffixed 1 and one suffixed 2. Each set has a FrameLayout, a SquareImageView, a
 * StoreCustomCounterView, a FontTextView and two FontBoldTextViews. Inflating goes through bind,
 * which looks up all twelve children by id and throws on the first one absent, so a returned
 * holder has every field set. Callers then read the public fields directly; getRoot returns the
 * RelativeLayout.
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

public final class FragmentStoreProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytProduct1;

  @NonNull
  public final FrameLayout flytProduct2;

  @NonNull
  public final SquareImageView imgProduct1;

  @NonNull
  public final SquareImageView imgProduct2;

  @NonNull
  public final StoreCustomCounterView sccvProduct1;

  @NonNull
  public final StoreCustomCounterView sccvProduct2;

  @NonNull
  public final FontTextView txtProduct1;

  @NonNull
  public final FontTextView txtProduct2;

  @NonNull
  public final FontBoldTextView txtProductPrice1;

  @NonNull
  public final FontBoldTextView txtProductPrice2;

  @NonNull
  public final FontBoldTextView txtQtyChangeMsg1;

  @NonNull
  public final FontBoldTextView txtQtyChangeMsg2;

  /**
   * Several parameters share a type, such as the two FrameLayouts or the four FontBoldTextViews.
   * Swapping two of them in bind's call would still compile yet wire the wrong views, so keep the
   * argument order in step with this list.
   */
  private FragmentStoreProductBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flytProduct1, @NonNull FrameLayout flytProduct2,
      @NonNull SquareImageView imgProduct1, @NonNull SquareImageView imgProduct2,
      @NonNull StoreCustomCounterView sccvProduct1, @NonNull StoreCustomCounterView sccvProduct2,
      @NonNull FontTextView txtProduct1, @NonNull FontTextView txtProduct2,
      @NonNull FontBoldTextView txtProductPrice1, @NonNull FontBoldTextView txtProductPrice2,
      @NonNull FontBoldTextView txtQtyChangeMsg1, @NonNull FontBoldTextView txtQtyChangeMsg2) {
    this.rootView = rootView;
    this.flytProduct1 = flytProduct1;
    this.flytProduct2 = flytProduct2;
    this.imgProduct1 = imgProduct1;
    this.imgProduct2 = imgProduct2;
    this.sccvProduct1 = sccvProduct1;
    this.sccvProduct2 = sccvProduct2;
    this.txtProduct1 = txtProduct1;
    this.txtProduct2 = txtProduct2;
    this.txtProductPrice1 = txtProductPrice1;
    this.txtProductPrice2 = txtProductPrice2;
    this.txtQtyChangeMsg1 = txtQtyChangeMsg1;
    this.txtQtyChangeMsg2 = txtQtyChangeMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so the root
    // element's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the view. The
    // attach is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run pair by pair: flyt 1 then 2, then img, sccv, txt, price and message. If
    // txt_product_price_2 is missing, nine lookups succeed and id still holds
    // R.id.txt_product_price_2 at the break. The two message views are never looked up, and the
    // exception names that id.
    missingId: {
      id = R.id.flyt_product_1;
      FrameLayout flytProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (flytProduct1 == null) {
        break missingId;
      }

      id = R.id.flyt_product_2;
      FrameLayout flytProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (flytProduct2 == null) {
        break missingId;
      }

      id = R.id.img_product_1;
      SquareImageView imgProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct1 == null) {
        break missingId;
      }

      id = R.id.img_product_2;
      SquareImageView imgProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct2 == null) {
        break missingId;
      }

      id = R.id.sccv_product_1;
      StoreCustomCounterView sccvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (sccvProduct1 == null) {
        break missingId;
      }

      id = R.id.sccv_product_2;
      StoreCustomCounterView sccvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (sccvProduct2 == null) {
        break missingId;
      }

      id = R.id.txt_product_1;
      FontTextView txtProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct1 == null) {
        break missingId;
      }

      id = R.id.txt_product_2;
      FontTextView txtProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct2 == null) {
        break missingId;
      }

      id = R.id.txt_product_price_1;
      FontBoldTextView txtProductPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice1 == null) {
        break missingId;
      }

      id = R.id.txt_product_price_2;
      FontBoldTextView txtProductPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice2 == null) {
        break missingId;
      }

      id = R.id.txt_qty_change_msg_1;
      FontBoldTextView txtQtyChangeMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyChangeMsg1 == null) {
        break missingId;
      }

      id = R.id.txt_qty_change_msg_2;
      FontBoldTextView txtQtyChangeMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyChangeMsg2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStoreProductBinding((RelativeLayout) rootView, flytProduct1, flytProduct2,
          imgProduct1, imgProduct2, sccvProduct1, sccvProduct2, txtProduct1, txtProduct2,
          txtProductPrice1, txtProductPrice2, txtQtyChangeMsg1, txtQtyChangeMsg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into a name of the form package:id/entry, which is
    // easier to match against the XML than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
