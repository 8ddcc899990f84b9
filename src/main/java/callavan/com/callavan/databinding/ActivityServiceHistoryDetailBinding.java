/*
 * Inflates or wraps the activity_service_history_detail layout and exposes its views as typed
 * final fields, so callers reach each view without repeated id lookups. A caller starts from one
 * of the two inflate methods, which inflate the layout and pass the resulting tree to bind, or
 * calls bind directly on a tree that is already inflated. bind looks up 60 child ids in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. Only when every lookup succeeds does it call the private constructor, which stores each view
 * in its field. The root must be a RelativeLayout, and getRoot returns it.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Instances come only from bind, because the constructor is private. Each public field therefore
 * holds a view that was actually found in the tree, and no field is reassigned after construction.
 */
public final class ActivityServiceHistoryDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same View that was passed to bind, cast to
   * RelativeLayout, so every other field refers to a view somewhere below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the first id that bind checks. If appbar is absent, bind fails before any other view is
   * looked up, and the error names appbar even when other ids are missing too.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the project's FontBoldButton. The layout must declare btn_pay with that class or a
   * subclass of it; otherwise bind fails with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final FontBoldButton btnPay;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FrameLayout flytPay;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCancelService;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final ImageView imgReschedule;

  @NonNull
  public final LinearLayout llytAmountPayable;

  @NonNull
  public final LinearLayout llytCall;

  @NonNull
  public final LinearLayout llytCancelService;

  @NonNull
  public final LinearLayout llytChat;

  @NonNull
  public final LinearLayout llytDiscount;

  @NonNull
  public final LinearLayout llytInvoiceActions;

  @NonNull
  public final LinearLayout llytInvoiceReceipt;

  @NonNull
  public final LinearLayout llytMaterialCharge;

  @NonNull
  public final LinearLayout llytOrderAddress;

  @NonNull
  public final LinearLayout llytOrderDetails;

  @NonNull
  public final LinearLayout llytOrderEstimate;

  @NonNull
  public final LinearLayout llytOrderId;

  @NonNull
  public final LinearLayout llytOrderInfo;

  @NonNull
  public final LinearLayout llytOrderRequirements;

  @NonNull
  public final LinearLayout llytOrderScheduledDate;

  @NonNull
  public final LinearLayout llytPaytmProcessing;

  @NonNull
  public final LinearLayout llytQuotationProviderlist;

  @NonNull
  public final LinearLayout llytRedeemPoint;

  @NonNull
  public final LinearLayout llytReschedule;

  @NonNull
  public final LinearLayout llytScheduledTime;

  @NonNull
  public final LinearLayout llytServiceActions;

  @NonNull
  public final LinearLayout llytServiceCharge;

  @NonNull
  public final LinearLayout llytServiceName;

  @NonNull
  public final LinearLayout llytServiceProvider;

  @NonNull
  public final LinearLayout llytServiceStatus;

  @NonNull
  public final LinearLayout llytTax;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RatingBar rbRating;

  /**
   * Only the RecyclerView itself is bound here. This class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rcvQuotationProviderlist;

  @NonNull
  public final NestedScrollView svMain;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar. The
   * layout must use the AppCompat class, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtAmountPayable;

  @NonNull
  public final FontTextView txtCoinsRedeemed;

  @NonNull
  public final FontTextView txtDiscount;

  @NonNull
  public final FontTextView txtMaterialCharge;

  @NonNull
  public final FontTextView txtNoDetailsFound;

  @NonNull
  public final FontTextView txtOrderAddress;

  @NonNull
  public final FontTextView txtOrderComment;

  @NonNull
  public final FontBoldTextView txtOrderEstimate;

  @NonNull
  public final FontBoldTextView txtOrderId;

  @NonNull
  public final FontTextView txtOrderScheduleDate;

  @NonNull
  public final FontBoldTextView txtOrderStatus;

  @NonNull
  public final FontTextView txtOrdersCompleted;

  @NonNull
  public final FontTextView txtOrdersCompletedMsg;

  @NonNull
  public final FontBoldTextView txtPaymentStatus;

  @NonNull
  public final FontTextView txtRedeemAmount;

  @NonNull
  public final FontTextView txtScheduledTime;

  @NonNull
  public final FontTextView txtServiceCharge;

  @NonNull
  public final FontBoldTextView txtServiceName;

  @NonNull
  public final FontBoldTextView txtServiceProvider;

  @NonNull
  public final FontTextView txtTax;

  /**
   * Assigns each argument to the field of the same name and checks nothing, relying on bind to
   * pass only non-null views. bind supplies the arguments by position, in the same alphabetical
   * order as the fields. Many parameters share a type: 26 are LinearLayout, 20 are font text views
   * and 5 are ImageView. Swapping two neighbours of the same type still compiles and silently
   * binds the wrong view to a field.
   */
  private ActivityServiceHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnPay, @NonNull FontButton btnRetry,
      @NonNull FrameLayout flytPay, @NonNull ImageView imgCall, @NonNull ImageView imgCancelService,
      @NonNull ImageView imgChat, @NonNull ImageView imgProvider, @NonNull ImageView imgReschedule,
      @NonNull LinearLayout llytAmountPayable, @NonNull LinearLayout llytCall,
      @NonNull LinearLayout llytCancelService, @NonNull LinearLayout llytChat,
      @NonNull LinearLayout llytDiscount, @NonNull LinearLayout llytInvoiceActions,
      @NonNull LinearLayout llytInvoiceReceipt, @NonNull LinearLayout llytMaterialCharge,
      @NonNull LinearLayout llytOrderAddress, @NonNull LinearLayout llytOrderDetails,
      @NonNull LinearLayout llytOrderEstimate, @NonNull LinearLayout llytOrderId,
      @NonNull LinearLayout llytOrderInfo, @NonNull LinearLayout llytOrderRequirements,
      @NonNull LinearLayout llytOrderScheduledDate, @NonNull LinearLayout llytPaytmProcessing,
      @NonNull LinearLayout llytQuotationProviderlist, @NonNull LinearLayout llytRedeemPoint,
      @NonNull LinearLayout llytReschedule, @NonNull LinearLayout llytScheduledTime,
      @NonNull LinearLayout llytServiceActions, @NonNull LinearLayout llytServiceCharge,
      @NonNull LinearLayout llytServiceName, @NonNull LinearLayout llytServiceProvider,
      @NonNull LinearLayout llytServiceStatus, @NonNull LinearLayout llytTax,
      @NonNull ProgressBar pbMain, @NonNull RatingBar rbRating,
      @NonNull RecyclerView rcvQuotationProviderlist, @NonNull NestedScrollView svMain,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtAmountPayable,
      @NonNull FontTextView txtCoinsRedeemed, @NonNull FontTextView txtDiscount,
      @NonNull FontTextView txtMaterialCharge, @NonNull FontTextView txtNoDetailsFound,
      @NonNull FontTextView txtOrderAddress, @NonNull FontTextView txtOrderComment,
      @NonNull FontBoldTextView txtOrderEstimate, @NonNull FontBoldTextView txtOrderId,
      @NonNull FontTextView txtOrderScheduleDate, @NonNull FontBoldTextView txtOrderStatus,
      @NonNull FontTextView txtOrdersCompleted, @NonNull FontTextView txtOrdersCompletedMsg,
      @NonNull FontBoldTextView txtPaymentStatus, @NonNull FontTextView txtRedeemAmount,
      @NonNull FontTextView txtScheduledTime, @NonNull FontTextView txtServiceCharge,
      @NonNull FontBoldTextView txtServiceName, @NonNull FontBoldTextView txtServiceProvider,
      @NonNull FontTextView txtTax) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.flytPay = flytPay;
    this.imgCall = imgCall;
    this.imgCancelService = imgCancelService;
    this.imgChat = imgChat;
    this.imgProvider = imgProvider;
    this.imgReschedule = imgReschedule;
    this.llytAmountPayable = llytAmountPayable;
    this.llytCall = llytCall;
    this.llytCancelService = llytCancelService;
    this.llytChat = llytChat;
    this.llytDiscount = llytDiscount;
    this.llytInvoiceActions = llytInvoiceActions;
    this.llytInvoiceReceipt = llytInvoiceReceipt;
    this.llytMaterialCharge = llytMaterialCharge;
    this.llytOrderAddress = llytOrderAddress;
    this.llytOrderDetails = llytOrderDetails;
    this.llytOrderEstimate = llytOrderEstimate;
    this.llytOrderId = llytOrderId;
    this.llytOrderInfo = llytOrderInfo;
    this.llytOrderRequirements = llytOrderRequirements;
    this.llytOrderScheduledDate = llytOrderScheduledDate;
    this.llytPaytmProcessing = llytPaytmProcessing;
    this.llytQuotationProviderlist = llytQuotationProviderlist;
    this.llytRedeemPoint = llytRedeemPoint;
    this.llytReschedule = llytReschedule;
    this.llytScheduledTime = llytScheduledTime;
    this.llytServiceActions = llytServiceActions;
    this.llytServiceCharge = llytServiceCharge;
    this.llytServiceName = llytServiceName;
    this.llytServiceProvider = llytServiceProvider;
    this.llytServiceStatus = llytServiceStatus;
    this.llytTax = llytTax;
    this.pbMain = pbMain;
    this.rbRating = rbRating;
    this.rcvQuotationProviderlist = rcvQuotationProviderlist;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAmountPayable = txtAmountPayable;
    this.txtCoinsRedeemed = txtCoinsRedeemed;
    this.txtDiscount = txtDiscount;
    this.txtMaterialCharge = txtMaterialCharge;
    this.txtNoDetailsFound = txtNoDetailsFound;
    this.txtOrderAddress = txtOrderAddress;
    this.txtOrderComment = txtOrderComment;
    this.txtOrderEstimate = txtOrderEstimate;
    this.txtOrderId = txtOrderId;
    this.txtOrderScheduleDate = txtOrderScheduleDate;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrdersCompleted = txtOrdersCompleted;
    this.txtOrdersCompletedMsg = txtOrdersCompletedMsg;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtRedeemAmount = txtRedeemAmount;
    this.txtScheduledTime = txtScheduledTime;
    this.txtServiceCharge = txtServiceCharge;
    this.txtServiceName = txtServiceName;
    this.txtServiceProvider = txtServiceProvider;
    this.txtTax = txtTax;
  }

  /**
   * Returns the RelativeLayout that was given to bind. The return type narrows ViewBinding's View,
   * so callers that need the RelativeLayout need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root therefore gets no layout params
   * derived from a parent and sits in no hierarchy until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityServiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params for the root, even though
   * the attach flag passed to it is false. Attaching happens afterwards through addView, and only
   * if attachToParent is true. With attachToParent true the parent must be non-null, because a
   * null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityServiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself. With true, LayoutInflater
    // returns parent instead, and bind would then search the parent's tree and cast the parent to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_service_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the root is therefore already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, provided its root is a RelativeLayout containing
   * all 60 ids. The lookups run one id at a time, and the first null breaks out to the throw
   * below. Later ids are not checked, so the message names only the first missing view. A root of
   * another type passes every lookup and then fails with ClassCastException at the cast in the
   * final return.
   */
  @NonNull
  public static ActivityServiceHistoryDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read it,
    // since the found views are local to the block. id is set before each lookup, so after a break
    // it names exactly the view that was not found.
    int id;
    // Each break missingId skips the rest of the block, including the return, and lands on the
    // error code after it. The block can end only by a break or by that return.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches each child of rootView with findViewById and returns the first
      // match in child order. It never matches rootView itself, and it returns null when no child
      // holds the id. A root that is not a ViewGroup finds nothing, so this first lookup already
      // fails.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // Ids come from two generated R classes, callavan.com.callavan.R and R. Each
      // lookup must use the constant whose value matches the id in the inflated layout. A mismatch
      // finds nothing and ends bind with the missing-view error.
      id = R.id.btn_pay;
      // The generic result is cast to FontBoldButton at this assignment. A view of another class
      // under btn_pay throws ClassCastException here instead of reaching the missing-view error.
      FontBoldButton btnPay = ViewBindings.findChildViewById(rootView, R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.flyt_pay;
      // The cast checks assignability, so any FrameLayout subclass declared under flyt_pay also
      // passes.
      FrameLayout flytPay = ViewBindings.findChildViewById(rootView, R.id.flyt_pay);
      if (flytPay == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, R.id.img_call);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_cancel_service;
      ImageView imgCancelService = ViewBindings.findChildViewById(rootView, R.id.img_cancel_service);
      if (imgCancelService == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, R.id.img_chat);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, R.id.img_provider);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.img_reschedule;
      ImageView imgReschedule = ViewBindings.findChildViewById(rootView, R.id.img_reschedule);
      if (imgReschedule == null) {
        break missingId;
      }

      // Each id assignment and the lookup after it must name the same constant. If they diverge, a
      // failed lookup reports the name of a different view than the one actually missing.
      id = R.id.llyt_amount_payable;
      LinearLayout llytAmountPayable = ViewBindings.findChildViewById(rootView, R.id.llyt_amount_payable);
      if (llytAmountPayable == null) {
        break missingId;
      }

      id = R.id.llyt_call;
      LinearLayout llytCall = ViewBindings.findChildViewById(rootView, R.id.llyt_call);
      if (llytCall == null) {
        break missingId;
      }

      id = R.id.llyt_cancel_service;
      LinearLayout llytCancelService = ViewBindings.findChildViewById(rootView, R.id.llyt_cancel_service);
      if (llytCancelService == null) {
        break missingId;
      }

      id = R.id.llyt_chat;
      LinearLayout llytChat = ViewBindings.findChildViewById(rootView, R.id.llyt_chat);
      if (llytChat == null) {
        break missingId;
      }

      id = R.id.llyt_discount;
      LinearLayout llytDiscount = ViewBindings.findChildViewById(rootView, R.id.llyt_discount);
      if (llytDiscount == null) {
        break missingId;
      }

      id = R.id.llyt_invoice_actions;
      LinearLayout llytInvoiceActions = ViewBindings.findChildViewById(rootView, R.id.llyt_invoice_actions);
      if (llytInvoiceActions == null) {
        break missingId;
      }

      id = R.id.llyt_invoice_receipt;
      LinearLayout llytInvoiceReceipt = ViewBindings.findChildViewById(rootView, R.id.llyt_invoice_receipt);
      if (llytInvoiceReceipt == null) {
        break missingId;
      }

      id = R.id.llyt_material_charge;
      LinearLayout llytMaterialCharge = ViewBindings.findChildViewById(rootView, R.id.llyt_material_charge);
      if (llytMaterialCharge == null) {
        break missingId;
      }

      id = R.id.llyt_order_address;
      LinearLayout llytOrderAddress = ViewBindings.findChildViewById(rootView, R.id.llyt_order_address);
      if (llytOrderAddress == null) {
        break missingId;
      }

      id = R.id.llyt_order_details;
      LinearLayout llytOrderDetails = ViewBindings.findChildViewById(rootView, R.id.llyt_order_details);
      if (llytOrderDetails == null) {
        break missingId;
      }

      id = R.id.llyt_order_estimate;
      LinearLayout llytOrderEstimate = ViewBindings.findChildViewById(rootView, R.id.llyt_order_estimate);
      if (llytOrderEstimate == null) {
        break missingId;
      }

      id = R.id.llyt_order_id;
      LinearLayout llytOrderId = ViewBindings.findChildViewById(rootView, R.id.llyt_order_id);
      if (llytOrderId == null) {
        break missingId;
      }

      id = R.id.llyt_order_info;
      LinearLayout llytOrderInfo = ViewBindings.findChildViewById(rootView, R.id.llyt_order_info);
      if (llytOrderInfo == null) {
        break missingId;
      }

      id = R.id.llyt_order_requirements;
      LinearLayout llytOrderRequirements = ViewBindings.findChildViewById(rootView, R.id.llyt_order_requirements);
      if (llytOrderRequirements == null) {
        break missingId;
      }

      id = R.id.llyt_order_scheduled_date;
      LinearLayout llytOrderScheduledDate = ViewBindings.findChildViewById(rootView, R.id.llyt_order_scheduled_date);
      if (llytOrderScheduledDate == null) {
        break missingId;
      }

      id = R.id.llyt_paytm_processing;
      LinearLayout llytPaytmProcessing = ViewBindings.findChildViewById(rootView, R.id.llyt_paytm_processing);
      if (llytPaytmProcessing == null) {
        break missingId;
      }

      id = R.id.llyt_quotation_providerlist;
      LinearLayout llytQuotationProviderlist = ViewBindings.findChildViewById(rootView, R.id.llyt_quotation_providerlist);
      if (llytQuotationProviderlist == null) {
        break missingId;
      }

      id = R.id.llyt_redeem_point;
      LinearLayout llytRedeemPoint = ViewBindings.findChildViewById(rootView, R.id.llyt_redeem_point);
      if (llytRedeemPoint == null) {
        break missingId;
      }

      id = R.id.llyt_reschedule;
      LinearLayout llytReschedule = ViewBindings.findChildViewById(rootView, R.id.llyt_reschedule);
      if (llytReschedule == null) {
        break missingId;
      }

      id = R.id.llyt_scheduled_time;
      LinearLayout llytScheduledTime = ViewBindings.findChildViewById(rootView, R.id.llyt_scheduled_time);
      if (llytScheduledTime == null) {
        break missingId;
      }

      id = R.id.llyt_service_actions;
      LinearLayout llytServiceActions = ViewBindings.findChildViewById(rootView, R.id.llyt_service_actions);
      if (llytServiceActions == null) {
        break missingId;
      }

      id = R.id.llyt_service_charge;
      LinearLayout llytServiceCharge = ViewBindings.findChildViewById(rootView, R.id.llyt_service_charge);
      if (llytServiceCharge == null) {
        break missingId;
      }

      id = R.id.llyt_service_name;
      LinearLayout llytServiceName = ViewBindings.findChildViewById(rootView, R.id.llyt_service_name);
      if (llytServiceName == null) {
        break missingId;
      }

      id = R.id.llyt_service_provider;
      LinearLayout llytServiceProvider = ViewBindings.findChildViewById(rootView, R.id.llyt_service_provider);
      if (llytServiceProvider == null) {
        break missingId;
      }

      id = R.id.llyt_service_status;
      LinearLayout llytServiceStatus = ViewBindings.findChildViewById(rootView, R.id.llyt_service_status);
      if (llytServiceStatus == null) {
        break missingId;
      }

      id = R.id.llyt_tax;
      LinearLayout llytTax = ViewBindings.findChildViewById(rootView, R.id.llyt_tax);
      if (llytTax == null) {
        break missingId;
      }

      id = R.id.pb_main;
      // Platform widgets such as ProgressBar and RatingBar are matched by class hierarchy as well,
      // so the layout may use a subclass under these ids.
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, R.id.pb_main);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, R.id.rb_rating);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rcv_quotation_providerlist;
      RecyclerView rcvQuotationProviderlist = ViewBindings.findChildViewById(rootView, R.id.rcv_quotation_providerlist);
      if (rcvQuotationProviderlist == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, R.id.sv_main);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, R.id.tb_main);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_amount_payable;
      FontBoldTextView txtAmountPayable = ViewBindings.findChildViewById(rootView, R.id.txt_amount_payable);
      if (txtAmountPayable == null) {
        break missingId;
      }

      id = R.id.txt_coins_redeemed;
      FontTextView txtCoinsRedeemed = ViewBindings.findChildViewById(rootView, R.id.txt_coins_redeemed);
      if (txtCoinsRedeemed == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      FontTextView txtDiscount = ViewBindings.findChildViewById(rootView, R.id.txt_discount);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_material_charge;
      FontTextView txtMaterialCharge = ViewBindings.findChildViewById(rootView, R.id.txt_material_charge);
      if (txtMaterialCharge == null) {
        break missingId;
      }

      id = R.id.txt_no_details_found;
      FontTextView txtNoDetailsFound = ViewBindings.findChildViewById(rootView, R.id.txt_no_details_found);
      if (txtNoDetailsFound == null) {
        break missingId;
      }

      id = R.id.txt_order_address;
      FontTextView txtOrderAddress = ViewBindings.findChildViewById(rootView, R.id.txt_order_address);
      if (txtOrderAddress == null) {
        break missingId;
      }

      id = R.id.txt_order_comment;
      FontTextView txtOrderComment = ViewBindings.findChildViewById(rootView, R.id.txt_order_comment);
      if (txtOrderComment == null) {
        break missingId;
      }

      id = R.id.txt_order_estimate;
      FontBoldTextView txtOrderEstimate = ViewBindings.findChildViewById(rootView, R.id.txt_order_estimate);
      if (txtOrderEstimate == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, R.id.txt_order_id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_schedule_date;
      FontTextView txtOrderScheduleDate = ViewBindings.findChildViewById(rootView, R.id.txt_order_schedule_date);
      if (txtOrderScheduleDate == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      FontBoldTextView txtOrderStatus = ViewBindings.findChildViewById(rootView, R.id.txt_order_status);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_orders_completed;
      FontTextView txtOrdersCompleted = ViewBindings.findChildViewById(rootView, R.id.txt_orders_completed);
      if (txtOrdersCompleted == null) {
        break missingId;
      }

      id = R.id.txt_orders_completed_msg;
      FontTextView txtOrdersCompletedMsg = ViewBindings.findChildViewById(rootView, R.id.txt_orders_completed_msg);
      if (txtOrdersCompletedMsg == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      FontBoldTextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, R.id.txt_payment_status);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_redeem_amount;
      FontTextView txtRedeemAmount = ViewBindings.findChildViewById(rootView, R.id.txt_redeem_amount);
      if (txtRedeemAmount == null) {
        break missingId;
      }

      id = R.id.txt_scheduled_time;
      FontTextView txtScheduledTime = ViewBindings.findChildViewById(rootView, R.id.txt_scheduled_time);
      if (txtScheduledTime == null) {
        break missingId;
      }

      id = R.id.txt_service_charge;
      FontTextView txtServiceCharge = ViewBindings.findChildViewById(rootView, R.id.txt_service_charge);
      if (txtServiceCharge == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontBoldTextView txtServiceName = ViewBindings.findChildViewById(rootView, R.id.txt_service_name);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_service_provider;
      FontBoldTextView txtServiceProvider = ViewBindings.findChildViewById(rootView, R.id.txt_service_provider);
      if (txtServiceProvider == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      // This is the last of the 60 lookups. Reaching the return below means every id resolved, so
      // every constructor argument is non-null.
      FontTextView txtTax = ViewBindings.findChildViewById(rootView, R.id.txt_tax);
      if (txtTax == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup has passed.
      // The arguments must follow the constructor's parameter order exactly, because type checking
      // cannot catch a swap between two views of the same type.
      return new ActivityServiceHistoryDetailBinding((RelativeLayout) rootView, appbar, btnPay,
          btnRetry, flytPay, imgCall, imgCancelService, imgChat, imgProvider, imgReschedule,
          llytAmountPayable, llytCall, llytCancelService, llytChat, llytDiscount, llytInvoiceActions,
          llytInvoiceReceipt, llytMaterialCharge, llytOrderAddress, llytOrderDetails,
          llytOrderEstimate, llytOrderId, llytOrderInfo, llytOrderRequirements,
          llytOrderScheduledDate, llytPaytmProcessing, llytQuotationProviderlist, llytRedeemPoint,
          llytReschedule, llytScheduledTime, llytServiceActions, llytServiceCharge, llytServiceName,
          llytServiceProvider, llytServiceStatus, llytTax, pbMain, rbRating,
          rcvQuotationProviderlist, svMain, tbMain, txtAmountPayable, txtCoinsRedeemed, txtDiscount,
          txtMaterialCharge, txtNoDetailsFound, txtOrderAddress, txtOrderComment, txtOrderEstimate,
          txtOrderId, txtOrderScheduleDate, txtOrderStatus, txtOrdersCompleted, txtOrdersCompletedMsg,
          txtPaymentStatus, txtRedeemAmount, txtScheduledTime, txtServiceCharge, txtServiceName,
          txtServiceProvider, txtTax);
    }
    // Reached only through a break, since the block can be left only by a break or by its return.
    // getResourceName turns the int id into its package:type/entry name for the message, for
    // example the entry for the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so inflate and other callers need no throws clause. A caller
    // that wants to recover from a layout without these ids has to catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
