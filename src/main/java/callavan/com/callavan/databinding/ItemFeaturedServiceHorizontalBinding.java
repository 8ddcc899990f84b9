/*
 * Binds the item_featured_service_horizontal layout to typed fields for a badge card, an image, a
 * linear container and three text views. The ids, view types and lookup order match
 * ItemFeaturedServiceBinding; only the inflated layout differs, so both layouts must keep these
 * six ids and types for their bindings to work. inflate builds the tree and calls bind, which
 * constructs the object only after every child is found.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemFeaturedServiceHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBadge;

  @NonNull
  public final ImageView imgFeaturedService;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final FontTextView txtFeaturedService;

  @NonNull
  public final FontBoldTextView txtLine1;

  @NonNull
  public final FontBoldTextView txtLine2;

  /**
   * Only bind calls this, after it has found each argument in the tree.
   */
  private ItemFeaturedServiceHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBadge, @NonNull ImageView imgFeaturedService,
      @NonNull LinearLayout llytItem, @NonNull FontTextView txtFeaturedService,
      @NonNull FontBoldTextView txtLine1, @NonNull FontBoldTextView txtLine2) {
    this.rootView = rootView;
    this.cvBadge = cvBadge;
    this.imgFeaturedService = imgFeaturedService;
    this.llytItem = llytItem;
    this.txtFeaturedService = txtFeaturedService;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedServiceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedServiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent here,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.item_featured_service_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedServiceHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With six required views, the thrown id is the first absent one in the sequence cv_badge,
    // img_featured_service, llyt_item, txt_featured_service, txt_line1, txt_line2.
    missingId: {
      id = R.id.cv_badge;
      CardView cvBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvBadge == null) {
        break missingId;
      }

      id = R.id.img_featured_service;
      ImageView imgFeaturedService = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedService == null) {
        break missingId;
      }

      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.txt_featured_service;
      FontTextView txtFeaturedService = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedService == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      FontBoldTextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      FontBoldTextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to RelativeLayout, which fails with
      // ClassCastException for any other root type.
      return new ItemFeaturedServiceHorizontalBinding((RelativeLayout) rootView, cvBadge,
          imgFeaturedService, llytItem, txtFeaturedService, txtLine1, txtLine2);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
