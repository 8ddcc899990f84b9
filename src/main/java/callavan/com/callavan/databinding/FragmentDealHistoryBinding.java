/*
 * Holds typed references to the deal history layout: a retry button, a RecyclerView for the list
 * and an empty-state text view. inflate builds the view tree without letting the inflater attach
 * it, adds it to the parent only if asked, then passes it to bind. bind checks that each of the
 * three children exists and returns a binding that wraps the root as a RelativeLayout.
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

public final class FragmentDealHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final RecyclerView rcvDealHistory;

  @NonNull
  public final FontTextView txtEmpty;

  /**
   * Private, so every instance comes from bind after all three views were found, which is what
   * lets the fields be non-null.
   */
  private FragmentDealHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnRetry, @NonNull RecyclerView rcvDealHistory,
      @NonNull FontTextView txtEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.rcvDealHistory = rcvDealHistory;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. The labeled block then skips the
    // return and falls through to the throw, with id still set to the missing view's ID.
    missingId: {
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.rcv_deal_history;
      RecyclerView rcvDealHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvDealHistory == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentDealHistoryBinding((RelativeLayout) rootView, btnRetry, rcvDealHistory,
          txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
