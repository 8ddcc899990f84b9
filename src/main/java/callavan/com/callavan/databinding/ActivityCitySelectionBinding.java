/*
 * Wraps the activity_city_selection layout and exposes only its ConstraintLayout root, with no
 * child views. inflate builds the view and bind wraps it, so no id lookup can fail; a null root or
 * a root of another type are the only failures.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;

public final class ActivityCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCitySelectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectionBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else dereferences rootView before the cast, and casting null
    // succeeds, so this check keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCitySelectionBinding((ConstraintLayout) rootView);
  }
}
