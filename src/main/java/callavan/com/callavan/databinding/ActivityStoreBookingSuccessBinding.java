/*
 * Holds typed references to the nine required views of the store booking success layout: a payment
 * status image and message, an advertisement banner inside a card, buttons and a progress bar.
 * inflate builds the tree from the layout and hands its root to bind, which can also be used on an
 * existing tree. bind checks the ids in a fixed order and returns a fully populated instance, or
 * throws naming the first id it could not find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;

/**
 * Instances can come only from bind or inflate, since the constructor is private and every view
 * field is final.
 */
public final class ActivityStoreBookingSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldButton btnContinueShopping;

  @NonNull
  public final FontButton btnRetry;

  /**
   * Typed as the banner library's BannerViewPager; this class only finds it and configures neither
   * pages nor adapter.
   */
  @NonNull
  public final BannerViewPager bvpAdvertisement;

  @NonNull
  public final CardView cvAds;

  @NonNull
  public final ImageView imgPaymentStatus;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RelativeLayout rlytOtherDetails;

  @NonNull
  public final FontBoldTextView txtStatusMsg;

  /**
   * Receives views that bind has already confirmed are non-null, one argument per field in the
   * same order.
   */
  private ActivityStoreBookingSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnContinueShopping, @NonNull FontButton btnRetry,
      @NonNull BannerViewPager bvpAdvertisement, @NonNull CardView cvAds,
      @NonNull ImageView imgPaymentStatus, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbMain, @NonNull RelativeLayout rlytOtherDetails,
      @NonNull FontBoldTextView txtStatusMsg) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.btnRetry = btnRetry;
    this.bvpAdvertisement = bvpAdvertisement;
    this.cvAds = cvAds;
    this.imgPaymentStatus = imgPaymentStatus;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.rlytOtherDetails = rlytOtherDetails;
    this.txtStatusMsg = txtStatusMsg;
  }

  /**
   * Exposes the root as RelativeLayout, the class bind casts it to, rather than as plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that a non-null parent only supplies layout params; the addView below
    // attaches, and it throws NullPointerException when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_store_booking_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBookingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this labeled block to the throw; the return is
    // reached only when all nine views exist.
    missingId: {
      id = R.id.btn_continue_shopping;
      // Searches the views below rootView for this id, yielding null if absent; a view of another
      // class under this id fails here with ClassCastException.
      FontBoldButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.bvp_advertisement;
      BannerViewPager bvpAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (bvpAdvertisement == null) {
        break missingId;
      }

      id = R.id.cv_ads;
      CardView cvAds = ViewBindings.findChildViewById(rootView, id);
      if (cvAds == null) {
        break missingId;
      }

      id = R.id.img_payment_status;
      ImageView imgPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentStatus == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rlyt_other_details;
      RelativeLayout rlytOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlytOtherDetails == null) {
        break missingId;
      }

      id = R.id.txt_status_msg;
      FontBoldTextView txtStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusMsg == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a wrong root class surfaces as
      // ClassCastException rather than the missing-id error.
      return new ActivityStoreBookingSuccessBinding((RelativeLayout) rootView, btnContinueShopping,
          btnRetry, bvpAdvertisement, cvAds, imgPaymentStatus, nsvMain, pbMain, rlytOtherDetails,
          txtStatusMsg);
    }
    // For example, if cv_ads is missing, the three earlier lookups succeed, id holds R.id.cv_ads,
    // and the message names callavan.com.callavan:id/cv_ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
