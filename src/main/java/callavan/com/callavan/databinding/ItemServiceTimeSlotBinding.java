/*
 * Binds the item_service_time_slot layout, whose RelativeLayout root must contain a
 * FontBoldTextView with id txt_time_slot. inflate inflates without attaching, adds the root to the
 * parent if asked, and hands it to bind. bind throws a NullPointerException naming txt_time_slot
 * when that view is absent.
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

public final class ItemServiceTimeSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView txtTimeSlot;

  private ItemServiceTimeSlotBinding(@NonNull RelativeLayout rootView,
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
  public static ItemServiceTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_time_slot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimeSlotBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      FontBoldTextView txtTimeSlot = ViewBindings.findChildViewById(rootView, id = R.id.txt_time_slot);
      if (txtTimeSlot == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ItemServiceTimeSlotBinding((RelativeLayout) rootView, txtTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
