/*
 * Binds the item_service_description_option layout, which has one bound child, a FontTextView,
 * under a RelativeLayout root. inflate builds the views and returns bind's result. bind wraps the
 * root and the child, or throws NullPointerException naming txt_service_description_option when
 * that id is not found.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceDescriptionOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtServiceDescriptionOption;

  /**
   * Private, so the FontTextView reference passed in is always one that bind has already found.
   */
  private ItemServiceDescriptionOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtServiceDescriptionOption) {
    this.rootView = rootView;
    this.txtServiceDescriptionOption = txtServiceDescriptionOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root instead of parent, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_service_description_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_service_description_option;
      FontTextView txtServiceDescriptionOption = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDescriptionOption == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even when the
      // child was found.
      return new ItemServiceDescriptionOptionBinding((RelativeLayout) rootView,
          txtServiceDescriptionOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
