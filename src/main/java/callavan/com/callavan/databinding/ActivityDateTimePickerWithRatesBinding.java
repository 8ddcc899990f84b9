/*
 * Holds typed references to the views of activity_date_time_picker_with_rates. This date and time
 * picker also lists rate charts, service dates and time slots in three RecyclerViews, and offers
 * book-now, schedule-later and continue buttons. Both inflate overloads inflate the layout and
 * route its root into bind, which resolves fifteen children by id and only then calls the private
 * constructor. Because construction follows only after every lookup succeeds, every public field
 * is non-null for any instance; otherwise the first missing view aborts binding with a
 * NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityDateTimePickerWithRatesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; unlike the child views, it is not a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnBookNow;

  @NonNull
  public final FontBoldButton btnContinue;

  @NonNull
  public final FontButton btnScheduleLater;

  @NonNull
  public final FrameLayout flytContinue;

  @NonNull
  public final FrameLayout flytTimeSlots;

  @NonNull
  public final LinearLayout llytRateChart;

  @NonNull
  public final LinearLayout llytRescheduleProgress;

  @NonNull
  public final LinearLayout llytUrgency;

  @NonNull
  public final RecyclerView rcvRateCharts;

  @NonNull
  public final RecyclerView rcvServiceDates;

  @NonNull
  public final RecyclerView rcvTimeSlots;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtNoTimeSlotsAvailable;

  @NonNull
  public final FontTextView txtReason;

  /**
   * Takes all fifteen views in declaration order. It is private, so only bind can create an
   * instance, after its null checks.
   */
  private ActivityDateTimePickerWithRatesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnBookNow,
      @NonNull FontBoldButton btnContinue, @NonNull FontButton btnScheduleLater,
      @NonNull FrameLayout flytContinue, @NonNull FrameLayout flytTimeSlots,
      @NonNull LinearLayout llytRateChart, @NonNull LinearLayout llytRescheduleProgress,
      @NonNull LinearLayout llytUrgency, @NonNull RecyclerView rcvRateCharts,
      @NonNull RecyclerView rcvServiceDates, @NonNull RecyclerView rcvTimeSlots,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtNoTimeSlotsAvailable,
      @NonNull FontTextView txtReason) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBookNow = btnBookNow;
    this.btnContinue = btnContinue;
    this.btnScheduleLater = btnScheduleLater;
    this.flytContinue = flytContinue;
    this.flytTimeSlots = flytTimeSlots;
    this.llytRateChart = llytRateChart;
    this.llytRescheduleProgress = llytRescheduleProgress;
    this.llytUrgency = llytUrgency;
    this.rcvRateCharts = rcvRateCharts;
    this.rcvServiceDates = rcvServiceDates;
    this.rcvTimeSlots = rcvTimeSlots;
    this.tbMain = tbMain;
    this.txtNoTimeSlotsAvailable = txtNoTimeSlotsAvailable;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateTimePickerWithRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned binding's root is detached, and the layout
    // attributes on its root element are not turned into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateTimePickerWithRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because inflate would then return parent instead of the
    // layout root that bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_date_time_picker_with_rates, parent, false);
    if (attachToParent) {
      // Attaches by hand; throws NullPointerException if attachToParent is true and parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateTimePickerWithRatesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks to the error path with id
    // holding the id it was looking for, so views earlier in this order are reported first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_book_now;
      // findChildViewById returns whatever view carries the id, and the generic assignment casts
      // it to FontButton. A view of another class would throw ClassCastException here instead of
      // the missing-view exception.
      FontButton btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      FontBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_schedule_later;
      FontButton btnScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleLater == null) {
        break missingId;
      }

      id = R.id.flyt_continue;
      FrameLayout flytContinue = ViewBindings.findChildViewById(rootView, id);
      if (flytContinue == null) {
        break missingId;
      }

      id = R.id.flyt_time_slots;
      FrameLayout flytTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (flytTimeSlots == null) {
        break missingId;
      }

      id = R.id.llyt_rate_chart;
      LinearLayout llytRateChart = ViewBindings.findChildViewById(rootView, id);
      if (llytRateChart == null) {
        break missingId;
      }

      id = R.id.llyt_reschedule_progress;
      LinearLayout llytRescheduleProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytRescheduleProgress == null) {
        break missingId;
      }

      id = R.id.llyt_urgency;
      LinearLayout llytUrgency = ViewBindings.findChildViewById(rootView, id);
      if (llytUrgency == null) {
        break missingId;
      }

      id = R.id.rcv_rate_charts;
      RecyclerView rcvRateCharts = ViewBindings.findChildViewById(rootView, id);
      if (rcvRateCharts == null) {
        break missingId;
      }

      id = R.id.rcv_service_dates;
      RecyclerView rcvServiceDates = ViewBindings.findChildViewById(rootView, id);
      if (rcvServiceDates == null) {
        break missingId;
      }

      id = R.id.rcv_time_slots;
      RecyclerView rcvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimeSlots == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_no_time_slots_available;
      FontBoldTextView txtNoTimeSlotsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTimeSlotsAvailable == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      FontTextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      // All fifteen views were found. Casting the root assumes
      // activity_date_time_picker_with_rates has a RelativeLayout root element.
      return new ActivityDateTimePickerWithRatesBinding((RelativeLayout) rootView, appbar,
          btnBookNow, btnContinue, btnScheduleLater, flytContinue, flytTimeSlots, llytRateChart,
          llytRescheduleProgress, llytUrgency, rcvRateCharts, rcvServiceDates, rcvTimeSlots, tbMain,
          txtNoTimeSlotsAvailable, txtReason);
    }
    // Looks up the readable name for the id left set by the failing lookup, such as
    // package:id/llyt_urgency, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
