/*
 * Holds only the root RelativeLayout of the service history skeleton layout, which has no bound
 * child views, so bind does no child lookup and cannot report a missing view.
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

public final class LayoutServiceHistorySkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutServiceHistorySkeletonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceHistorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_history_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceHistorySkeletonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and be stored, since no child
    // lookup touches it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutServiceHistorySkeletonBinding((RelativeLayout) rootView);
  }
}
