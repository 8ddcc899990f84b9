/*
 * Wraps the item_product_keyword layout, a RelativeLayout with one FontTextView, in a typed
 * binding.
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

public final class ItemProductKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view reached through this binding; never null on a returned instance.
   */
  @NonNull
  public final FontTextView txtKeyword;

  private ItemProductKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtKeyword) {
    this.rootView = rootView;
    this.txtKeyword = txtKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; the view is attached below, and only if asked.
    View root = inflater.inflate(R.layout.item_product_keyword, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKeywordBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block: a single lookup and an immediate throw cover the
    // missing case.
    int id = R.id.txt_keyword;
    FontTextView txtKeyword = ViewBindings.findChildViewById(rootView, id);
    if (txtKeyword == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException here means the root is not a RelativeLayout.
    return new ItemProductKeywordBinding((RelativeLayout) rootView, txtKeyword);
  }
}
