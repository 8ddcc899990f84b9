/*
 * Wraps the activity_country_city_selection layout, checking that its ConstraintLayout root
 * contains the rlyt_main RelativeLayout and exposing that view as rlytMain. Both inflate overloads
 * end in bind, which performs this single lookup before constructing the binding.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;

public final class ActivityCountryCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlytMain;

  private ActivityCountryCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlytMain) {
    this.rootView = rootView;
    this.rlytMain = rlytMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // given. If attachToParent is true and parent is null, addView below throws.
    View root = inflater.inflate(R.layout.activity_country_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCitySelectionBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labelled block exits only when rlyt_main is absent, leaving id set to
    // it for the error message.
    missingId: {
      id = R.id.rlyt_main;
      RelativeLayout rlytMain = ViewBindings.findChildViewById(rootView, id);
      if (rlytMain == null) {
        break missingId;
      }

      return new ActivityCountryCitySelectionBinding((ConstraintLayout) rootView, rlytMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
