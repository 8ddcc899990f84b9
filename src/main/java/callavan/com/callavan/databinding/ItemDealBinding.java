/*
 * Binds the item_deal layout: a RelativeLayout root holding a CardView, two ImageViews, a
 * LinearLayout and three text views. inflate produces the root and hands it to bind, which fetches
 * the seven children by ID in a fixed order and throws a NullPointerException naming the first
 * absent one, so a returned instance has every field non-null. The fields are final and public,
 * set once in the private constructor.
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

public final class ItemDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgDeal;

  /**
   * Differs from imgDeal only by its ID; both are ImageView, so the type gives no check on which
   * view is which.
   */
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

  private ItemDealBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgDeal, @NonNull ImageView imgDealBackgroundBlur,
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
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but never attached here; attachment
    // below is explicit and optional.
    View root = inflater.inflate(R.layout.item_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; on a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal;
      ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeal == null) {
        break missingId;
      }

      id = R.id.img_deal_background_blur;
      ImageView imgDealBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgDealBackgroundBlur == null) {
        break missingId;
      }

      // This lookup takes its ID from callavan.com.callavan.R, while the other lookups use
      // R.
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

      // txt_deal_date is a FontTextView while the other two text fields are FontBoldTextView;
      // findChildViewById is generic, so if the layout's view type does not match, this assignment
      // throws ClassCastException rather than producing null.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemDealBinding((RelativeLayout) rootView, cvItem, imgDeal, imgDealBackgroundBlur,
          llytContent, txtAmount, txtDealDate, txtDealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
