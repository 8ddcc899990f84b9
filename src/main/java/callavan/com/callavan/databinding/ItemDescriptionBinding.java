/*
 * Binds the item_description layout, exposing a LinearLayout under llyt_description and a
 * FontTextView under txt_description alongside the RelativeLayout root. inflate creates the tree
 * and then calls bind. bind checks both ids in order and throws, naming the first missing one, so
 * the fields of a returned binding are never null.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytDescription;

  @NonNull
  public final FontTextView txtDescription;

  /**
   * Private, so bind is the only way in, and it has already checked both views for null.
   */
  private ItemDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytDescription, @NonNull FontTextView txtDescription) {
    this.rootView = rootView;
    this.llytDescription = llytDescription;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // Each id is searched among the root's descendants; nesting is not checked, so a
    // txt_description placed outside llyt_description still passes.
    missingId: {
      id = R.id.llyt_description;
      LinearLayout llytDescription = ViewBindings.findChildViewById(rootView, id);
      if (llytDescription == null) {
        break missingId;
      }

      id = R.id.txt_description;
      FontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemDescriptionBinding((RelativeLayout) rootView, llytDescription, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the missing id rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
