/*
 * Wraps the item_img_skeleton layout, whose root is a LinearLayout and which exposes no child
 * views, so binding needs only the root.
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

public final class ItemImgSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemImgSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually, so the returned root is the item view
    // and not the parent.
    View root = inflater.inflate(R.layout.item_img_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only input rejected; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails here with a ClassCastException.
    return new ItemImgSkeletonBinding((LinearLayout) rootView);
  }
}
