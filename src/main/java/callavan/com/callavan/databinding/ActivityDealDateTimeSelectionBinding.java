/*
 * Wraps the view tree of the activity_deal_date_time_selection layout in final fields. The eight
 * required views include a CalendarView and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind. bind checks each id in turn and builds the binding through the private
 * constructor only once all eight are found, throwing NullPointerException with the name of the
 * first missing one.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Every public field points to a view found under the RelativeLayout root, and getRoot returns
 * that root. None of the fields is ever null or reassigned.
 */
public final class ActivityDealDateTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnContinue;

  /**
   * The CalendarView type comes from the applandeo material calendar library. The view with id
   * cldr_main must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView cldrMain;

  @NonNull
  public final LinearLayout llytDateSelection;

  @NonNull
  public final LinearLayout llytTimeSelection;

  @NonNull
  public final RecyclerView rcvTimeSlots;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtBookingClosed;

  private ActivityDealDateTimeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinue,
      @NonNull CalendarView cldrMain, @NonNull LinearLayout llytDateSelection,
      @NonNull LinearLayout llytTimeSelection, @NonNull RecyclerView rcvTimeSlots,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtBookingClosed) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.cldrMain = cldrMain;
    this.llytDateSelection = llytDateSelection;
    this.llytTimeSelection = llytTimeSelection;
    this.rcvTimeSlots = rcvTimeSlots;
    this.tbMain = tbMain;
    this.txtBookingClosed = txtBookingClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealDateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only supplies layout params. With true, it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityDealDateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, so the return value is always the layout's root
    // and never the parent. That root is the view bind must cast.
    View root = inflater.inflate(R.layout.activity_deal_date_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order runs from appbar to txt_booking_closed, and the first id missing in that
   * order is the one reported.
   */
  @NonNull
  public static ActivityDealDateTimeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.cldr_main;
      CalendarView cldrMain = ViewBindings.findChildViewById(rootView, id);
      if (cldrMain == null) {
        break missingId;
      }

      id = R.id.llyt_date_selection;
      LinearLayout llytDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (llytDateSelection == null) {
        break missingId;
      }

      id = R.id.llyt_time_selection;
      LinearLayout llytTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (llytTimeSelection == null) {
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

      id = R.id.txt_booking_closed;
      FontBoldTextView txtBookingClosed = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingClosed == null) {
        break missingId;
      }

      // Runs only when all eight lookups are non-null. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityDealDateTimeSelectionBinding((RelativeLayout) rootView, appbar, btnContinue,
          cldrMain, llytDateSelection, llytTimeSelection, rcvTimeSlots, tbMain, txtBookingClosed);
    }
    // id still holds the failed lookup's id, because it is assigned before each search and the
    // break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
