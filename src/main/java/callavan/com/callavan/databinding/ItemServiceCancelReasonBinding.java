/*
 * Binds the item_service_cancel_reason layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the ImageView and the FontTextView by id and builds the
 * binding only when both are present. The binding holds view references only, and callers fill
 * imgChecked and txtCancelReason themselves.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceCancelReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final FontTextView txtCancelReason;

  private ItemServiceCancelReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChecked, @NonNull FontTextView txtCancelReason) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.txtCancelReason = txtCancelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, but it returns
    // the inflated root rather than parent, and bind needs that root; attaching is done afterwards
    // by hand.
    View root = inflater.inflate(R.layout.item_service_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path. id keeps the last id tried, so when
    // img_checked is found but txt_cancel_reason is absent, the message names txt_cancel_reason.
    missingId: {
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.txt_cancel_reason;
      FontTextView txtCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelReason == null) {
        break missingId;
      }

      return new ItemServiceCancelReasonBinding((RelativeLayout) rootView, imgChecked,
          txtCancelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
