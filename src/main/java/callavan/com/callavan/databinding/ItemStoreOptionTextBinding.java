/*
 * Binds the item_store_option_text layout, an edit field with a bold name label under a
 * RelativeLayout, to typed fields. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, which finds the edit
 * field and then the label, and throws naming the first ID it cannot find.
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
import callavan.com.callavan.utils.customviews.FontEditText;

public final class ItemStoreOptionTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontEditText edtOptionTextValue;

  @NonNull
  public final FontBoldTextView txtOptionTextName;

  private ItemStoreOptionTextBinding(@NonNull RelativeLayout rootView,
      @NonNull FontEditText edtOptionTextValue, @NonNull FontBoldTextView txtOptionTextName) {
    this.rootView = rootView;
    this.edtOptionTextValue = edtOptionTextValue;
    this.txtOptionTextName = txtOptionTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so any width and
    // height set on the root element in the layout are not applied until it gets params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both views are resolved before the constructor runs, so it only ever receives found views;
      // a miss leaves id set for the message below.
      id = R.id.edt_option_text_value;
      FontEditText edtOptionTextValue = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionTextValue == null) {
        break missingId;
      }

      id = R.id.txt_option_text_name;
      FontBoldTextView txtOptionTextName = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTextName == null) {
        break missingId;
      }

      return new ItemStoreOptionTextBinding((RelativeLayout) rootView, edtOptionTextValue,
          txtOptionTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
