/*
 * Binds the item_store_option_list_center layout: a LinearLayout, a RadioButton and three bold
 * texts under a RelativeLayout root. Both inflate overloads create the view tree and pass its root
 * to bind, which looks up the five children by id in field order. bind returns a binding with
 * every field set or throws for the first child it cannot find, so holders of an instance need no
 * null checks on these fields.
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

public final class ItemStoreOptionListCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytOptionCenter;

  @NonNull
  public final RadioButton rbCheckCenter;

  @NonNull
  public final FontBoldTextView txtOptionCenter;

  @NonNull
  public final FontBoldTextView txtOptionPriceCenter;

  @NonNull
  public final FontBoldTextView txtOptionPriceSymbolCenter;

  private ItemStoreOptionListCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytOptionCenter, @NonNull RadioButton rbCheckCenter,
      @NonNull FontBoldTextView txtOptionCenter, @NonNull FontBoldTextView txtOptionPriceCenter,
      @NonNull FontBoldTextView txtOptionPriceSymbolCenter) {
    this.rootView = rootView;
    this.llytOptionCenter = llytOptionCenter;
    this.rbCheckCenter = rbCheckCenter;
    this.txtOptionCenter = txtOptionCenter;
    this.txtOptionPriceCenter = txtOptionPriceCenter;
    this.txtOptionPriceSymbolCenter = txtOptionPriceSymbolCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionListCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionListCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_option_list_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionListCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup sets id first, so breaking out on a null result leaves id on the missing view.
    // If the radio button and the price text are both absent, rb_check_center is reported because
    // it is checked first.
    missingId: {
      id = R.id.llyt_option_center;
      LinearLayout llytOptionCenter = ViewBindings.findChildViewById(rootView, id);
      if (llytOptionCenter == null) {
        break missingId;
      }

      id = R.id.rb_check_center;
      RadioButton rbCheckCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckCenter == null) {
        break missingId;
      }

      id = R.id.txt_option_center;
      FontBoldTextView txtOptionCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionCenter == null) {
        break missingId;
      }

      id = R.id.txt_option_price_center;
      FontBoldTextView txtOptionPriceCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceCenter == null) {
        break missingId;
      }

      id = R.id.txt_option_price_symbol_center;
      FontBoldTextView txtOptionPriceSymbolCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceSymbolCenter == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. It runs only after all five lookups
      // succeed.
      return new ItemStoreOptionListCenterBinding((RelativeLayout) rootView, llytOptionCenter,
          rbCheckCenter, txtOptionCenter, txtOptionPriceCenter, txtOptionPriceSymbolCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
