/*
 * Gives typed access to the user_chat layout: a RelativeLayout root with two FontTextViews for the
 * message and its time. inflate creates the layout, and bind resolves both by ID, throwing a
 * NullPointerException that names the first absent one.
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

public final class UserChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtUserMessage;

  @NonNull
  public final FontTextView txtUserTime;

  /**
   * Private, so instances are built only after bind has found both text views.
   */
  private UserChatBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView txtUserMessage,
      @NonNull FontTextView txtUserTime) {
    this.rootView = rootView;
    this.txtUserMessage = txtUserMessage;
    this.txtUserTime = txtUserTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, naming its ID.
    int id;
    // txt_user_message is checked before txt_user_time, so when both are missing only the message
    // ID appears in the error.
    missingId: {
      id = R.id.txt_user_message;
      FontTextView txtUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMessage == null) {
        break missingId;
      }

      id = R.id.txt_user_time;
      FontTextView txtUserTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new UserChatBinding((RelativeLayout) rootView, txtUserMessage, txtUserTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
