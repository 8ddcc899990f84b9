/*
 * Wraps the view tree of the activity_deal_booking_confirm layout in an object whose final fields
 * point straight at its views, so callers never look them up again. Both inflate overloads build
 * the tree and pass it to bind. bind looks up 27 required ids in a fixed order and calls the
 * private constructor only when all of them are found. As a result, every binding that exists has
 * all its fields non-null. The first id that cannot be found stops the process with a
 * NullPointerException naming that id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityDealBookingConfirmBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout, and getRoot hands it back; it
   * stays private so callers get the root only through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set exactly once by the constructor from a lookup in bind.
   * A field's declared type must match the class of the view carrying that id, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnConfirm;

  @NonNull
  public final FontEditText edtPromoCode;

  @NonNull
  public final FrameLayout flytConfirm;

  @NonNull
  public final LinearLayout llytAmount;

  @NonNull
  public final LinearLayout llytDate;

  @NonNull
  public final LinearLayout llytDateTime;

  @NonNull
  public final LinearLayout llytDealBookingProgress;

  @NonNull
  public final LinearLayout llytPromocodeInput;

  @NonNull
  public final LinearLayout llytPromocodeProgress;

  @NonNull
  public final LinearLayout llytPromocodeSection;

  @NonNull
  public final LinearLayout llytTickets;

  @NonNull
  public final LinearLayout llytTime;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtApply;

  @NonNull
  public final FontBoldTextView txtConfirmMsg;

  @NonNull
  public final FontTextView txtDate;

  @NonNull
  public final FontBoldTextView txtDealName;

  @NonNull
  public final FontBoldTextView txtDiscount;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontBoldTextView txtGst;

  @NonNull
  public final FontTextView txtLocation;

  @NonNull
  public final FontBoldTextView txtPromoCode;

  @NonNull
  public final FontBoldTextView txtSubtotal;

  @NonNull
  public final FontTextView txtTime;

  @NonNull
  public final FontBoldTextView txtTotalAmount;

  private ActivityDealBookingConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnConfirm,
      @NonNull FontEditText edtPromoCode, @NonNull FrameLayout flytConfirm,
      @NonNull LinearLayout llytAmount, @NonNull LinearLayout llytDate,
      @NonNull LinearLayout llytDateTime, @NonNull LinearLayout llytDealBookingProgress,
      @NonNull LinearLayout llytPromocodeInput, @NonNull LinearLayout llytPromocodeProgress,
      @NonNull LinearLayout llytPromocodeSection, @NonNull LinearLayout llytTickets,
      @NonNull LinearLayout llytTime, @NonNull ScrollView svMain, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtApply, @NonNull FontBoldTextView txtConfirmMsg,
      @NonNull FontTextView txtDate, @NonNull FontBoldTextView txtDealName,
      @NonNull FontBoldTextView txtDiscount, @NonNull FontTextView txtEmpty,
      @NonNull FontBoldTextView txtGst, @NonNull FontTextView txtLocation,
      @NonNull FontBoldTextView txtPromoCode, @NonNull FontBoldTextView txtSubtotal,
      @NonNull FontTextView txtTime, @NonNull FontBoldTextView txtTotalAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.edtPromoCode = edtPromoCode;
    this.flytConfirm = flytConfirm;
    this.llytAmount = llytAmount;
    this.llytDate = llytDate;
    this.llytDateTime = llytDateTime;
    this.llytDealBookingProgress = llytDealBookingProgress;
    this.llytPromocodeInput = llytPromocodeInput;
    this.llytPromocodeProgress = llytPromocodeProgress;
    this.llytPromocodeSection = llytPromocodeSection;
    this.llytTickets = llytTickets;
    this.llytTime = llytTime;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtApply = txtApply;
    this.txtConfirmMsg = txtConfirmMsg;
    this.txtDate = txtDate;
    this.txtDealName = txtDealName;
    this.txtDiscount = txtDiscount;
    this.txtEmpty = txtEmpty;
    this.txtGst = txtGst;
    this.txtLocation = txtLocation;
    this.txtPromoCode = txtPromoCode;
    this.txtSubtotal = txtSubtotal;
    this.txtTime = txtTime;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Returns the top of the inflated tree, which is the view an activity or parent should display;
   * the other fields all lie beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The root gets no layout params from a container and
   * is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityDealBookingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the root. attachToParent then decides
   * whether the root is added to it. Passing true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityDealBookingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The add is done separately
    // below, so inflate always returns the layout's own root rather than the parent, and bind
    // receives the tree it expects.
    View root = inflater.inflate(R.layout.activity_deal_booking_confirm, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in the parent's hierarchy even if bind then
      // throws for a missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as it holds every required id. Lookups happen
   * once here, and the results are kept in the binding's fields.
   */
  @NonNull
  public static ActivityDealBookingConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Normal exit from this block happens only through the return below. Reaching the code after
    // it means some break ran, and id still holds the id that failed.
    missingId: {
      // The check order fixes which id gets reported. For example, if appbar and btn_confirm are
      // present but edt_promo_code is absent, id stays R.id.edt_promo_code and no later view is
      // checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FontBoldButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_promo_code;
      FontEditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.flyt_confirm;
      FrameLayout flytConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flytConfirm == null) {
        break missingId;
      }

      id = R.id.llyt_amount;
      LinearLayout llytAmount = ViewBindings.findChildViewById(rootView, id);
      if (llytAmount == null) {
        break missingId;
      }

      id = R.id.llyt_date;
      LinearLayout llytDate = ViewBindings.findChildViewById(rootView, id);
      if (llytDate == null) {
        break missingId;
      }

      id = R.id.llyt_date_time;
      LinearLayout llytDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llytDateTime == null) {
        break missingId;
      }

      id = R.id.llyt_deal_booking_progress;
      LinearLayout llytDealBookingProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytDealBookingProgress == null) {
        break missingId;
      }

      id = R.id.llyt_promocode_input;
      LinearLayout llytPromocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (llytPromocodeInput == null) {
        break missingId;
      }

      id = R.id.llyt_promocode_progress;
      LinearLayout llytPromocodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytPromocodeProgress == null) {
        break missingId;
      }

      id = R.id.llyt_promocode_section;
      LinearLayout llytPromocodeSection = ViewBindings.findChildViewById(rootView, id);
      if (llytPromocodeSection == null) {
        break missingId;
      }

      id = R.id.llyt_tickets;
      LinearLayout llytTickets = ViewBindings.findChildViewById(rootView, id);
      if (llytTickets == null) {
        break missingId;
      }

      id = R.id.llyt_time;
      LinearLayout llytTime = ViewBindings.findChildViewById(rootView, id);
      if (llytTime == null) {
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

      id = R.id.txt_apply;
      FontBoldTextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_confirm_msg;
      FontBoldTextView txtConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmMsg == null) {
        break missingId;
      }

      id = R.id.txt_date;
      FontTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_deal_name;
      FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealName == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      FontBoldTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      FontBoldTextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_location;
      FontTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_promo_code;
      FontBoldTextView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCode == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      FontBoldTextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_time;
      FontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      FontBoldTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast needs the passed root to be a RelativeLayout. A tree of any other type fails here
      // with ClassCastException after all 27 lookups have succeeded.
      return new ActivityDealBookingConfirmBinding((RelativeLayout) rootView, appbar, btnConfirm,
          edtPromoCode, flytConfirm, llytAmount, llytDate, llytDateTime, llytDealBookingProgress,
          llytPromocodeInput, llytPromocodeProgress, llytPromocodeSection, llytTickets, llytTime,
          svMain, tbMain, txtApply, txtConfirmMsg, txtDate, txtDealName, txtDiscount, txtEmpty,
          txtGst, txtLocation, txtPromoCode, txtSubtotal, txtTime, txtTotalAmount);
    }
    // Turns the numeric id into its resource name for a readable message. This is only possible
    // because id was assigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, the same kind of error a caller would get
    // from dereferencing a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
