/*
 * Binds the views of the activity_service_booking_overview layout to typed final fields, so
 * callers can reach each one without doing their own lookups. A caller either uses an inflate
 * method, which inflates the layout and hands its root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up every required id under that root in a fixed order. It
 * stops at the first id that yields no view and throws a NullPointerException naming it; otherwise
 * it passes all found views to the private constructor. A built instance holds only these
 * references and does no further lookups.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldCheckboxText;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontRadioButton;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found in the same inflated tree. getRoot is the one method ViewBinding itself requires; the
 * public fields are extra typed handles.
 */
public final class ActivityServiceBookingOverviewBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not looked up by id. It is the very view passed to bind,
   * narrowed to RelativeLayout, and it is reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * findChildViewById is generic and takes its type from the assignment in bind. If the view under
   * btn_continue_booking is not a FontBoldButton, bind fails with a ClassCastException rather than
   * a null.
   */
  @NonNull
  public final FontBoldButton btnContinueBooking;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontBoldCheckboxText chbxRedeem;

  @NonNull
  public final CardView cvDeliveryAddress;

  @NonNull
  public final CardView cvPickupAddress;

  @NonNull
  public final FrameLayout flytAction;

  @NonNull
  public final ImageView imgArwCash;

  @NonNull
  public final ImageView imgArwPay;

  @NonNull
  public final ImageView imgArwPaymentmode;

  @NonNull
  public final ImageView imgArwPromocode;

  @NonNull
  public final LinearLayout llytAddress;

  @NonNull
  public final LinearLayout llytCashOnDelivery;

  @NonNull
  public final LinearLayout llytEstimate;

  @NonNull
  public final LinearLayout llytOnlinePayment;

  @NonNull
  public final LinearLayout llytOr;

  @NonNull
  public final LinearLayout llytPayment;

  @NonNull
  public final LinearLayout llytPromoCode;

  @NonNull
  public final LinearLayout llytRedeem;

  @NonNull
  public final LinearLayout llytRedeemBackground;

  @NonNull
  public final LinearLayout llytRedeemPoint;

  @NonNull
  public final LinearLayout llytScheduledDate;

  @NonNull
  public final LinearLayout llytScheduledTime;

  @NonNull
  public final LinearLayout llytScheduledTimeSeperation;

  @NonNull
  public final LinearLayout llytServiceBookingProgress;

  @NonNull
  public final LinearLayout llytServiceName;

  @NonNull
  public final LinearLayout llytServieInformation;

  @NonNull
  public final LinearLayout llytServieInformationSeperation;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final FontRadioButton rbCashOnDelivery;

  @NonNull
  public final FontRadioButton rbOnlinePayment;

  @NonNull
  public final RadioGroup rbgPayment;

  @NonNull
  public final ScrollView svMain;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view in
   * the layout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtAddress;

  @NonNull
  public final FontBoldTextView txtAddressFavName;

  @NonNull
  public final FontBoldTextView txtAddressPhone;

  /**
   * Shares its class with txtApplyPromoCode2, though the two are distinct views under
   * txt_apply_promo_code_1 and txt_apply_promo_code_2. Because their types match, swapping them in
   * an argument list would still compile.
   */
  @NonNull
  public final FontBoldTextView txtApplyPromoCode1;

  @NonNull
  public final FontBoldTextView txtApplyPromoCode2;

  @NonNull
  public final FontTextView txtCoinString;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtGoogleAddress;

  @NonNull
  public final FontTextView txtPickUpAddress;

  @NonNull
  public final FontBoldTextView txtPickUpAddressFavName;

  @NonNull
  public final FontBoldTextView txtPickUpAddressPhone;

  @NonNull
  public final FontTextView txtPickUpGoogleAddress;

  @NonNull
  public final FontBoldTextView txtRedeemCoin;

  @NonNull
  public final FontTextView txtRedeemDiscount;

  @NonNull
  public final FontBoldTextView txtScheduledDate;

  @NonNull
  public final FontBoldTextView txtScheduledTime;

  @NonNull
  public final FontBoldTextView txtServiceInformation;

  @NonNull
  public final FontBoldTextView txtServiceName;

  @NonNull
  public final FontTextView txtServiceTermsAndConditions;

  /**
   * This is the last field in declaration order and also the last id bind checks. Fields,
   * constructor parameters, assignments and lookups all follow one shared order.
   */
  @NonNull
  public final FontTextView txtTotalPoint;

  /**
   * Copies each reference into its field without testing for null, relying on bind having verified
   * every view first. To add a view, add it at the matching position in four places: the fields,
   * these parameters, the assignments, and both bind's lookups and its final constructor call.
   */
  private ActivityServiceBookingOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinueBooking,
      @NonNull FontButton btnRetry, @NonNull FontBoldCheckboxText chbxRedeem,
      @NonNull CardView cvDeliveryAddress, @NonNull CardView cvPickupAddress,
      @NonNull FrameLayout flytAction, @NonNull ImageView imgArwCash, @NonNull ImageView imgArwPay,
      @NonNull ImageView imgArwPaymentmode, @NonNull ImageView imgArwPromocode,
      @NonNull LinearLayout llytAddress, @NonNull LinearLayout llytCashOnDelivery,
      @NonNull LinearLayout llytEstimate, @NonNull LinearLayout llytOnlinePayment,
      @NonNull LinearLayout llytOr, @NonNull LinearLayout llytPayment,
      @NonNull LinearLayout llytPromoCode, @NonNull LinearLayout llytRedeem,
      @NonNull LinearLayout llytRedeemBackground, @NonNull LinearLayout llytRedeemPoint,
      @NonNull LinearLayout llytScheduledDate, @NonNull LinearLayout llytScheduledTime,
      @NonNull LinearLayout llytScheduledTimeSeperation,
      @NonNull LinearLayout llytServiceBookingProgress, @NonNull LinearLayout llytServiceName,
      @NonNull LinearLayout llytServieInformation,
      @NonNull LinearLayout llytServieInformationSeperation, @NonNull ProgressBar pbMain,
      @NonNull FontRadioButton rbCashOnDelivery, @NonNull FontRadioButton rbOnlinePayment,
      @NonNull RadioGroup rbgPayment, @NonNull ScrollView svMain, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtAddress, @NonNull FontBoldTextView txtAddressFavName,
      @NonNull FontBoldTextView txtAddressPhone, @NonNull FontBoldTextView txtApplyPromoCode1,
      @NonNull FontBoldTextView txtApplyPromoCode2, @NonNull FontTextView txtCoinString,
      @NonNull FontTextView txtEmpty, @NonNull FontTextView txtGoogleAddress,
      @NonNull FontTextView txtPickUpAddress, @NonNull FontBoldTextView txtPickUpAddressFavName,
      @NonNull FontBoldTextView txtPickUpAddressPhone,
      @NonNull FontTextView txtPickUpGoogleAddress, @NonNull FontBoldTextView txtRedeemCoin,
      @NonNull FontTextView txtRedeemDiscount, @NonNull FontBoldTextView txtScheduledDate,
      @NonNull FontBoldTextView txtScheduledTime, @NonNull FontBoldTextView txtServiceInformation,
      @NonNull FontBoldTextView txtServiceName,
      @NonNull FontTextView txtServiceTermsAndConditions, @NonNull FontTextView txtTotalPoint) {
    // rootView is stored as received; it is the object given to bind, already cast to
    // RelativeLayout there.
    this.rootView = rootView;
    // Each assignment copies a reference only, so the binding and the view tree share the same
    // view objects. A change made through a field shows in the displayed layout.
    this.appbar = appbar;
    this.btnContinueBooking = btnContinueBooking;
    this.btnRetry = btnRetry;
    this.chbxRedeem = chbxRedeem;
    this.cvDeliveryAddress = cvDeliveryAddress;
    this.cvPickupAddress = cvPickupAddress;
    this.flytAction = flytAction;
    this.imgArwCash = imgArwCash;
    this.imgArwPay = imgArwPay;
    this.imgArwPaymentmode = imgArwPaymentmode;
    this.imgArwPromocode = imgArwPromocode;
    this.llytAddress = llytAddress;
    this.llytCashOnDelivery = llytCashOnDelivery;
    this.llytEstimate = llytEstimate;
    this.llytOnlinePayment = llytOnlinePayment;
    this.llytOr = llytOr;
    this.llytPayment = llytPayment;
    this.llytPromoCode = llytPromoCode;
    this.llytRedeem = llytRedeem;
    this.llytRedeemBackground = llytRedeemBackground;
    this.llytRedeemPoint = llytRedeemPoint;
    this.llytScheduledDate = llytScheduledDate;
    this.llytScheduledTime = llytScheduledTime;
    this.llytScheduledTimeSeperation = llytScheduledTimeSeperation;
    this.llytServiceBookingProgress = llytServiceBookingProgress;
    this.llytServiceName = llytServiceName;
    this.llytServieInformation = llytServieInformation;
    this.llytServieInformationSeperation = llytServieInformationSeperation;
    this.pbMain = pbMain;
    this.rbCashOnDelivery = rbCashOnDelivery;
    this.rbOnlinePayment = rbOnlinePayment;
    this.rbgPayment = rbgPayment;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAddress = txtAddress;
    this.txtAddressFavName = txtAddressFavName;
    this.txtAddressPhone = txtAddressPhone;
    this.txtApplyPromoCode1 = txtApplyPromoCode1;
    this.txtApplyPromoCode2 = txtApplyPromoCode2;
    this.txtCoinString = txtCoinString;
    this.txtEmpty = txtEmpty;
    this.txtGoogleAddress = txtGoogleAddress;
    this.txtPickUpAddress = txtPickUpAddress;
    this.txtPickUpAddressFavName = txtPickUpAddressFavName;
    this.txtPickUpAddressPhone = txtPickUpAddressPhone;
    this.txtPickUpGoogleAddress = txtPickUpGoogleAddress;
    this.txtRedeemCoin = txtRedeemCoin;
    this.txtRedeemDiscount = txtRedeemDiscount;
    this.txtScheduledDate = txtScheduledDate;
    this.txtScheduledTime = txtScheduledTime;
    this.txtServiceInformation = txtServiceInformation;
    this.txtServiceName = txtServiceName;
    this.txtServiceTermsAndConditions = txtServiceTermsAndConditions;
    this.txtTotalPoint = txtTotalPoint;
  }

  /**
   * This is a covariant override: ViewBinding declares View, but this returns RelativeLayout, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root each time rather than searching again.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater has nothing to
   * build layout params from for the layout's root, and the caller must place getRoot() somewhere
   * itself.
   */
  @NonNull
  public static ActivityServiceBookingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityServiceBookingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When LayoutInflater.inflate is told to attach, it
    // returns the parent instead of the layout's own root, and bind would then search from the
    // wrong view. Passing parent still lets the inflater build layout params for the root from the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_service_booking_overview, parent, false);
    // The root is attached only on request. When attachToParent is false, adding getRoot() to a
    // container is left to the caller.
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child, keeping the layout
      // params set during inflation.
      parent.addView(root);
    }
    // bind always receives the layout's own root, attached or not, so the binding's getRoot is
    // that root and never parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout, or one with the same ids and view classes. It throws
   * NullPointerException if any listed id is absent, and ClassCastException if a found view or
   * rootView has an unexpected class.
   */
  @NonNull
  public static ActivityServiceBookingOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the only failure route. Each null check breaks out of it, skipping the
    // constructor call, and control falls through to the error code below with id still holding
    // the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView and does not match rootView itself, so
      // an id carried only by the root counts as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        // Breaking here leaves id set to R.id.appbar, which the error message then reports.
        break missingId;
      }

      // Lookups mix ids from callavan.com.callavan.R and R. Whichever class is named,
      // the id value must equal the one the view carries in the inflated layout. Otherwise the
      // lookup returns null and bind throws.
      id = R.id.btn_continue_booking;
      FontBoldButton btnContinueBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBooking == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Order matters for reporting. If chbx_redeem and txt_empty are both absent, this check
      // fails first and the message names chbx_redeem; txt_empty is never looked up.
      id = R.id.chbx_redeem;
      FontBoldCheckboxText chbxRedeem = ViewBindings.findChildViewById(rootView, id);
      if (chbxRedeem == null) {
        break missingId;
      }

      id = R.id.cv_delivery_address;
      CardView cvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.cv_pickup_address;
      CardView cvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvPickupAddress == null) {
        break missingId;
      }

      id = R.id.flyt_action;
      FrameLayout flytAction = ViewBindings.findChildViewById(rootView, id);
      if (flytAction == null) {
        break missingId;
      }

      id = R.id.img_arw_cash;
      ImageView imgArwCash = ViewBindings.findChildViewById(rootView, id);
      if (imgArwCash == null) {
        break missingId;
      }

      id = R.id.img_arw_pay;
      ImageView imgArwPay = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPay == null) {
        break missingId;
      }

      id = R.id.img_arw_paymentmode;
      ImageView imgArwPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPaymentmode == null) {
        break missingId;
      }

      id = R.id.img_arw_promocode;
      ImageView imgArwPromocode = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPromocode == null) {
        break missingId;
      }

      id = R.id.llyt_address;
      LinearLayout llytAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytAddress == null) {
        break missingId;
      }

      id = R.id.llyt_cash_on_delivery;
      LinearLayout llytCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llytCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.llyt_estimate;
      LinearLayout llytEstimate = ViewBindings.findChildViewById(rootView, id);
      if (llytEstimate == null) {
        break missingId;
      }

      id = R.id.llyt_online_payment;
      LinearLayout llytOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (llytOnlinePayment == null) {
        break missingId;
      }

      id = R.id.llyt_or;
      LinearLayout llytOr = ViewBindings.findChildViewById(rootView, id);
      if (llytOr == null) {
        break missingId;
      }

      id = R.id.llyt_payment;
      LinearLayout llytPayment = ViewBindings.findChildViewById(rootView, id);
      if (llytPayment == null) {
        break missingId;
      }

      id = R.id.llyt_promo_code;
      LinearLayout llytPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (llytPromoCode == null) {
        break missingId;
      }

      id = R.id.llyt_redeem;
      LinearLayout llytRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llytRedeem == null) {
        break missingId;
      }

      id = R.id.llyt_redeem_background;
      LinearLayout llytRedeemBackground = ViewBindings.findChildViewById(rootView, id);
      if (llytRedeemBackground == null) {
        break missingId;
      }

      id = R.id.llyt_redeem_point;
      LinearLayout llytRedeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (llytRedeemPoint == null) {
        break missingId;
      }

      id = R.id.llyt_scheduled_date;
      LinearLayout llytScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (llytScheduledDate == null) {
        break missingId;
      }

      id = R.id.llyt_scheduled_time;
      LinearLayout llytScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (llytScheduledTime == null) {
        break missingId;
      }

      id = R.id.llyt_scheduled_time_seperation;
      LinearLayout llytScheduledTimeSeperation = ViewBindings.findChildViewById(rootView, id);
      if (llytScheduledTimeSeperation == null) {
        break missingId;
      }

      id = R.id.llyt_service_booking_progress;
      LinearLayout llytServiceBookingProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceBookingProgress == null) {
        break missingId;
      }

      id = R.id.llyt_service_name;
      LinearLayout llytServiceName = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceName == null) {
        break missingId;
      }

      id = R.id.llyt_servie_information;
      LinearLayout llytServieInformation = ViewBindings.findChildViewById(rootView, id);
      if (llytServieInformation == null) {
        break missingId;
      }

      id = R.id.llyt_servie_information_seperation;
      LinearLayout llytServieInformationSeperation = ViewBindings.findChildViewById(rootView, id);
      if (llytServieInformationSeperation == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rb_cash_on_delivery;
      FontRadioButton rbCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.rb_online_payment;
      FontRadioButton rbOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlinePayment == null) {
        break missingId;
      }

      // The RadioGroup and the two FontRadioButtons are looked up independently. bind checks only
      // that each id exists under the root, not that the buttons sit inside rbg_payment.
      id = R.id.rbg_payment;
      RadioGroup rbgPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbgPayment == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address;
      FontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_fav_name;
      FontBoldTextView txtAddressFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressFavName == null) {
        break missingId;
      }

      id = R.id.txt_address_phone;
      FontBoldTextView txtAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPhone == null) {
        break missingId;
      }

      id = R.id.txt_apply_promo_code_1;
      FontBoldTextView txtApplyPromoCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPromoCode1 == null) {
        break missingId;
      }

      id = R.id.txt_apply_promo_code_2;
      FontBoldTextView txtApplyPromoCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPromoCode2 == null) {
        break missingId;
      }

      id = R.id.txt_coin_string;
      FontTextView txtCoinString = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinString == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_google_address;
      FontTextView txtGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_pick_up_address;
      FontTextView txtPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpAddress == null) {
        break missingId;
      }

      id = R.id.txt_pick_up_address_fav_name;
      FontBoldTextView txtPickUpAddressFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpAddressFavName == null) {
        break missingId;
      }

      id = R.id.txt_pick_up_address_phone;
      FontBoldTextView txtPickUpAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpAddressPhone == null) {
        break missingId;
      }

      id = R.id.txt_pick_up_google_address;
      FontTextView txtPickUpGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_redeem_coin;
      FontBoldTextView txtRedeemCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemCoin == null) {
        break missingId;
      }

      id = R.id.txt_redeem_discount;
      FontTextView txtRedeemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemDiscount == null) {
        break missingId;
      }

      id = R.id.txt_scheduled_date;
      FontBoldTextView txtScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledDate == null) {
        break missingId;
      }

      id = R.id.txt_scheduled_time;
      FontBoldTextView txtScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledTime == null) {
        break missingId;
      }

      id = R.id.txt_service_information;
      FontBoldTextView txtServiceInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceInformation == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontBoldTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      // A missing view here surfaces only after every earlier lookup succeeded; the work done by
      // those lookups is discarded when the exception is thrown.
      id = R.id.txt_service_terms_and_conditions;
      FontTextView txtServiceTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTermsAndConditions == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every required id was found, so the constructor
      // call below runs.
      id = R.id.txt_total_point;
      FontTextView txtTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPoint == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than earlier. Arguments must keep the
      // constructor's parameter order: many share a type, for example txtScheduledDate and
      // txtScheduledTime, so a swap would compile and silently bind the wrong view.
      return new ActivityServiceBookingOverviewBinding((RelativeLayout) rootView, appbar,
          btnContinueBooking, btnRetry, chbxRedeem, cvDeliveryAddress, cvPickupAddress, flytAction,
          imgArwCash, imgArwPay, imgArwPaymentmode, imgArwPromocode, llytAddress,
          llytCashOnDelivery, llytEstimate, llytOnlinePayment, llytOr, llytPayment, llytPromoCode,
          llytRedeem, llytRedeemBackground, llytRedeemPoint, llytScheduledDate, llytScheduledTime,
          llytScheduledTimeSeperation, llytServiceBookingProgress, llytServiceName,
          llytServieInformation, llytServieInformationSeperation, pbMain, rbCashOnDelivery,
          rbOnlinePayment, rbgPayment, svMain, tbMain, txtAddress, txtAddressFavName,
          txtAddressPhone, txtApplyPromoCode1, txtApplyPromoCode2, txtCoinString, txtEmpty,
          txtGoogleAddress, txtPickUpAddress, txtPickUpAddressFavName, txtPickUpAddressPhone,
          txtPickUpGoogleAddress, txtRedeemCoin, txtRedeemDiscount, txtScheduledDate,
          txtScheduledTime, txtServiceInformation, txtServiceName, txtServiceTermsAndConditions,
          txtTotalPoint);
    }
    // Converts the failing numeric id back into its full resource name, of the form
    // package:id/entry. For example, a missing retry button yields a name ending in id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception. With btn_retry absent, the message reads Missing required view with ID: followed
    // by the name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
