/*
 * Holds typed references to the date and time picker screen's views from
 * activity_date_time_picker, including an applandeo CalendarView, a time-slot RecyclerView and a
 * continue button. inflate produces the view tree and passes its root to bind. bind resolves nine
 * children by id, then the private constructor stores them with the RelativeLayout root. An
 * instance exists only when every listed view was found, so callers may use each field without
 * null checks.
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

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ActivityDateTimePickerBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed as RelativeLayout because bind casts the
   * inflated view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnContinue;

  @NonNull
  public final CalendarView cvMain;

  @NonNull
  public final FrameLayout flytContinue;

  @NonNull
  public final FrameLayout flytTimeSlots;

  @NonNull
  public final LinearLayout llytRescheduleProgress;

  @NonNull
  public final RecyclerView rcvTimeSlots;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtNoTimeSlotsAvailable;

  private ActivityDateTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinue,
      @NonNull CalendarView cvMain, @NonNull FrameLayout flytContinue,
      @NonNull FrameLayout flytTimeSlots, @NonNull LinearLayout llytRescheduleProgress,
      @NonNull RecyclerView rcvTimeSlots, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtNoTimeSlotsAvailable) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.cvMain = cvMain;
    this.flytContinue = flytContinue;
    this.flytTimeSlots = flytTimeSlots;
    this.llytRescheduleProgress = llytRescheduleProgress;
    this.rcvTimeSlots = rcvTimeSlots;
    this.tbMain = tbMain;
    this.txtNoTimeSlotsAvailable = txtNoTimeSlotsAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root, not parent. Parent
    // only supplies layout params, and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id before searching. The first null breaks out
    // of the block, so if both cv_main and tb_main were missing, only cv_main would be reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      FontBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CalendarView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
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

      id = R.id.llyt_reschedule_progress;
      LinearLayout llytRescheduleProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytRescheduleProgress == null) {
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityDateTimePickerBinding((RelativeLayout) rootView, appbar, btnContinue, cvMain,
          flytContinue, flytTimeSlots, llytRescheduleProgress, rcvTimeSlots, tbMain,
          txtNoTimeSlotsAvailable);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so a missing slot
    // list is reported as package:id/rcv_time_slots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
