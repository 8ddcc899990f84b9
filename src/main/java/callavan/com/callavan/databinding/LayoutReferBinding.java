/*
 * Binds the refer layout, exposing its RelativeLayout root, a CardView and an ImageView. The
 * inflate overloads produce the view tree and call bind. bind requires both children and throws on
 * the first missing one, so a built instance always has both fields set.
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

public final class LayoutReferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRefer;

  @NonNull
  public final ImageView imgArwRefer;

  private LayoutReferBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvRefer,
      @NonNull ImageView imgArwRefer) {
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
  public static LayoutReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with addView only if attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cv_refer is missing, the break leaves id at R.id.cv_refer and img_arw_refer is never
      // looked up. The exception then names cv_refer.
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

      return new LayoutReferBinding((RelativeLayout) rootView, cvRefer, imgArwRefer);
    }
    // The numeric ID becomes its package:id/name string, so the failure identifies the missing
    // layout view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
