/*
 * Binds the item_featured_deal_new layout to typed fields for its card, image, content container
 * and text views, so callers need no id lookups. Both inflate overloads build the view tree and
 * hand it to bind, which finds nine child views in a fixed order and passes them with the root to
 * the private constructor. Callers that already have an inflated view can call bind directly. All
 * fields are final and set once, so a binding reflects only the tree it was built from.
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

public final class ItemFeaturedDealNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgDeal;

  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontBoldTextView txtDay;

  @NonNull
  public final FontTextView txtDealAddress;

  @NonNull
  public final FontBoldTextView txtDealDate;

  @NonNull
  public final FontBoldTextView txtDealName;

  @NonNull
  public final FontTextView txtMonth;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private ItemFeaturedDealNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgDeal, @NonNull LinearLayout llytContent,
      @NonNull FontBoldTextView txtAmount, @NonNull FontBoldTextView txtDay,
      @NonNull FontTextView txtDealAddress, @NonNull FontBoldTextView txtDealDate,
      @NonNull FontBoldTextView txtDealName, @NonNull FontTextView txtMonth) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgDeal = imgDeal;
    this.llytContent = llytContent;
    this.txtAmount = txtAmount;
    this.txtDay = txtDay;
    this.txtDealAddress = txtDealAddress;
    this.txtDealDate = txtDealDate;
    this.txtDealName = txtDealName;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedDealNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created but not added to any container, and the caller attaches
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedDealNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens on the next lines, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_featured_deal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedDealNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent the message names the earliest,
    // for example img_deal rather than txt_month if both are gone.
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

      id = R.id.txt_day;
      FontBoldTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_deal_address;
      FontTextView txtDealAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDealAddress == null) {
        break missingId;
      }

      id = R.id.txt_deal_date;
      FontBoldTextView txtDealDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDealDate == null) {
        break missingId;
      }

      id = R.id.txt_deal_name;
      FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealName == null) {
        break missingId;
      }

      id = R.id.txt_month;
      FontTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemFeaturedDealNewBinding((RelativeLayout) rootView, cvItem, imgDeal,
          llytContent, txtAmount, txtDay, txtDealAddress, txtDealDate, txtDealName, txtMonth);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
