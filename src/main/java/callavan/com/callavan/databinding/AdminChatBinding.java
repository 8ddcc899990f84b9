/*
 * Binds the admin chat layout, a RelativeLayout holding a message text view and a time text view.
 * bind finds both by id and returns the binding, or throws with the resource name of whichever one
 * is missing first.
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
import callavan.com.callavan.utils.customviews.FontTextView;

public final class AdminChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtAdminMessage;

  @NonNull
  public final FontTextView txtAdminTime;

  private AdminChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtAdminMessage, @NonNull FontTextView txtAdminTime) {
    this.rootView = rootView;
    this.txtAdminMessage = txtAdminMessage;
    this.txtAdminTime = txtAdminTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create matching layout params even though the view is
    // attached by hand. attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.admin_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // txt_admin_message is checked first, so if both views are missing the error names it rather
      // than txt_admin_time.
      id = R.id.txt_admin_message;
      FontTextView txtAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminMessage == null) {
        break missingId;
      }

      id = R.id.txt_admin_time;
      FontTextView txtAdminTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new AdminChatBinding((RelativeLayout) rootView, txtAdminMessage, txtAdminTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
