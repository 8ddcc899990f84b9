/*
 * Binds the item_service_description_input layout, holding a FontEditText and a FontBoldTextView
 * found beneath a RelativeLayout root. Callers get a binding either from inflate, which creates
 * the views, or from bind, when the tree already exists. Both routes end in the same id lookups,
 * so either one fails the same way when a child is missing.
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

public final class ItemServiceDescriptionInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontEditText edtServiceDescriptionInput;

  @NonNull
  public final FontBoldTextView txtTitle;

  private ItemServiceDescriptionInputBinding(@NonNull RelativeLayout rootView,
      @NonNull FontEditText edtServiceDescriptionInput, @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.edtServiceDescriptionInput = edtServiceDescriptionInput;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDescriptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDescriptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_description_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDescriptionInputBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in order: edt_service_description_input first, then txt_title. id holds the
    // one being tried when a lookup returns null, and the exception text is built from it.
    missingId: {
      id = R.id.edt_service_description_input;
      FontEditText edtServiceDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceDescriptionInput == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FontBoldTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemServiceDescriptionInputBinding((RelativeLayout) rootView,
          edtServiceDescriptionInput, txtTitle);
    }
    // Resolving the name needs rootView's resources, so it happens only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
