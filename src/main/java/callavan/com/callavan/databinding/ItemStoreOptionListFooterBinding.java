/*
 * Binds the item_store_option_list_footer layout: a LinearLayout, a RadioButton and three bold
 * texts under a RelativeLayout root. The inflate overloads build the view and pass its root to
 * bind, which finds each of the five children by id in field order. bind returns a binding whose
 * fields are all non-null or throws for the first child missing from the layout.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemStoreOptionListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytOptionFooter;

  @NonNull
  public final RadioButton rbCheckFooter;

  @NonNull
  public final FontBoldTextView txtOptionFooter;

  @NonNull
  public final FontBoldTextView txtOptionPriceFooter;

  @NonNull
  public final FontBoldTextView txtOptionPriceSymbolFooter;

  private ItemStoreOptionListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytOptionFooter, @NonNull RadioButton rbCheckFooter,
      @NonNull FontBoldTextView txtOptionFooter, @NonNull FontBoldTextView txtOptionPriceFooter,
      @NonNull FontBoldTextView txtOptionPriceSymbolFooter) {
    this.rootView = rootView;
    this.llytOptionFooter = llytOptionFooter;
    this.rbCheckFooter = rbCheckFooter;
    this.txtOptionFooter = txtOptionFooter;
    this.txtOptionPriceFooter = txtOptionPriceFooter;
    this.txtOptionPriceSymbolFooter = txtOptionPriceSymbolFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater, which only uses parent to build layout params. The
    // addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_store_option_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionListFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The id is set before each search, so a null result breaks out with id on the missing view.
    // With llyt_option_footer absent, the very first lookup fails and that id is reported,
    // whatever else is missing.
    missingId: {
      id = R.id.llyt_option_footer;
      LinearLayout llytOptionFooter = ViewBindings.findChildViewById(rootView, id);
      if (llytOptionFooter == null) {
        break missingId;
      }

      id = R.id.rb_check_footer;
      RadioButton rbCheckFooter = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckFooter == null) {
        break missingId;
      }

      id = R.id.txt_option_footer;
      FontBoldTextView txtOptionFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionFooter == null) {
        break missingId;
      }

      id = R.id.txt_option_price_footer;
      FontBoldTextView txtOptionPriceFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceFooter == null) {
        break missingId;
      }

      id = R.id.txt_option_price_symbol_footer;
      FontBoldTextView txtOptionPriceSymbolFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceSymbolFooter == null) {
        break missingId;
      }

      // Reached only after all five lookups; the cast assumes the layout root is a RelativeLayout.
      return new ItemStoreOptionListFooterBinding((RelativeLayout) rootView, llytOptionFooter,
          rbCheckFooter, txtOptionFooter, txtOptionPriceFooter, txtOptionPriceSymbolFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
