/*
 * Binds the item_featured_deal layout: a RelativeLayout root holding a CardView, two ImageViews, a
 * LinearLayout and three text views for the deal's amount, date and name. inflate builds the tree
 * and passes it to bind, attaching it to the parent first when asked. bind looks up the seven ids
 * in order and throws, naming the first that is absent, so a returned binding has every field set
 * and non-null. The fields are final and fixed to that one tree.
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

public final class ItemFeaturedDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgDeal;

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
   * Private, so bind is the only caller, and it has already confirmed that all seven views exist.
   */
  private ItemFeaturedDealBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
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
  public static ItemFeaturedDealBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means the inflater creates layout params that fit the parent but
    // does not add the view; the addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already attached by the step above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedDealBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // Lookups follow field order, so with both img_deal and txt_deal_name missing, the error names
    // img_deal and txt_deal_name is never searched.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal;
      // The lookup returns a View subtype chosen by the assignment; if the layout placed a view of
      // another type here, the assignment would throw a ClassCastException rather than break to
      // the error path.
      ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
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

      // Casts the root to RelativeLayout, which fails if the layout's root type changes.
      return new ItemFeaturedDealBinding((RelativeLayout) rootView, cvItem, imgDeal,
          imgDealBackgroundBlur, llytContent, txtAmount, txtDealDate, txtDealName);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
