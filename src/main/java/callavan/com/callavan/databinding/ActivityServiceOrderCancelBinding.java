/*
 * Holds typed references to the views of the service order cancel layout, so callers reach the
 * toolbar, buttons, reasons list and progress area without looking each one up. An inflate
 * overload builds the view tree from the layout and passes it to bind; bind can also be called
 * directly on an existing tree. bind resolves the ten required ids in a fixed order. It either
 * returns an instance whose fields are all non-null or throws, naming the first id it could not
 * find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontButton;

/**
 * Every view field is final and is set once by the private constructor, so instances can only come
 * from bind or inflate.
 */
public final class ActivityServiceOrderCancelBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnBack;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontBoldButton btnSubmit;

  @NonNull
  public final LinearLayout llytOptions;

  @NonNull
  public final LinearLayout llytProgress;

  @NonNull
  public final ProgressBar pbMain;

  /**
   * This class only locates the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvServiceCancelReasons;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  /**
   * Private so that only bind can create an instance, and bind calls it only after every lookup
   * succeeded; arguments map one to one onto the fields.
   */
  private ActivityServiceOrderCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnBack, @NonNull FontButton btnRetry,
      @NonNull FontBoldButton btnSubmit, @NonNull LinearLayout llytOptions,
      @NonNull LinearLayout llytProgress, @NonNull ProgressBar pbMain,
      @NonNull RecyclerView rcvServiceCancelReasons, @NonNull ScrollView svMain,
      @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.btnSubmit = btnSubmit;
    this.llytOptions = llytOptions;
    this.llytProgress = llytProgress;
    this.pbMain = pbMain;
    this.rcvServiceCancelReasons = rcvServiceCancelReasons;
    this.svMain = svMain;
    this.tbMain = tbMain;
  }

  /**
   * Returns the root passed to bind with its concrete RelativeLayout type rather than the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityServiceOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: a non-null parent only supplies layout params for the root, and
    // any attach is done by the addView below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_service_order_cancel, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderCancelBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the error path below and skips the
    // constructor; reaching the return means all ten lookups found a view.
    missingId: {
      id = R.id.appbar;
      // Searches the views below rootView for this id and yields null if none has it; a view of
      // another class under this id fails with ClassCastException at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.btn_submit;
      FontBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llyt_options;
      LinearLayout llytOptions = ViewBindings.findChildViewById(rootView, id);
      if (llytOptions == null) {
        break missingId;
      }

      id = R.id.llyt_progress;
      LinearLayout llytProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytProgress == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_service_cancel_reasons;
      RecyclerView rcvServiceCancelReasons = ViewBindings.findChildViewById(rootView, id);
      if (rcvServiceCancelReasons == null) {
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

      // The root is cast only after all children were found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-id error.
      return new ActivityServiceOrderCancelBinding((RelativeLayout) rootView, appbar, btnBack,
          btnRetry, btnSubmit, llytOptions, llytProgress, pbMain, rcvServiceCancelReasons, svMain,
          tbMain);
    }
    // Turns the numeric id into its full resource name; for example, if btn_retry is the first
    // lookup to fail, id still holds R.id.btn_retry and the message names
    // callavan.com.callavan:id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
