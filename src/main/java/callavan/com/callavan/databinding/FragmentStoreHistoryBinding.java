/*
 * Wraps the views of the fragment_store_history layout: a RelativeLayout root holding a retry
 * button, a RecyclerView and an empty-state text. Both inflate methods finish in bind. bind looks
 * up the three ids under the root in a fixed order and throws on the first one absent, so a holder
 * that is returned has all fields set.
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

public final class FragmentStoreHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final RecyclerView rcvStoreHistory;

  @NonNull
  public final FontTextView txtEmpty;

  private FragmentStoreHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnRetry, @NonNull RecyclerView rcvStoreHistory,
      @NonNull FontTextView txtEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.rcvStoreHistory = rcvStoreHistory;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root while still letting it take layout params
    // from parent. The manual addView below then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.rcv_store_history;
      RecyclerView rcvStoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvStoreHistory == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStoreHistoryBinding((RelativeLayout) rootView, btnRetry, rcvStoreHistory,
          txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both rcv_store_history and txt_empty are missing, the break happens at rcv_store_history.
    // Only that name, in the form package:id/rcv_store_history, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
