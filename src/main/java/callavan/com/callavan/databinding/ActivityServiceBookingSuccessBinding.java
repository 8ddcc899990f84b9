/*
 * Binds the views of the activity_service_booking_success layout to typed fields, using the same
 * steps as the other bindings. Both inflate overloads end in bind, which looks up eighteen child
 * views one after another and builds the object only when all are present. The object only holds
 * references and changes none of the views, so text, click handling and list content are set by
 * whoever uses it. A missing view or a root that is not a RelativeLayout ends binding with an
 * exception instead of a partly filled object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityServiceBookingSuccessBinding implements ViewBinding {
  /**
   * Private root view, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, appbar is assigned once by the private constructor and is
   * non-null because bind checked it first.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnExploreCallavan;

  @NonNull
  public final FontBoldButton btnSeeOrderStatus;

  @NonNull
  public final ImageView imgArwRefer;

  @NonNull
  public final LinearLayout llytBookingMsgArabic;

  @NonNull
  public final LinearLayout llytFeaturedDeals;

  @NonNull
  public final LinearLayout llytFeaturedProducts;

  /**
   * The two RecyclerViews are only referenced here; no adapter or layout manager is set by this
   * class, so the caller must attach both before any items can show.
   */
  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final RecyclerView rcvFeaturedProducts;

  @NonNull
  public final RelativeLayout rlytRefer;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtMsg1;

  @NonNull
  public final FontTextView txtMsg2;

  @NonNull
  public final FontTextView txtMsg3;

  @NonNull
  public final FontTextView txtMsg4;

  @NonNull
  public final FontTextView txtMsg5;

  @NonNull
  public final FontTextView txtMsg6;

  @NonNull
  public final FontTextView txtServiceBookingSuccessMsg;

  /**
   * Only bind reaches this private constructor, and only after each of the eighteen views has been
   * found, so the arguments line up one-to-one with the fields in the order shown.
   */
  private ActivityServiceBookingSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnExploreCallavan,
      @NonNull FontBoldButton btnSeeOrderStatus, @NonNull ImageView imgArwRefer,
      @NonNull LinearLayout llytBookingMsgArabic, @NonNull LinearLayout llytFeaturedDeals,
      @NonNull LinearLayout llytFeaturedProducts, @NonNull RecyclerView rcvFeaturedDeals,
      @NonNull RecyclerView rcvFeaturedProducts, @NonNull RelativeLayout rlytRefer,
      @NonNull Toolbar tbMain, @NonNull FontTextView txtMsg1, @NonNull FontTextView txtMsg2,
      @NonNull FontTextView txtMsg3, @NonNull FontTextView txtMsg4, @NonNull FontTextView txtMsg5,
      @NonNull FontTextView txtMsg6, @NonNull FontTextView txtServiceBookingSuccessMsg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnExploreCallavan = btnExploreCallavan;
    this.btnSeeOrderStatus = btnSeeOrderStatus;
    this.imgArwRefer = imgArwRefer;
    this.llytBookingMsgArabic = llytBookingMsgArabic;
    this.llytFeaturedDeals = llytFeaturedDeals;
    this.llytFeaturedProducts = llytFeaturedProducts;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.rcvFeaturedProducts = rcvFeaturedProducts;
    this.rlytRefer = rlytRefer;
    this.tbMain = tbMain;
    this.txtMsg1 = txtMsg1;
    this.txtMsg2 = txtMsg2;
    this.txtMsg3 = txtMsg3;
    this.txtMsg4 = txtMsg4;
    this.txtMsg5 = txtMsg5;
    this.txtMsg6 = txtMsg6;
    this.txtServiceBookingSuccessMsg = txtServiceBookingSuccessMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityServiceBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the layout root and not the
    // parent; passing parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.activity_service_booking_success, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true fails in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBookingSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // A null result means no view under rootView carries the id; the break skips every later
      // lookup and the constructor call.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_explore_callavan;
      FontBoldButton btnExploreCallavan = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreCallavan == null) {
        break missingId;
      }

      id = R.id.btn_see_order_status;
      FontBoldButton btnSeeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeOrderStatus == null) {
        break missingId;
      }

      id = R.id.img_arw_refer;
      ImageView imgArwRefer = ViewBindings.findChildViewById(rootView, id);
      if (imgArwRefer == null) {
        break missingId;
      }

      id = R.id.llyt_booking_msg_arabic;
      LinearLayout llytBookingMsgArabic = ViewBindings.findChildViewById(rootView, id);
      if (llytBookingMsgArabic == null) {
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

      id = R.id.rlyt_refer;
      RelativeLayout rlytRefer = ViewBindings.findChildViewById(rootView, id);
      if (rlytRefer == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // The six txt_msg views are checked in number order, so a layout lacking both txt_msg3 and
      // txt_msg5 is reported as missing txt_msg3.
      id = R.id.txt_msg1;
      FontTextView txtMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg1 == null) {
        break missingId;
      }

      id = R.id.txt_msg2;
      FontTextView txtMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg2 == null) {
        break missingId;
      }

      id = R.id.txt_msg3;
      FontTextView txtMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg3 == null) {
        break missingId;
      }

      id = R.id.txt_msg4;
      FontTextView txtMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg4 == null) {
        break missingId;
      }

      id = R.id.txt_msg5;
      FontTextView txtMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg5 == null) {
        break missingId;
      }

      id = R.id.txt_msg6;
      FontTextView txtMsg6 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg6 == null) {
        break missingId;
      }

      id = R.id.txt_service_booking_success_msg;
      FontTextView txtServiceBookingSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceBookingSuccessMsg == null) {
        break missingId;
      }

      // This line is reached only when all eighteen views are present; a root that is not a
      // RelativeLayout still fails here with ClassCastException.
      return new ActivityServiceBookingSuccessBinding((RelativeLayout) rootView, appbar,
          btnExploreCallavan, btnSeeOrderStatus, imgArwRefer, llytBookingMsgArabic, llytFeaturedDeals,
          llytFeaturedProducts, rcvFeaturedDeals, rcvFeaturedProducts, rlytRefer, tbMain, txtMsg1,
          txtMsg2, txtMsg3, txtMsg4, txtMsg5, txtMsg6, txtServiceBookingSuccessMsg);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a name such as "<package>:id/rcv_featured_deals" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
