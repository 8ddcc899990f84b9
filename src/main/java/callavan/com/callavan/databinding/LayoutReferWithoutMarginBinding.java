/*
 * Wraps the refer layout's views in typed final fields. Either inflate overload ends in bind,
 * which looks up the card and the arrow image under the root and builds the holder only when both
 * are found; otherwise it throws naming the first missing id.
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

public final class LayoutReferWithoutMarginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRefer;

  @NonNull
  public final ImageView imgArwRefer;

  private LayoutReferWithoutMarginBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRefer, @NonNull ImageView imgArwRefer) {
    this.rootView = rootView;
    this.cvRefer = cvRefer;
    this.imgArwRefer = imgArwRefer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferWithoutMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferWithoutMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; attaching happens
    // below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refer_without_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferWithoutMarginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_refer;
      CardView cvRefer = ViewBindings.findChildViewById(rootView, id);
      if (cvRefer == null) {
        break missingId;
      }

      id = R.id.img_arw_refer;
      ImageView imgArwRefer = ViewBindings.findChildViewById(rootView, id);
      if (imgArwRefer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutReferWithoutMarginBinding((RelativeLayout) rootView, cvRefer, imgArwRefer);
    }
    // Example: if the card is found and the arrow is missing, id is left at R.id.img_arw_refer, so
    // the message names the arrow; if both are missing, the card is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
