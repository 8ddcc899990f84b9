/*
 * Binds the item_ticket_selected layout to two bold text views under a RelativeLayout root.
 * inflate builds the tree and calls bind, which finds txt_ticket_count and then txt_ticket_name.
 * It throws naming the first one that is missing, so a returned binding always holds both.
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

public final class ItemTicketSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView txtTicketCount;

  @NonNull
  public final FontBoldTextView txtTicketName;

  private ItemTicketSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtTicketCount, @NonNull FontBoldTextView txtTicketName) {
    this.rootView = rootView;
    this.txtTicketCount = txtTicketCount;
    this.txtTicketName = txtTicketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflate time so the returned view is the item root. parent, if given,
    // shapes its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the count view is missing, the block breaks with id still set to R.id.txt_ticket_count
      // and the name view is never searched.
      id = R.id.txt_ticket_count;
      FontBoldTextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.txt_ticket_name;
      FontBoldTextView txtTicketName = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketName == null) {
        break missingId;
      }

      return new ItemTicketSelectedBinding((RelativeLayout) rootView, txtTicketCount,
          txtTicketName);
    }
    // getResourceName turns the stored integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
