/*
 * Binds the item_store_option_datetime layout, which holds a bold name text and a plain selection
 * text under a RelativeLayout root. Both inflate overloads route through bind, which finds the two
 * children by id and either returns a fully populated binding or throws, naming the first missing
 * one.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemStoreOptionDatetimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name mirrors the layout id txt_opion_datetime_name that bind looks up.
   */
  @NonNull
  public final FontBoldTextView txtOpionDatetimeName;

  @NonNull
  public final FontTextView txtOptionDatetimeSelection;

  private ItemStoreOptionDatetimeBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtOpionDatetimeName,
      @NonNull FontTextView txtOptionDatetimeSelection) {
    this.rootView = rootView;
    this.txtOpionDatetimeName = txtOpionDatetimeName;
    this.txtOptionDatetimeSelection = txtOptionDatetimeSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_option_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionDatetimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out with id left on that view. The name text is checked first, so it is
    // the one reported if both are missing.
    missingId: {
      id = R.id.txt_opion_datetime_name;
      FontBoldTextView txtOpionDatetimeName = ViewBindings.findChildViewById(rootView, id);
      if (txtOpionDatetimeName == null) {
        break missingId;
      }

      id = R.id.txt_option_datetime_selection;
      FontTextView txtOptionDatetimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionDatetimeSelection == null) {
        break missingId;
      }

      return new ItemStoreOptionDatetimeBinding((RelativeLayout) rootView, txtOpionDatetimeName,
          txtOptionDatetimeSelection);
    }
    // Builds a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
