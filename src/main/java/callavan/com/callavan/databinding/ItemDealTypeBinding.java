/*
 * Binds the item_deal_type layout: a RelativeLayout root that holds a CardView under cv_item and a
 * SquareImageView under img_deal_type. bind checks these two ids in order and throws, naming the
 * first absent one. inflate builds the tree and then calls bind, first attaching the tree to the
 * parent when asked.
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
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class ItemDealTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final SquareImageView imgDealType;

  private ItemDealTypeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
      @NonNull SquareImageView imgDealType) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgDealType = imgDealType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent still supplies layout
    // params, and the explicit addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // If cv_item is missing, img_deal_type is never looked up, and the error names cv_item.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_deal_type;
      SquareImageView imgDealType = ViewBindings.findChildViewById(rootView, id);
      if (imgDealType == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws a ClassCastException here, after
      // both lookups have passed.
      return new ItemDealTypeBinding((RelativeLayout) rootView, cvItem, imgDealType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the single missing id found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
