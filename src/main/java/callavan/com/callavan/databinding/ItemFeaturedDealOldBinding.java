/*
 * Gives typed access to the views of the item_featured_deal_old layout: a card, a square image and
 * three text views. Inflating goes through bind, which looks up the five children in a fixed order
 * and builds the binding only when every one is found; otherwise it throws an exception naming the
 * first absent id. Here the image is a SquareImageView and the date field is a FontTextView, so
 * these types differ from the new-deal binding even where the ids match.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemFeaturedDealOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final SquareImageView imgDeal;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontTextView txtDealDate;

  @NonNull
  public final FontBoldTextView txtDealName;

  private ItemFeaturedDealOldBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull SquareImageView imgDeal, @NonNull FontBoldTextView txtAmount,
      @NonNull FontTextView txtDealDate, @NonNull FontBoldTextView txtDealName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgDeal = imgDeal;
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
  public static ItemFeaturedDealOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedDealOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here; the root is added to it separately
    // when attachToParent is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_featured_deal_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedDealOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both txt_amount and txt_deal_name are absent, the exception names txt_amount, because it
    // is checked earlier.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal;
      SquareImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeal == null) {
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

      // The root itself is not looked up; it is cast to RelativeLayout, which throws if the
      // layout's top element has another type.
      return new ItemFeaturedDealOldBinding((RelativeLayout) rootView, cvItem, imgDeal, txtAmount,
          txtDealDate, txtDealName);
    }
    // Turns the numeric id into its resource name, so the error identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
