/*
 * Holds typed references to the nine views of the item_filtered_deal_new layout: a card, a
 * FourToThreeImageView, a content LinearLayout and six text views for amount, day, address, date,
 * name and month. Either inflate overload inflates the layout and passes the root to bind; bind
 * also accepts a view inflated elsewhere. bind looks up each child below the root in a fixed order
 * and builds the binding only when all nine are found. The first absent child ends the lookups
 * with a NullPointerException that names its resource.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemFilteredDealNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final FourToThreeImageView imgDeal;

  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontBoldTextView txtDay;

  @NonNull
  public final FontTextView txtDealAddress;

  /**
   * This layout's date view is a FontBoldTextView, unlike the FontTextView date view in
   * ItemFilteredDealBinding. The field type must match the class declared in the layout, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FontBoldTextView txtDealDate;

  @NonNull
  public final FontBoldTextView txtDealName;

  @NonNull
  public final FontTextView txtMonth;

  private ItemFilteredDealNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull FourToThreeImageView imgDeal, @NonNull LinearLayout llytContent,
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

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and no container supplies
   * LayoutParams.
   */
  @NonNull
  public static ItemFilteredDealNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilteredDealNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams. Inflating
    // with attach false keeps the return value as the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_filtered_deal_new, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below the root only, so none of the nine ids may sit on the root view itself.
   */
  @NonNull
  public static ItemFilteredDealNewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so a break leaves id pointing at the failed child. For
    // example, if txt_day and txt_month are both absent, the loop stops at txt_day, and that is
    // the id reported.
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

      // All nine lookups succeeded; the RelativeLayout cast is the last point that can fail.
      return new ItemFilteredDealNewBinding((RelativeLayout) rootView, cvItem, imgDeal, llytContent,
          txtAmount, txtDay, txtDealAddress, txtDealDate, txtDealName, txtMonth);
    }
    // Converts the failing id to its full resource name for the exception message, e.g. one ending
    // in id/txt_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
