/*
 * Binds the item_announcement layout, a RelativeLayout root around a single FontTextView. Both
 * inflate methods end in bind, which either returns the holder with txtMessage set or throws
 * naming the missing id.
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

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtMessage;

  private ItemAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtMessage) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // With only one view to find, bind skips the labelled block used for several views and throws
    // straight away on a miss, naming txt_message.
    FontTextView txtMessage = ViewBindings.findChildViewById(rootView,
        R.id.txt_message);
    if (txtMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.txt_message)));
    }

    // The cast needs the layout's root to be a RelativeLayout; another root type throws
    // ClassCastException.
    return new ItemAnnouncementBinding((RelativeLayout) rootView, txtMessage);
  }
}
