/*
 * Gives typed access to the item_product_details_attribute layout, a RelativeLayout with a
 * FontBoldTextView key and a FontTextView value. Inflation always goes through bind, which
 * requires both children and returns an instance only when each is found.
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

public final class ItemProductDetailsAttributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView txtAttributeKey;

  @NonNull
  public final FontTextView txtAttributeValue;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private ItemProductDetailsAttributeBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtAttributeKey, @NonNull FontTextView txtAttributeValue) {
    this.rootView = rootView;
    this.txtAttributeKey = txtAttributeKey;
    this.txtAttributeValue = txtAttributeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_product_details_attribute, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsAttributeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The key is looked up before the value, so if both are absent the key's id is the one named
      // in the exception.
      id = R.id.txt_attribute_key;
      FontBoldTextView txtAttributeKey = ViewBindings.findChildViewById(rootView, id);
      if (txtAttributeKey == null) {
        break missingId;
      }

      id = R.id.txt_attribute_value;
      FontTextView txtAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAttributeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a root of another type is passed in, even though
      // both children were found.
      return new ItemProductDetailsAttributeBinding((RelativeLayout) rootView, txtAttributeKey,
          txtAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
