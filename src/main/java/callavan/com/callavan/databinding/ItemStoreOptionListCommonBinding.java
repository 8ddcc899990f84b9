/*
 * Binds the item_store_option_list_common layout: a LinearLayout, a RadioButton and three bold
 * texts under a RelativeLayout root. Both inflate overloads create the view tree and hand its root
 * to bind, which searches for the five children by id in the order the fields are declared. The
 * result is either a binding with no null field or an exception naming the first child that was
 * absent.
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

public final class ItemStoreOptionListCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytOptionCommon;

  @NonNull
  public final RadioButton rbCheckCommon;

  @NonNull
  public final FontBoldTextView txtOptionCommon;

  @NonNull
  public final FontBoldTextView txtOptionPriceCommon;

  @NonNull
  public final FontBoldTextView txtOptionPriceSymbolCommon;

  private ItemStoreOptionListCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytOptionCommon, @NonNull RadioButton rbCheckCommon,
      @NonNull FontBoldTextView txtOptionCommon, @NonNull FontBoldTextView txtOptionPriceCommon,
      @NonNull FontBoldTextView txtOptionPriceSymbolCommon) {
    this.rootView = rootView;
    this.llytOptionCommon = llytOptionCommon;
    this.rbCheckCommon = rbCheckCommon;
    this.txtOptionCommon = txtOptionCommon;
    this.txtOptionPriceCommon = txtOptionPriceCommon;
    this.txtOptionPriceSymbolCommon = txtOptionPriceSymbolCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not applied as layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, never for attaching. The addView below attaches,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_store_option_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionListCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and keeps id on the view just searched. For
    // example, if only txt_option_price_symbol_common is absent, the four earlier lookups pass and
    // that id reaches the message.
    missingId: {
      id = R.id.llyt_option_common;
      LinearLayout llytOptionCommon = ViewBindings.findChildViewById(rootView, id);
      if (llytOptionCommon == null) {
        break missingId;
      }

      id = R.id.rb_check_common;
      RadioButton rbCheckCommon = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckCommon == null) {
        break missingId;
      }

      id = R.id.txt_option_common;
      FontBoldTextView txtOptionCommon = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionCommon == null) {
        break missingId;
      }

      id = R.id.txt_option_price_common;
      FontBoldTextView txtOptionPriceCommon = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceCommon == null) {
        break missingId;
      }

      id = R.id.txt_option_price_symbol_common;
      FontBoldTextView txtOptionPriceSymbolCommon = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceSymbolCommon == null) {
        break missingId;
      }

      // Runs only when all five views were found. The layout root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ItemStoreOptionListCommonBinding((RelativeLayout) rootView, llytOptionCommon,
          rbCheckCommon, txtOptionCommon, txtOptionPriceCommon, txtOptionPriceSymbolCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
