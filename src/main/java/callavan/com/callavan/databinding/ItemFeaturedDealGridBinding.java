/*
 * Binds the item_featured_deal_grid layout, which uses the same ids as item_featured_deal:
 * cv_item, img_deal, img_deal_background_blur, llyt_content, txt_amount, txt_deal_date and
 * txt_deal_name under a RelativeLayout root. The difference is that img_deal is typed as
 * SquareImageView here. inflate builds the tree and passes it to bind. bind checks each id in
 * order and throws, naming the first one that is absent, so every field of a returned binding is
 * non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class ItemFeaturedDealGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  /**
   * Unlike the other featured-deal binding, this field requires a SquareImageView, so the grid
   * layout must place one (or a subclass) under img_deal.
   */
  @NonNull
  public final SquareImageView imgDeal;

  @NonNull
  public final ImageView imgDealBackgroundBlur;

  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontTextView txtDealDate;

  @NonNull
  public final FontBoldTextView txtDealName;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private ItemFeaturedDealGridBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull SquareImageView imgDeal, @NonNull ImageView imgDealBackgroundBlur,
      @NonNull LinearLayout llytContent, @NonNull FontBoldTextView txtAmount,
      @NonNull FontTextView txtDealDate, @NonNull FontBoldTextView txtDealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgDeal = imgDeal;
    this.imgDealBackgroundBlur = imgDealBackgroundBlur;
    this.llytContent = llytContent;
    this.txtAmount = txtAmount;
    this.txtDealDate = txtDealDate;
    this.txtDealName = txtDealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedDealGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the returned view is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedDealGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attachment waits for the check below, and a true
    // flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_featured_deal_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedDealGridBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // A tree lacking cv_item fails on the first lookup, and nothing after it is searched.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal;
      // Because of the typed assignment, a plain ImageView under img_deal throws a
      // ClassCastException here instead of reaching the missing-view error.
      SquareImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeal == null) {
        break missingId;
      }

      id = R.id.img_deal_background_blur;
      ImageView imgDealBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgDealBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.llyt_content;
      LinearLayout llytContent = ViewBindings.findChildViewById(rootView, id);
      if (llytContent == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      FontBoldTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_deal_date;
      FontTextView txtDealDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDealDate == null) {
        break missingId;
      }

      id = R.id.txt_deal_name;
      FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup has passed.
      return new ItemFeaturedDealGridBinding((RelativeLayout) rootView, cvItem, imgDeal,
          imgDealBackgroundBlur, llytContent, txtAmount, txtDealDate, txtDealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; fixing it can expose the next missing id on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
