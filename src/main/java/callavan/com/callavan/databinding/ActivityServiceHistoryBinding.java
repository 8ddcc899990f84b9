/*
 * Binds the five child views of the activity_service_history layout to typed fields. Inflation
 * always goes through bind, which checks each id in turn and builds the object only when every
 * view is found under a RelativeLayout root. The first view it cannot find is named in a
 * NullPointerException.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityServiceHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final RecyclerView rcvServiceHistory;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  /**
   * Because this constructor is private and called only from bind, each field is non-null once an
   * instance exists.
   */
  private ActivityServiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry,
      @NonNull RecyclerView rcvServiceHistory, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtEmpty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.rcvServiceHistory = rcvServiceHistory;
    this.tbMain = tbMain;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root and not attach it, while parent
    // still lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.activity_service_history, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // The search covers the views under rootView but not rootView itself; null jumps straight to
      // the throw after the block.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.rcv_service_history;
      RecyclerView rcvServiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvServiceHistory == null) {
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

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityServiceHistoryBinding((RelativeLayout) rootView, appbar, btnRetry,
          rcvServiceHistory, tbMain, txtEmpty);
    }
    // For example, a layout without rcv_service_history fails here with a message ending in
    // "<package>:id/rcv_service_history", and txt_empty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
