/*
 * Holds typed references to the views of the activity_service_booking_option layout, so callers
 * reach each one through a field instead of looking it up. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each of the fourteen child views by id and only
 * then calls the private constructor, so an instance exists only when every view was found. The
 * root must be a RelativeLayout, and the first child that cannot be found stops binding with a
 * NullPointerException that names its id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityServiceBookingOptionBinding implements ViewBinding {
  /**
   * The layout's root view; it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind calls the
   * constructor only after every lookup returned a view, so none of these fields is ever null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnContinueServiceBookingOption;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FrameLayout flytAction;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final LinearLayout llytServiceBookingOptionProgress;

  @NonNull
  public final LinearLayout llytServiceOptions;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RelativeLayout rlytGrandTotal;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontBoldTextView txtTotalAmount;

  @NonNull
  public final FontBoldTextView txtTotalAmountCurrency;

  @NonNull
  public final FontBoldTextView txtTotalAmountDot;

  /**
   * The constructor is private, so bind is the only way to get an instance and every argument has
   * already passed its null check.
   */
  private ActivityServiceBookingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinueServiceBookingOption,
      @NonNull FontButton btnRetry, @NonNull FrameLayout flytAction, @NonNull LinearLayout llytMain,
      @NonNull LinearLayout llytServiceBookingOptionProgress,
      @NonNull LinearLayout llytServiceOptions, @NonNull ProgressBar pbMain,
      @NonNull RelativeLayout rlytGrandTotal, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtEmpty, @NonNull FontBoldTextView txtTotalAmount,
      @NonNull FontBoldTextView txtTotalAmountCurrency,
      @NonNull FontBoldTextView txtTotalAmountDot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinueServiceBookingOption = btnContinueServiceBookingOption;
    this.btnRetry = btnRetry;
    this.flytAction = flytAction;
    this.llytMain = llytMain;
    this.llytServiceBookingOptionProgress = llytServiceBookingOptionProgress;
    this.llytServiceOptions = llytServiceOptions;
    this.pbMain = pbMain;
    this.rlytGrandTotal = rlytGrandTotal;
    this.tbMain = tbMain;
    this.txtEmpty = txtEmpty;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalAmountCurrency = txtTotalAmountCurrency;
    this.txtTotalAmountDot = txtTotalAmountDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityServiceBookingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere, so the
    // caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBookingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; the false flag stops
    // the inflater from attaching, which makes inflate return the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_service_booking_option, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBookingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id, which sends control to the throw after the block.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue_service_booking_option;
      FontBoldButton btnContinueServiceBookingOption = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueServiceBookingOption == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.flyt_action;
      FrameLayout flytAction = ViewBindings.findChildViewById(rootView, id);
      if (flytAction == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.llyt_service_booking_option_progress;
      LinearLayout llytServiceBookingOptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceBookingOptionProgress == null) {
        break missingId;
      }

      id = R.id.llyt_service_options;
      LinearLayout llytServiceOptions = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceOptions == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rlyt_grand_total;
      RelativeLayout rlytGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlytGrandTotal == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      FontBoldTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_amount_currency;
      FontBoldTextView txtTotalAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmountCurrency == null) {
        break missingId;
      }

      id = R.id.txt_total_amount_dot;
      FontBoldTextView txtTotalAmountDot = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmountDot == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeed; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityServiceBookingOptionBinding((RelativeLayout) rootView, appbar,
          btnContinueServiceBookingOption, btnRetry, flytAction, llytMain,
          llytServiceBookingOptionProgress, llytServiceOptions, pbMain, rlytGrandTotal, tbMain,
          txtEmpty, txtTotalAmount, txtTotalAmountCurrency, txtTotalAmountDot);
    }
    // This line is reached only through a break, so id holds the first view not found in the order
    // checked above, and later views are never looked up; if btn_retry is absent, for example, the
    // message ends in "<package>:id/btn_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
