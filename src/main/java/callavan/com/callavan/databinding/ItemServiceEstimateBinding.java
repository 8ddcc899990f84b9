/*
 * Binds the item_service_estimate layout to three FontTextView fields, txtEstimateDiscountPrice,
 * txtEstimateName and txtEstimateOriginalPrice, under a RelativeLayout root. inflate creates the
 * tree and returns bind's result. bind looks up the three ids in a fixed order and builds the
 * binding only when all of them succeed. The binding stores view references and sets no text, so
 * filling the fields is left to its user.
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

public final class ItemServiceEstimateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtEstimateDiscountPrice;

  @NonNull
  public final FontTextView txtEstimateName;

  @NonNull
  public final FontTextView txtEstimateOriginalPrice;

  /**
   * Private, and bind is its only caller, so all three references are checked to be non-null
   * before they are stored.
   */
  private ItemServiceEstimateBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView txtEstimateDiscountPrice, @NonNull FontTextView txtEstimateName,
      @NonNull FontTextView txtEstimateOriginalPrice) {
    this.rootView = rootView;
    this.txtEstimateDiscountPrice = txtEstimateDiscountPrice;
    this.txtEstimateName = txtEstimateName;
    this.txtEstimateOriginalPrice = txtEstimateOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEstimateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go discount price, name, then original price. If the first two are found but
    // txt_estimate_original_price is absent, id holds that id when the break happens, so the
    // exception names it.
    missingId: {
      id = R.id.txt_estimate_discount_price;
      FontTextView txtEstimateDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txt_estimate_name;
      FontTextView txtEstimateName = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateName == null) {
        break missingId;
      }

      id = R.id.txt_estimate_original_price;
      FontTextView txtEstimateOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateOriginalPrice == null) {
        break missingId;
      }

      return new ItemServiceEstimateBinding((RelativeLayout) rootView, txtEstimateDiscountPrice,
          txtEstimateName, txtEstimateOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
