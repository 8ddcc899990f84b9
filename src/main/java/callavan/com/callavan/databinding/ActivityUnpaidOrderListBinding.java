/*
 * Binds the unpaid order list layout to typed references. These cover the app bar and toolbar, a
 * scroll container, the order list, pay and retry buttons, the frame around the pay button, two
 * LinearLayout containers for loading and processing, and three text views for subtotal, discount
 * and amount payable. inflate inflates the layout without letting the inflater attach it,
 * optionally adds it to the parent, then delegates to bind. bind looks up all twelve children in a
 * fixed order. It either returns a fully populated instance or throws naming the first id it could
 * not find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * All view fields are final and non-null, so code holding an instance can use any of them without
 * null checks.
 */
public final class ActivityUnpaidOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnPay;

  /**
   * Typed as FontBoldButton here, while the store promo code binding's retry button is a
   * FontButton. The type must match the view in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FontBoldButton btnRetry;

  @NonNull
  public final FrameLayout flytPay;

  @NonNull
  public final LinearLayout llytLoading;

  @NonNull
  public final LinearLayout llytPaytmProcessing;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rcvUnpaidOrders;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtAmountPayable;

  @NonNull
  public final FontBoldTextView txtDiscount;

  @NonNull
  public final FontBoldTextView txtSubtotal;

  private ActivityUnpaidOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnPay,
      @NonNull FontBoldButton btnRetry, @NonNull FrameLayout flytPay,
      @NonNull LinearLayout llytLoading, @NonNull LinearLayout llytPaytmProcessing,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rcvUnpaidOrders,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtAmountPayable,
      @NonNull FontBoldTextView txtDiscount, @NonNull FontBoldTextView txtSubtotal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.flytPay = flytPay;
    this.llytLoading = llytLoading;
    this.llytPaytmProcessing = llytPaytmProcessing;
    this.nsvMain = nsvMain;
    this.rcvUnpaidOrders = rcvUnpaidOrders;
    this.tbMain = tbMain;
    this.txtAmountPayable = txtAmountPayable;
    this.txtDiscount = txtDiscount;
    this.txtSubtotal = txtSubtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpaidOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnpaidOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated from it. Attaching is left to the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unpaid_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnpaidOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found. For example, if llyt_loading is absent, the lookups for appbar, btn_pay,
    // btn_retry and flyt_pay succeed and the error names llyt_loading.
    missingId: {
      id = R.id.appbar;
      // The search covers the descendants of rootView, not rootView itself, so a view may sit at
      // any depth below the root.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      FontBoldButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontBoldButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.flyt_pay;
      FrameLayout flytPay = ViewBindings.findChildViewById(rootView, id);
      if (flytPay == null) {
        break missingId;
      }

      id = R.id.llyt_loading;
      LinearLayout llytLoading = ViewBindings.findChildViewById(rootView, id);
      if (llytLoading == null) {
        break missingId;
      }

      id = R.id.llyt_paytm_processing;
      LinearLayout llytPaytmProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llytPaytmProcessing == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcv_unpaid_orders;
      RecyclerView rcvUnpaidOrders = ViewBindings.findChildViewById(rootView, id);
      if (rcvUnpaidOrders == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_amount_payable;
      FontBoldTextView txtAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPayable == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      FontBoldTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      FontBoldTextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two buttons share a type,
      // and so do the three text views, so swapping them would still compile but would bind the
      // wrong views.
      return new ActivityUnpaidOrderListBinding((RelativeLayout) rootView, appbar, btnPay, btnRetry,
          flytPay, llytLoading, llytPaytmProcessing, nsvMain, rcvUnpaidOrders, tbMain,
          txtAmountPayable, txtDiscount, txtSubtotal);
    }
    // Reached only through a break, with id holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
