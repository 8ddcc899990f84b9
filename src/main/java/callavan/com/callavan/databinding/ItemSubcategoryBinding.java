/*
 * Binds the item_subcategory layout, whose RelativeLayout root holds a LinearLayout, a text view
 * and a plain View, to typed fields. bind finds the three children in order and passes them to the
 * private constructor, or throws naming the first ID it cannot find. inflate only creates the tree
 * and defers to bind.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytSubItem;

  @NonNull
  public final FontTextView txtSubCategory;

  /**
   * Typed as plain View, so bind accepts any view class under vw_seperation_sub.
   */
  @NonNull
  public final View vwSeperationSub;

  private ItemSubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytSubItem, @NonNull FontTextView txtSubCategory,
      @NonNull View vwSeperationSub) {
    this.rootView = rootView;
    this.llytSubItem = llytSubItem;
    this.txtSubCategory = txtSubCategory;
    this.vwSeperationSub = vwSeperationSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned. When attachToParent is true the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llyt_sub_item;
      LinearLayout llytSubItem = ViewBindings.findChildViewById(rootView, id);
      if (llytSubItem == null) {
        break missingId;
      }

      id = R.id.txt_sub_category;
      FontTextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategory == null) {
        break missingId;
      }

      // This is the last lookup, so a miss here means the first two views were found, and the
      // message names vw_seperation_sub.
      id = R.id.vw_seperation_sub;
      View vwSeperationSub = ViewBindings.findChildViewById(rootView, id);
      if (vwSeperationSub == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout for the cast.
      return new ItemSubcategoryBinding((RelativeLayout) rootView, llytSubItem, txtSubCategory,
          vwSeperationSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
