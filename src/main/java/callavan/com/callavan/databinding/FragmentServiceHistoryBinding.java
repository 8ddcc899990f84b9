/*
 * Wraps the views of the fragment_service_history layout: a RelativeLayout root holding a retry
 * button, a RecyclerView and an empty-state text. Both inflate methods end in bind. bind looks up
 * each child by id under the root, then either builds the holder or throws naming the first id it
 * could not find. Once inflate or bind returns, every public field is non-null, and getRoot gives
 * the top view for the caller to display.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class FragmentServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final RecyclerView rcvServiceHistory;

  @NonNull
  public final FontTextView txtEmpty;

  private FragmentServiceHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnRetry, @NonNull RecyclerView rcvServiceHistory,
      @NonNull FontTextView txtEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.rcvServiceHistory = rcvServiceHistory;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to make the root's layout params and does
    // not attach it. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new FragmentServiceHistoryBinding((RelativeLayout) rootView, btnRetry,
          rcvServiceHistory, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries a name such as package:id/rcv_service_history. Because the checks stop
    // at the first miss, a layout lacking several views reports only the earliest one in check
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
