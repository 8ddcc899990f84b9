/*
 * Binds the item_deal_category layout, a RelativeLayout root with a CardView, an ImageView and a
 * FontTextView. inflate inflates and then calls bind; bind checks cv_item, img_category and
 * txt_category_name in turn and returns a binding only if all three exist, otherwise it throws
 * naming the first one missing.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemDealCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final FontTextView txtCategoryName;

  private ItemDealCategoryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgCategory, @NonNull FontTextView txtCategoryName) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgCategory = imgCategory;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cv_item and img_category are IDs also looked up by ItemDealBinding and
      // ItemCategoryBinding; each lookup searches only beneath the given root, so the shared IDs
      // do not collide.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      FontTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast is the remaining
      // point of failure.
      return new ItemDealCategoryBinding((RelativeLayout) rootView, cvItem, imgCategory,
          txtCategoryName);
    }
    // With only txt_category_name missing, cv_item and img_category succeed, id ends as
    // R.id.txt_category_name, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
