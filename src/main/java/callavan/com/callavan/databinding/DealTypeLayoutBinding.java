/*
 * Binds the deal_type_layout resource, whose RelativeLayout root holds one RecyclerView, exposed
 * as rcvDealTypes. Both inflate overloads end in bind, which either returns a full binding or
 * throws when that RecyclerView is not found.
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

public final class DealTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvDealTypes;

  private DealTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvDealTypes) {
    this.rootView = rootView;
    this.rcvDealTypes = rcvDealTypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the optional addView below does the
    // attaching, and a true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.deal_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rcv_deal_types;
      // If a child with this ID is not a RecyclerView, the assignment throws ClassCastException
      // instead of reaching the missing-view message.
      RecyclerView rcvDealTypes = ViewBindings.findChildViewById(rootView, id);
      if (rcvDealTypes == null) {
        break missingId;
      }

      return new DealTypeLayoutBinding((RelativeLayout) rootView, rcvDealTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
