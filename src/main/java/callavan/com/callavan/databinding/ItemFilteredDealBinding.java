/*
 * Holds typed references to the views of the item_filtered_deal layout: a card, a
 * FourToThreeImageView, a background ImageView, a content LinearLayout and three text views for
 * amount, date and name. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind resolves every child before the private constructor
 * runs, so a built instance never holds a null view. If any child is absent, bind throws a
 * NullPointerException instead.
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
import callavan.com.callavan.utils.customviews.FourToThreeImageView;

public final class ItemFilteredDealBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts it to RelativeLayout only
   * after all lookups succeed, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final FourToThreeImageView imgDeal;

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

  private ItemFilteredDealBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull FourToThreeImageView imgDeal, @NonNull ImageView imgDealBackgroundBlur,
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no LayoutParams from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ItemFilteredDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteredDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies LayoutParams. LayoutInflater would return the parent when attaching, but this call
    // needs the inflated root itself for bind.
    View root = inflater.inflate(R.layout.item_filtered_deal, parent, false);
    // Calls addView on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order. If several are absent, the exception names the
   * earliest one, for example img_deal rather than txt_amount.
   */
  @NonNull
  public static ItemFilteredDealBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives all checks one error path: id is set before each lookup, so after a
    // break it still holds the id that failed.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal;
      FourToThreeImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups returned views.
      return new ItemFilteredDealBinding((RelativeLayout) rootView, cvItem, imgDeal,
          imgDealBackgroundBlur, llytContent, txtAmount, txtDealDate, txtDealName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something readable such as id/txt_deal_date rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
