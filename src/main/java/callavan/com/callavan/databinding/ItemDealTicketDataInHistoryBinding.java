/*
 * Binds the item_deal_ticket_data_in_history layout to four named text fields plus its
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind looks up txt_name,
 * txt_org_price, txt_price and txt_qty in that order and throws on the first one that is absent,
 * so every field of a returned binding is non-null.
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

public final class ItemDealTicketDataInHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtName;

  @NonNull
  public final FontTextView txtOrgPrice;

  @NonNull
  public final FontTextView txtPrice;

  @NonNull
  public final FontTextView txtQty;

  /**
   * Private, so bind is the only path in, and it has already checked all four views for null.
   */
  private ItemDealTicketDataInHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtName, @NonNull FontTextView txtOrgPrice,
      @NonNull FontTextView txtPrice, @NonNull FontTextView txtQty) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtOrgPrice = txtOrgPrice;
    this.txtPrice = txtPrice;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealTicketDataInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealTicketDataInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachment happens separately, so a null parent is
    // allowed as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_deal_ticket_data_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealTicketDataInHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // A tree lacking both txt_price and txt_qty reports only txt_price, because the block exits on
    // the first miss.
    missingId: {
      id = R.id.txt_name;
      FontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_org_price;
      FontTextView txtOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrgPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      FontTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      FontTextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is ever changed from a
      // RelativeLayout.
      return new ItemDealTicketDataInHistoryBinding((RelativeLayout) rootView, txtName, txtOrgPrice,
          txtPrice, txtQty);
    }
    // Looks up the resource name for the failed id, so the message names the view rather than
    // giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
