/*
 * Wraps the promo code list skeleton layout, keeping only its RelativeLayout root because no child
 * views are bound. inflate creates the view tree and passes it to bind, which checks the root for
 * null and casts it.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;

public final class LayoutPromoCdeListSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPromoCdeListSkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromoCdeListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoCdeListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for that container while staying unattached
    // until addView. addView runs only for a true attachToParent.
    View root = inflater.inflate(R.layout.layout_promo_cde_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoCdeListSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view is not a RelativeLayout.
    return new LayoutPromoCdeListSkeletonBinding((RelativeLayout) rootView);
  }
}
