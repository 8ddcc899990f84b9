/*
 * Holds typed references to the item_promo_codes layout: a RelativeLayout with a FontBoldButton,
 * an ImageView, a LinearLayout and two text views. The inflate overloads create the views and pass
 * the root to bind, which checks all five children in field order and throws on the first one not
 * found. A returned instance therefore has every field filled and keeps them for its lifetime.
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
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemPromoCodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FontBoldButton; if the view under this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FontBoldButton btnGetCoupon;

  @NonNull
  public final ImageView imgPromoCode;

  @NonNull
  public final LinearLayout llytApplyPromoCode;

  @NonNull
  public final FontTextView txtOfferDescription;

  @NonNull
  public final FontBoldTextView txtOfferTitle;

  private ItemPromoCodesBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnGetCoupon, @NonNull ImageView imgPromoCode,
      @NonNull LinearLayout llytApplyPromoCode, @NonNull FontTextView txtOfferDescription,
      @NonNull FontBoldTextView txtOfferTitle) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.imgPromoCode = imgPromoCode;
    this.llytApplyPromoCode = llytApplyPromoCode;
    this.txtOfferDescription = txtOfferDescription;
    this.txtOfferTitle = txtOfferTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_promo_codes, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCodesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Five checks in fixed order: with, say, img_promo_code and txt_offer_title both missing,
      // the break comes at img_promo_code and only that id is named.
      id = R.id.btn_get_coupon;
      FontBoldButton btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.img_promo_code;
      ImageView imgPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoCode == null) {
        break missingId;
      }

      id = R.id.llyt_apply_promo_code;
      LinearLayout llytApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llytApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.txt_offer_description;
      FontTextView txtOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription == null) {
        break missingId;
      }

      id = R.id.txt_offer_title;
      FontBoldTextView txtOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTitle == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a RelativeLayout throws
      // ClassCastException after all children were found.
      return new ItemPromoCodesBinding((RelativeLayout) rootView, btnGetCoupon, imgPromoCode,
          llytApplyPromoCode, txtOfferDescription, txtOfferTitle);
    }
    // id is still set from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
