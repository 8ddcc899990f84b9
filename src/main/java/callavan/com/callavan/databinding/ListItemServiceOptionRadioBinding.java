/*
 * Binds the radio-button row for a service option, a RelativeLayout root holding one
 * FontRadioButton. bind locates the button among the root's descendants and builds the holder,
 * reusing the root as the row field; a missing button ends in a NullPointerException with its
 * resource name.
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
import callavan.com.callavan.utils.customviews.FontRadioButton;

public final class ListItemServiceOptionRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontRadioButton rbtnListItemServiceOptionRadio;

  /**
   * Refers to the same RelativeLayout that getRoot() returns; it is filled from the root, not by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout rlytItem;

  private ListItemServiceOptionRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull FontRadioButton rbtnListItemServiceOptionRadio,
      @NonNull RelativeLayout rlytItem) {
    this.rootView = rootView;
    this.rbtnListItemServiceOptionRadio = rbtnListItemServiceOptionRadio;
    this.rlytItem = rlytItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceOptionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceOptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is a separate addView step, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.list_item_service_option_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceOptionRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.rbtn_list_item_service_option_radio;
      FontRadioButton rbtnListItemServiceOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (rbtnListItemServiceOptionRadio == null) {
        break missingId;
      }

      // Taking the row from the root means the layout's root must be a RelativeLayout, otherwise
      // this cast throws ClassCastException.
      RelativeLayout rlytItem = (RelativeLayout) rootView;

      return new ListItemServiceOptionRadioBinding((RelativeLayout) rootView,
          rbtnListItemServiceOptionRadio, rlytItem);
    }
    // Only one lookup exists, so id here is always R.id.rbtn_list_item_service_option_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
