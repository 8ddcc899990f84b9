/*
 * Binds the item_quotation_provider layout, a RelativeLayout with a FontBoldButton, a
 * CircleImageView and two FontBoldTextViews, to typed fields. bind checks the four children in
 * turn and either returns a complete instance or throws naming the first absent one.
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

import de.hdodenhof.circleimageview.CircleImageView;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemQuotationProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldButton btnAccept;

  /**
   * Typed as CircleImageView; a view of another class under this id makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final CircleImageView imgProvider;

  @NonNull
  public final FontBoldTextView txtAmount;

  @NonNull
  public final FontBoldTextView txtProviderName;

  private ItemQuotationProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldButton btnAccept, @NonNull CircleImageView imgProvider,
      @NonNull FontBoldTextView txtAmount, @NonNull FontBoldTextView txtProviderName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imgProvider = imgProvider;
    this.txtAmount = txtAmount;
    this.txtProviderName = txtProviderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuotationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuotationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; the root, not parent, is returned.
    View root = inflater.inflate(R.layout.item_quotation_provider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuotationProviderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Order matters for the error only: if btn_accept and txt_amount are both missing, id holds
      // btn_accept's value at the break.
      id = R.id.btn_accept;
      FontBoldButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.img_provider;
      CircleImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      FontBoldTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_provider_name;
      FontBoldTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      return new ItemQuotationProviderBinding((RelativeLayout) rootView, btnAccept, imgProvider,
          txtAmount, txtProviderName);
    }
    // Only reached via a break; id is the failed lookup, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
