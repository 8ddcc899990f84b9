/*
 * Binds the dialog_payment_checking layout, a RelativeLayout root with eighteen required children.
 * Alongside the buttons, banner, featured RecyclerViews and payment status views shared with
 * DialogPashabankCheckingBinding, this layout has order ID, transaction amount and transaction ID
 * rows in place of the amount row. Both inflate overloads funnel into bind, which looks up the
 * children in a fixed order and throws on the first one it cannot find. So a returned binding
 * always has every field set, and callers use those public final fields and getRoot.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class DialogPaymentCheckingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the RelativeLayout type that
   * bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldButton btnBack;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final BannerViewPager bvpAdvertisement;

  @NonNull
  public final LinearLayout llytAds;

  @NonNull
  public final LinearLayout llytFeaturedDeals;

  @NonNull
  public final LinearLayout llytFeaturedProducts;

  @NonNull
  public final LinearLayout llytOrderId;

  /**
   * Typed as NestedScrollView despite the llyt prefix, so the layout's view with this ID must be a
   * NestedScrollView for bind to succeed.
   */
  @NonNull
  public final NestedScrollView llytPaymentStatus;

  @NonNull
  public final LinearLayout llytPaymentStatusLoading;

  @NonNull
  public final LinearLayout llytTransactionAmount;

  @NonNull
  public final LinearLayout llytTransactionId;

  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final RecyclerView rcvFeaturedProducts;

  @NonNull
  public final FontBoldTextView txtOrderId;

  @NonNull
  public final FontBoldTextView txtPaymentStatus;

  @NonNull
  public final FontTextView txtPaymentStatusMsg;

  @NonNull
  public final FontBoldTextView txtTxnAmount;

  @NonNull
  public final FontBoldTextView txtTxnId;

  /**
   * Many parameters share a type: six LinearLayouts after llytAds, the two RecyclerViews, and four
   * FontBoldTextViews among the last five arguments. The compiler cannot catch a reordering of
   * these, so bind must pass them in exactly this order.
   */
  private DialogPaymentCheckingBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnBack, @NonNull FontButton btnRetry,
      @NonNull BannerViewPager bvpAdvertisement, @NonNull LinearLayout llytAds,
      @NonNull LinearLayout llytFeaturedDeals, @NonNull LinearLayout llytFeaturedProducts,
      @NonNull LinearLayout llytOrderId, @NonNull NestedScrollView llytPaymentStatus,
      @NonNull LinearLayout llytPaymentStatusLoading, @NonNull LinearLayout llytTransactionAmount,
      @NonNull LinearLayout llytTransactionId, @NonNull RecyclerView rcvFeaturedDeals,
      @NonNull RecyclerView rcvFeaturedProducts, @NonNull FontBoldTextView txtOrderId,
      @NonNull FontBoldTextView txtPaymentStatus, @NonNull FontTextView txtPaymentStatusMsg,
      @NonNull FontBoldTextView txtTxnAmount, @NonNull FontBoldTextView txtTxnId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.bvpAdvertisement = bvpAdvertisement;
    this.llytAds = llytAds;
    this.llytFeaturedDeals = llytFeaturedDeals;
    this.llytFeaturedProducts = llytFeaturedProducts;
    this.llytOrderId = llytOrderId;
    this.llytPaymentStatus = llytPaymentStatus;
    this.llytPaymentStatusLoading = llytPaymentStatusLoading;
    this.llytTransactionAmount = llytTransactionAmount;
    this.llytTransactionId = llytTransactionId;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.rcvFeaturedProducts = rcvFeaturedProducts;
    this.txtOrderId = txtOrderId;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPaymentStatusMsg = txtPaymentStatusMsg;
    this.txtTxnAmount = txtTxnAmount;
    this.txtTxnId = txtTxnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without XML layout parameters; use the
    // three-argument overload to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root, and parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_payment_checking, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // bind comes after addView, so if a child is missing, the exception is thrown while the root
    // remains attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCheckingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just searched; if
    // llyt_order_id and txt_txn_id were both absent, only llyt_order_id would be reported, because
    // it comes earlier.
    missingId: {
      id = R.id.btn_back;
      FontBoldButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // This ID is taken from callavan.com.callavan.R, unlike the rest, which use R.
      // It must match the ID in the inflated layout or the lookup breaks out.
      id = R.id.bvp_advertisement;
      BannerViewPager bvpAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (bvpAdvertisement == null) {
        break missingId;
      }

      id = R.id.llyt_ads;
      LinearLayout llytAds = ViewBindings.findChildViewById(rootView, id);
      if (llytAds == null) {
        break missingId;
      }

      id = R.id.llyt_featured_deals;
      LinearLayout llytFeaturedDeals = ViewBindings.findChildViewById(rootView, id);
      if (llytFeaturedDeals == null) {
        break missingId;
      }

      id = R.id.llyt_featured_products;
      LinearLayout llytFeaturedProducts = ViewBindings.findChildViewById(rootView, id);
      if (llytFeaturedProducts == null) {
        break missingId;
      }

      id = R.id.llyt_order_id;
      LinearLayout llytOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderId == null) {
        break missingId;
      }

      id = R.id.llyt_payment_status;
      // The generic lookup is cast to NestedScrollView at this assignment, so a view with this ID
      // of another type throws ClassCastException instead of the missing-view message.
      NestedScrollView llytPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llytPaymentStatus == null) {
        break missingId;
      }

      id = R.id.llyt_payment_status_loading;
      LinearLayout llytPaymentStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (llytPaymentStatusLoading == null) {
        break missingId;
      }

      id = R.id.llyt_transaction_amount;
      LinearLayout llytTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (llytTransactionAmount == null) {
        break missingId;
      }

      id = R.id.llyt_transaction_id;
      LinearLayout llytTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (llytTransactionId == null) {
        break missingId;
      }

      id = R.id.rcv_featured_deals;
      RecyclerView rcvFeaturedDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedDeals == null) {
        break missingId;
      }

      id = R.id.rcv_featured_products;
      RecyclerView rcvFeaturedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedProducts == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      FontBoldTextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_payment_status_msg;
      FontTextView txtPaymentStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatusMsg == null) {
        break missingId;
      }

      id = R.id.txt_txn_amount;
      FontBoldTextView txtTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnAmount == null) {
        break missingId;
      }

      id = R.id.txt_txn_id;
      FontBoldTextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new DialogPaymentCheckingBinding((RelativeLayout) rootView, btnBack, btnRetry,
          bvpAdvertisement, llytAds, llytFeaturedDeals, llytFeaturedProducts, llytOrderId,
          llytPaymentStatus, llytPaymentStatusLoading, llytTransactionAmount, llytTransactionId,
          rcvFeaturedDeals, rcvFeaturedProducts, txtOrderId, txtPaymentStatus, txtPaymentStatusMsg,
          txtTxnAmount, txtTxnId);
    }
    // Names the missing view by its resource name; if only txt_txn_id were absent, all seventeen
    // earlier lookups would pass and its entry name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
