/*
 * Holds the root LinearLayout of the deal image skeleton layout and nothing else. bind does no
 * child lookups, so its only failures are a null view or a root of another type.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;

public final class LayoutImgSkeletonDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutImgSkeletonDealBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgSkeletonDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgSkeletonDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_img_skeleton_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgSkeletonDealBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutImgSkeletonDealBinding((LinearLayout) rootView);
  }
}
