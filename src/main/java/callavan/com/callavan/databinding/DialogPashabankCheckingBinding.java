/*
 * Binds the dialog_pashabank_checking layout: a RelativeLayout root holding two buttons, a
 * BannerViewPager, two RecyclerViews, several LinearLayout containers, a NestedScrollView and
 * three text views. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * all fourteen children by ID in a fixed order and stops at the first one it cannot find. A
 * binding therefore exists only when every public field can be filled, and callers reach the views
 * through those fields and getRoot.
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

public final class DialogPashabankCheckingBinding implements ViewBinding {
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
  public final LinearLayout llytAmount;

  @NonNull
  public final LinearLayout llytFeaturedDeals;

  @NonNull
  public final LinearLayout llytFeaturedProducts;

  /**
   * Although it shares the llyt prefix with the LinearLayout fields, this field is a
   * NestedScrollView, so the view in the layout with this ID must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final NestedScrollView llytPaymentStatus;

  @NonNull
  public final LinearLayout llytPaymentStatusLoading;

  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final RecyclerView rcvFeaturedProducts;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontBoldTextView txtPaymentStatus;

  @NonNull
  public final FontTextView txtPaymentStatusMsg;

  /**
   * Several parameters share a type, such as the two RecyclerViews and the three LinearLayouts
   * after llytAds, so the compiler cannot check their order; bind must pass its lookups in exactly
   * this sequence.
   */
  private DialogPashabankCheckingBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnBack, @NonNull FontButton btnRetry,
      @NonNull BannerViewPager bvpAdvertisement, @NonNull LinearLayout llytAds,
      @NonNull LinearLayout llytAmount, @NonNull LinearLayout llytFeaturedDeals,
      @NonNull LinearLayout llytFeaturedProducts, @NonNull NestedScrollView llytPaymentStatus,
      @NonNull LinearLayout llytPaymentStatusLoading, @NonNull RecyclerView rcvFeaturedDeals,
      @NonNull RecyclerView rcvFeaturedProducts, @NonNull FontBoldTextView txtAmount,
      @NonNull FontBoldTextView txtPaymentStatus, @NonNull FontTextView txtPaymentStatusMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.bvpAdvertisement = bvpAdvertisement;
    this.llytAds = llytAds;
    this.llytAmount = llytAmount;
    this.llytFeaturedDeals = llytFeaturedDeals;
    this.llytFeaturedProducts = llytFeaturedProducts;
    this.llytPaymentStatus = llytPaymentStatus;
    this.llytPaymentStatusLoading = llytPaymentStatusLoading;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.rcvFeaturedProducts = rcvFeaturedProducts;
    this.txtAmount = txtAmount;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPaymentStatusMsg = txtPaymentStatusMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPashabankCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without XML layout parameters; use the
    // three-argument overload to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPashabankCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the layout's own root and
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_pashabank_checking, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Because bind comes after addView, a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPashabankCheckingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in this order and each failure breaks out at once; if btn_retry and txt_amount
    // were both absent, the message would name only btn_retry.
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

      // This ID is read from callavan.com.callavan.R, while the others come from R.
      // Each must equal the ID used in the inflated layout for the lookup to succeed.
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

      id = R.id.llyt_amount;
      LinearLayout llytAmount = ViewBindings.findChildViewById(rootView, id);
      if (llytAmount == null) {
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

      id = R.id.llyt_payment_status;
      // The generic lookup is cast to NestedScrollView on assignment, so a view with this ID of
      // another type throws ClassCastException here rather than reaching the missing-view message.
      NestedScrollView llytPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llytPaymentStatus == null) {
        break missingId;
      }

      id = R.id.llyt_payment_status_loading;
      LinearLayout llytPaymentStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (llytPaymentStatusLoading == null) {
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

      id = R.id.txt_amount;
      FontBoldTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DialogPashabankCheckingBinding((RelativeLayout) rootView, btnBack, btnRetry,
          bvpAdvertisement, llytAds, llytAmount, llytFeaturedDeals, llytFeaturedProducts,
          llytPaymentStatus, llytPaymentStatusLoading, rcvFeaturedDeals, rcvFeaturedProducts,
          txtAmount, txtPaymentStatus, txtPaymentStatusMsg);
    }
    // Uses the last ID assigned before the break; if only txt_payment_status_msg were absent,
    // every earlier lookup would succeed and its entry name would end up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
