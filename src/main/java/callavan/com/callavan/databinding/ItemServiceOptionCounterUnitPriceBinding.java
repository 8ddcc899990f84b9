/*
 * Binds the item_service_option_counter_unit_price layout: a RelativeLayout root with a
 * LinearLayout, a CustomCounterViewWithMax and three FontTextViews, all held in final fields.
 * inflate produces the view tree and passes it to bind. bind looks up the five children one by
 * one, and it reaches the private constructor only once every one is non-null. A missing child
 * ends in an exception instead of a partial object. getRoot returns the view bind was given, and
 * no field changes after construction.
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
import callavan.com.callavan.utils.customviews.CustomCounterViewWithMax;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionCounterUnitPriceBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemServiceOptionCounterUnitPrice;

  @NonNull
  public final CustomCounterViewWithMax scvOptionValueCounterUnitPrice;

  /**
   * The three FontTextView fields share one type, so code reading them relies on the field name
   * alone to pick the right view.
   */
  @NonNull
  public final FontTextView txtOptionNameCounterUnitPrice;

  @NonNull
  public final FontTextView txtOptionPriceCounterUnitPrice;

  @NonNull
  public final FontTextView txtOptionPriceCounterUnitPriceCurrency;

  /**
   * Arguments are positional, and three of them are FontTextViews. Swapping two of those still
   * compiles but binds the wrong views, so the order must match the field assignments below.
   */
  private ItemServiceOptionCounterUnitPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemServiceOptionCounterUnitPrice,
      @NonNull CustomCounterViewWithMax scvOptionValueCounterUnitPrice,
      @NonNull FontTextView txtOptionNameCounterUnitPrice,
      @NonNull FontTextView txtOptionPriceCounterUnitPrice,
      @NonNull FontTextView txtOptionPriceCounterUnitPriceCurrency) {
    this.rootView = rootView;
    this.llytItemServiceOptionCounterUnitPrice = llytItemServiceOptionCounterUnitPrice;
    this.scvOptionValueCounterUnitPrice = scvOptionValueCounterUnitPrice;
    this.txtOptionNameCounterUnitPrice = txtOptionNameCounterUnitPrice;
    this.txtOptionPriceCounterUnitPrice = txtOptionPriceCounterUnitPrice;
    this.txtOptionPriceCounterUnitPriceCurrency = txtOptionPriceCounterUnitPriceCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionCounterUnitPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, leaving the root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionCounterUnitPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only shapes the root's layout params, and
    // attaching happens below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_option_counter_unit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionCounterUnitPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Five lookups run in the alphabetical order of their ID names, and each null breaks out with
    // id unchanged. For example, if the layout has the first four but lacks
    // txt_option_price_counter_unit_price_currency, four lookups succeed and the fifth sets the
    // reported ID; none of the found views are kept.
    missingId: {
      id = R.id.llyt_item_service_option_counter_unit_price;
      LinearLayout llytItemServiceOptionCounterUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionCounterUnitPrice == null) {
        break missingId;
      }

      id = R.id.scv_option_value_counter_unit_price;
      CustomCounterViewWithMax scvOptionValueCounterUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (scvOptionValueCounterUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_option_name_counter_unit_price;
      FontTextView txtOptionNameCounterUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameCounterUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_option_price_counter_unit_price;
      FontTextView txtOptionPriceCounterUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceCounterUnitPrice == null) {
        break missingId;
      }

      id = R.id.txt_option_price_counter_unit_price_currency;
      FontTextView txtOptionPriceCounterUnitPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceCounterUnitPriceCurrency == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any non-RelativeLayout root, after all five
      // lookups have already passed.
      return new ItemServiceOptionCounterUnitPriceBinding((RelativeLayout) rootView,
          llytItemServiceOptionCounterUnitPrice, scvOptionValueCounterUnitPrice,
          txtOptionNameCounterUnitPrice, txtOptionPriceCounterUnitPrice,
          txtOptionPriceCounterUnitPriceCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
