/*
 * Turns the item_deal_ticket layout into a typed holder for its eleven named child views plus the
 * RelativeLayout root. Callers either inflate, which builds the view tree and hands it to bind, or
 * call bind directly on a tree that already exists. bind looks up each id in turn, stops at the
 * first one that is absent and throws with that id's resource name, so every field of a returned
 * binding is non-null. The fields are final and set once in the private constructor, so a binding
 * stays tied to the tree it was made from.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemDealTicketBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as RelativeLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView btnAdd;

  @NonNull
  public final FontBoldButton btnCountAdd;

  @NonNull
  public final FontBoldTextView btnCountSub;

  @NonNull
  public final FrameLayout flytCounter;

  @NonNull
  public final LinearLayout llytCounter;

  @NonNull
  public final FontBoldTextView txtCount;

  @NonNull
  public final FontTextView txtDescription;

  @NonNull
  public final FontBoldTextView txtDescriptionHeading;

  @NonNull
  public final FontBoldTextView txtName;

  @NonNull
  public final FontTextView txtOrgPrice;

  @NonNull
  public final FontBoldTextView txtPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDealTicketBinding(@NonNull RelativeLayout rootView, @NonNull FontBoldTextView btnAdd,
      @NonNull FontBoldButton btnCountAdd, @NonNull FontBoldTextView btnCountSub,
      @NonNull FrameLayout flytCounter, @NonNull LinearLayout llytCounter,
      @NonNull FontBoldTextView txtCount, @NonNull FontTextView txtDescription,
      @NonNull FontBoldTextView txtDescriptionHeading, @NonNull FontBoldTextView txtName,
      @NonNull FontTextView txtOrgPrice, @NonNull FontBoldTextView txtPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCountAdd = btnCountAdd;
    this.btnCountSub = btnCountSub;
    this.flytCounter = flytCounter;
    this.llytCounter = llytCounter;
    this.txtCount = txtCount;
    this.txtDescription = txtDescription;
    this.txtDescriptionHeading = txtDescriptionHeading;
    this.txtName = txtName;
    this.txtOrgPrice = txtOrgPrice;
    this.txtPrice = txtPrice;
  }

  /**
   * Returns the exact view that bind received, narrowed from the View return type of the
   * ViewBinding interface to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params,
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemDealTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // while leaving attachment to the check below; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_deal_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing-id failure can leave the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDealTicketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in the order of the fields, so if both txt_count and txt_price were missing the
    // message would name only txt_count.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches the views under rootView and returns null when none of them
      // carries the id, which sends control to the throw below.
      FontBoldTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_count_add;
      FontBoldButton btnCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCountAdd == null) {
        break missingId;
      }

      id = R.id.btn_count_sub;
      FontBoldTextView btnCountSub = ViewBindings.findChildViewById(rootView, id);
      if (btnCountSub == null) {
        break missingId;
      }

      id = R.id.flyt_counter;
      FrameLayout flytCounter = ViewBindings.findChildViewById(rootView, id);
      if (flytCounter == null) {
        break missingId;
      }

      id = R.id.llyt_counter;
      LinearLayout llytCounter = ViewBindings.findChildViewById(rootView, id);
      if (llytCounter == null) {
        break missingId;
      }

      id = R.id.txt_count;
      FontBoldTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_description;
      FontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description_heading;
      FontBoldTextView txtDescriptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionHeading == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_org_price;
      FontTextView txtOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrgPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      FontBoldTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException, even though every lookup succeeded.
      return new ItemDealTicketBinding((RelativeLayout) rootView, btnAdd, btnCountAdd, btnCountSub,
          flytCounter, llytCounter, txtCount, txtDescription, txtDescriptionHeading, txtName,
          txtOrgPrice, txtPrice);
    }
    // Converts the numeric id into its full resource name, so the message says which view is
    // absent, for example a name ending in id/btn_count_sub, instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block; a layout edit that drops or
    // renames any of these ids shows up here the first time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
