/*
 * Binds the visitor text item layout, holding its RelativeLayout root and a single FontEditText in
 * edtData. inflate inflates the layout and always goes through bind, so every instance has a
 * non-null edit field.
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
import callavan.com.callavan.utils.customviews.FontEditText;

public final class ItemVisitorTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontEditText edtData;

  private ItemVisitorTextBinding(@NonNull RelativeLayout rootView, @NonNull FontEditText edtData) {
    this.rootView = rootView;
    this.edtData = edtData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visitor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If edt_data is absent, the break leaves id set to it and the
      // exception below reports its resource name.
      id = R.id.edt_data;
      FontEditText edtData = ViewBindings.findChildViewById(rootView, id);
      if (edtData == null) {
        break missingId;
      }

      return new ItemVisitorTextBinding((RelativeLayout) rootView, edtData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
