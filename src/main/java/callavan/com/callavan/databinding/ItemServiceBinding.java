/*
 * Exposes the item_service layout, a RelativeLayout with a CardView, an ImageView and three text
 * views, as typed fields. Both inflate overloads end in bind, which looks up each of the five
 * children under the root in field order and throws NullPointerException at the first one absent,
 * so a returned instance never holds a null field.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBadge;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final FontBoldTextView txtLine1;

  @NonNull
  public final FontBoldTextView txtLine2;

  @NonNull
  public final FontTextView txtServiceName;

  /**
   * Private; only bind constructs instances, after all five lookups succeed.
   */
  private ItemServiceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBadge,
      @NonNull ImageView imgService, @NonNull FontBoldTextView txtLine1,
      @NonNull FontBoldTextView txtLine2, @NonNull FontTextView txtServiceName) {
    this.rootView = rootView;
    this.cvBadge = cvBadge;
    this.imgService = imgService;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // cv_badge is checked first; if it and txt_line2 are both missing, id still holds cv_badge's
      // value and that is named.
      id = R.id.cv_badge;
      CardView cvBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvBadge == null) {
        break missingId;
      }

      id = R.id.img_service;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      FontBoldTextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      FontBoldTextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though all children
      // were found.
      return new ItemServiceBinding((RelativeLayout) rootView, cvBadge, imgService, txtLine1,
          txtLine2, txtServiceName);
    }
    // Converts the failed id to its full resource name so the error names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
