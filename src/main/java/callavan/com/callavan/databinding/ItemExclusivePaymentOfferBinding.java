/*
 * Binds the item_exclusive_payment_offer layout: a button under btn_apply and three text views for
 * the expiry date, description and title, all under a RelativeLayout root. inflate builds the tree
 * and passes it to bind, attaching it to the parent only when asked. bind looks up the four ids in
 * a fixed order and throws on the first miss, naming it. A returned binding therefore holds four
 * non-null views that stay fixed for its lifetime.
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
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Every field is final and public, so callers read the views directly; there are no setters, and a
 * binding cannot be pointed at another tree.
 */
public final class ItemExclusivePaymentOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldButton btnApply;

  @NonNull
  public final FontTextView txtExpiryDate;

  @NonNull
  public final FontTextView txtOfferDescription;

  @NonNull
  public final FontBoldTextView txtOfferTitle;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ItemExclusivePaymentOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnApply, @NonNull FontTextView txtExpiryDate,
      @NonNull FontTextView txtOfferDescription, @NonNull FontBoldTextView txtOfferTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.txtExpiryDate = txtExpiryDate;
    this.txtOfferDescription = txtOfferDescription;
    this.txtOfferTitle = txtOfferTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusivePaymentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusivePaymentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the check below, while parent still shapes the layout
    // params; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exclusive_payment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusivePaymentOfferBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // The lookup order is btn_apply, txt_expiry_date, txt_offer_description, txt_offer_title; a
    // tree missing the last two reports txt_offer_description.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById returns null when no view under rootView has this id, which ends the
      // block early.
      FontBoldButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.txt_expiry_date;
      FontTextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txt_offer_description;
      FontTextView txtOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription == null) {
        break missingId;
      }

      id = R.id.txt_offer_title;
      FontBoldTextView txtOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new ItemExclusivePaymentOfferBinding((RelativeLayout) rootView, btnApply, txtExpiryDate,
          txtOfferDescription, txtOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception whose message holds the missing id's full resource name, so a layout
    // edit that removes one of these ids fails on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
