/*
 * Binds the item_service_time_slot_with_rates layout, exposing its RelativeLayout root and one
 * FontBoldTextView with id txt_time_slot. Its members match the plain time-slot binding and differ
 * only in which layout resource inflate loads. bind throws a NullPointerException with the
 * resource name of txt_time_slot if that view cannot be found.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemServiceTimeSlotWithRatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id as the plain time-slot layout, but it is resolved inside this layout's tree.
   */
  @NonNull
  public final FontBoldTextView txtTimeSlot;

  private ItemServiceTimeSlotWithRatesBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtTimeSlot) {
    this.rootView = rootView;
    this.txtTimeSlot = txtTimeSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimeSlotWithRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimeSlotWithRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_service_time_slot_with_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimeSlotWithRatesBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      FontBoldTextView txtTimeSlot = ViewBindings.findChildViewById(rootView, id = R.id.txt_time_slot);
      if (txtTimeSlot == null) {
        break missingId;
      }

      return new ItemServiceTimeSlotWithRatesBinding((RelativeLayout) rootView, txtTimeSlot);
    }
    // Only reachable when txt_time_slot is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
