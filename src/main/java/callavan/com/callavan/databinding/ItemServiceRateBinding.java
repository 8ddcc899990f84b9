/*
 * Exposes the item_service_rate layout's views as fields: a RelativeLayout root, a LinearLayout
 * and three FontTextView fields for a service name, a rate and an old rate. The inflate overloads
 * inflate the layout, optionally add it to a parent, and finish in bind. bind finds each id in
 * turn and stops at the first absent view with a NullPointerException naming it. Otherwise it
 * returns a binding whose fields are all non-null.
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
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final FontTextView txtServiceName;

  @NonNull
  public final FontTextView txtServiceOldRate;

  @NonNull
  public final FontTextView txtServiceRate;

  private ItemServiceRateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llytItem,
      @NonNull FontTextView txtServiceName, @NonNull FontTextView txtServiceOldRate,
      @NonNull FontTextView txtServiceRate) {
    // The fields are final and set once here, so a binding always points at the same view
    // instances.
    this.rootView = rootView;
    this.llytItem = llytItem;
    this.txtServiceName = txtServiceName;
    this.txtServiceOldRate = txtServiceOldRate;
    this.txtServiceRate = txtServiceRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_rate, parent, false);
    // addView is called only on request and needs a non-null parent. The inflater never attaches
    // the view because false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      // txt_service_old_rate is checked before txt_service_rate, so if both are missing the
      // message names the old-rate id.
      id = R.id.txt_service_old_rate;
      FontTextView txtServiceOldRate = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOldRate == null) {
        break missingId;
      }

      id = R.id.txt_service_rate;
      FontTextView txtServiceRate = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceRate == null) {
        break missingId;
      }

      // All four lookups passed. The constructor arguments follow the same order as the lookups.
      return new ItemServiceRateBinding((RelativeLayout) rootView, llytItem, txtServiceName,
          txtServiceOldRate, txtServiceRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
