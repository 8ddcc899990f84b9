/*
 * Turns the dialog_update_app layout into a typed holder for its root LinearLayout and two
 * FontButton children. Both inflate overloads end in bind, which looks up each button by id and
 * builds the holder only when every lookup succeeds. Callers therefore get either an instance
 * whose views are all non-null or an exception naming the missing id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnCancel;

  @NonNull
  public final FontButton btnUpgrade;

  /**
   * Private, so an instance only comes from bind, after both buttons have been found.
   */
  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull FontButton btnCancel,
      @NonNull FontButton btnUpgrade) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from any parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent only supplies
    // layout params, and the addView below does the attaching. That way bind gets the layout root
    // itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      FontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Example: with btnCancel present but btnUpgrade absent, this check passes and the next one
      // breaks, so id still holds R.id.btnUpgrade when the message is built.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      FontButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though both
      // buttons were found.
      return new DialogUpdateAppBinding((LinearLayout) rootView, btnCancel, btnUpgrade);
    }
    // Reached only through a break, so id holds the first id, in lookup order, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
