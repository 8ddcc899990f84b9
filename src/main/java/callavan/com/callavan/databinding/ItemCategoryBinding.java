/*
 * Gives typed access to the views of the item_category layout, whose root is a RelativeLayout
 * holding seven children that each carry an ID. An instance comes either from inflate, which
 * inflates the layout and hands the root to bind, or from calling bind on a view already inflated
 * from that layout. bind finds each child by ID and throws a NullPointerException naming the first
 * one missing, so every public field of a returned binding is non-null.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flytMore;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final LinearLayout llytSubcategories;

  @NonNull
  public final FontTextView txtCategory;

  @NonNull
  public final View vwSeperation;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flytMore,
      @NonNull ImageView imgCategory, @NonNull ImageView imgMore, @NonNull LinearLayout llytItem,
      @NonNull LinearLayout llytSubcategories, @NonNull FontTextView txtCategory,
      @NonNull View vwSeperation) {
    this.rootView = rootView;
    this.flytMore = flytMore;
    this.imgCategory = imgCategory;
    this.imgMore = imgMore;
    this.llytItem = llytItem;
    this.llytSubcategories = llytSubcategories;
    this.txtCategory = txtCategory;
    this.vwSeperation = vwSeperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent,
    // while parent, if given, still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and survives the labeled break, so it names the lookup that
    // failed: if img_more is absent, flyt_more and img_category were found and the block exits
    // with id equal to R.id.img_more.
    missingId: {
      id = R.id.flyt_more;
      FrameLayout flytMore = ViewBindings.findChildViewById(rootView, id);
      if (flytMore == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.llyt_subcategories;
      LinearLayout llytSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (llytSubcategories == null) {
        break missingId;
      }

      id = R.id.txt_category;
      FontTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.vw_seperation;
      View vwSeperation = ViewBindings.findChildViewById(rootView, id);
      if (vwSeperation == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException even when every child was found.
      return new ItemCategoryBinding((RelativeLayout) rootView, flytMore, imgCategory, imgMore,
          llytItem, llytSubcategories, txtCategory, vwSeperation);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
