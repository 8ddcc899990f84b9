/*
 * Binds the item_service_description_select_box layout, exposing a Spinner and a FontBoldTextView
 * under a RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * spnr_service_description and then txt_title, and constructs the binding only after both are
 * found. The binding sets no adapter or selection on the Spinner.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemServiceDescriptionSelectBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner spnrServiceDescription;

  @NonNull
  public final FontBoldTextView txtTitle;

  private ItemServiceDescriptionSelectBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner spnrServiceDescription, @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.spnrServiceDescription = spnrServiceDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionSelectBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionSelectBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. bind expects the inflated root, not parent,
    // and that is what this returns.
    View root = inflater.inflate(R.layout.item_service_description_select_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionSelectBoxBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both children are absent, spnr_service_description is
    // named, since its lookup fails first.
    missingId: {
      id = R.id.spnr_service_description;
      Spinner spnrServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (spnrServiceDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FontBoldTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ItemServiceDescriptionSelectBoxBinding((RelativeLayout) rootView,
          spnrServiceDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
