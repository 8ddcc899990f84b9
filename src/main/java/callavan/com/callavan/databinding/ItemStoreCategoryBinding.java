/*
 * Binds the item_store_category row: both inflate overloads create the layout and hand its root to
 * bind, which finds the card, square image and bold text children by id and stores them in final
 * fields. bind either returns a binding with every field set or throws, naming the first child it
 * could not find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class ItemStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvStoreCategory;

  @NonNull
  public final SquareImageView imgStoreCategory;

  @NonNull
  public final FontBoldTextView txtStoreCategory;

  private ItemStoreCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvStoreCategory, @NonNull SquareImageView imgStoreCategory,
      @NonNull FontBoldTextView txtStoreCategory) {
    this.rootView = rootView;
    this.cvStoreCategory = cvStoreCategory;
    this.imgStoreCategory = imgStoreCategory;
    this.txtStoreCategory = txtStoreCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no layout params, so the root has
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root. The attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id.
    missingId: {
      id = R.id.cv_store_category;
      CardView cvStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreCategory == null) {
        break missingId;
      }

      id = R.id.img_store_category;
      SquareImageView imgStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreCategory == null) {
        break missingId;
      }

      id = R.id.txt_store_category;
      FontBoldTextView txtStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreCategory == null) {
        break missingId;
      }

      return new ItemStoreCategoryBinding((RelativeLayout) rootView, cvStoreCategory,
          imgStoreCategory, txtStoreCategory);
    }
    // getResourceName gives a package:id/name string, so a missing image yields a message ending
    // in id/img_store_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
