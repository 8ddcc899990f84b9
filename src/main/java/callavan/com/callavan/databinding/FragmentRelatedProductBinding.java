/*
 * Binds the related-products layout, which holds two product slots. Each slot has a frame, a
 * square image, a name text and a bold price text. inflate builds the layout without attaching and
 * then calls bind. bind finds the eight child views by id in a set order and passes them to the
 * private constructor, or throws a NullPointerException naming the first missing id. Fields come
 * in pairs with the suffixes 1 and 2, one for each slot.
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

public final class FragmentRelatedProductBinding implements ViewBinding {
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
  public final FontTextView txtProduct1;

  @NonNull
  public final FontTextView txtProduct2;

  @NonNull
  public final FontBoldTextView txtProductPrice1;

  @NonNull
  public final FontBoldTextView txtProductPrice2;

  /**
   * Arguments follow the field order: both frames, both images, both name texts, then both prices.
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentRelatedProductBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flytProduct1, @NonNull FrameLayout flytProduct2,
      @NonNull SquareImageView imgProduct1, @NonNull SquareImageView imgProduct2,
      @NonNull FontTextView txtProduct1, @NonNull FontTextView txtProduct2,
      @NonNull FontBoldTextView txtProductPrice1, @NonNull FontBoldTextView txtProductPrice2) {
    this.rootView = rootView;
    this.flytProduct1 = flytProduct1;
    this.flytProduct2 = flytProduct2;
    this.imgProduct1 = imgProduct1;
    this.imgProduct2 = imgProduct2;
    this.txtProduct1 = txtProduct1;
    this.txtProduct2 = txtProduct2;
    this.txtProductPrice1 = txtProductPrice1;
    this.txtProductPrice2 = txtProductPrice2;
  }

  /**
   * Returns the RelativeLayout that bind received as the layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching, when asked, is done by addView after inflating, so parent must be non-null whenever
   * attachToParent is true. bind runs after the attach, so a lookup failure leaves the root
   * already inside parent.
   */
  @NonNull
  public static FragmentRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go kind by kind, slot 1 before slot 2: frames, images, names, then prices. For
   * example, if both price texts are missing, id stops at R.id.txt_product_price_1, so only that
   * one is named in the exception.
   */
  @NonNull
  public static FragmentRelatedProductBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds the id that was not found.
    int id;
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
      // Expects a SquareImageView under this id. A view of another class throws a
      // ClassCastException here instead of returning null.
      SquareImageView imgProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct1 == null) {
        break missingId;
      }

      id = R.id.img_product_2;
      SquareImageView imgProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct2 == null) {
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

      // Reached only when all eight views were found.
      return new FragmentRelatedProductBinding((RelativeLayout) rootView, flytProduct1, flytProduct2,
          imgProduct1, imgProduct2, txtProduct1, txtProduct2, txtProductPrice1, txtProductPrice2);
    }
    // Turns the failing numeric id into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
