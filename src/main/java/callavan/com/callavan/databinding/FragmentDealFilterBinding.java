/*
 * Holds typed references to the deal filter layout's views: an apply button, a filter container
 * and the root RelativeLayout. Callers get an instance from inflate, which inflates the layout and
 * hands it to bind, or from bind on an already inflated view. bind finds each required child by ID
 * and either builds the binding or throws.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class FragmentDealFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView btnApply;

  @NonNull
  public final LinearLayout llytMainFilter;

  @NonNull
  public final RelativeLayout rlytMain;

  private FragmentDealFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView btnApply, @NonNull LinearLayout llytMainFilter,
      @NonNull RelativeLayout rlytMain) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.llytMainFilter = llytMainFilter;
    this.rlytMain = rlytMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching happens
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_deal_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break reports the first absent view. If
    // btn_apply is missing, the message names btn_apply even when llyt_main_filter is also absent.
    missingId: {
      id = R.id.btn_apply;
      FontBoldTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.llyt_main_filter;
      LinearLayout llytMainFilter = ViewBindings.findChildViewById(rootView, id);
      if (llytMainFilter == null) {
        break missingId;
      }

      // rlytMain is the root itself, so it is cast rather than searched for. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlytMain = (RelativeLayout) rootView;

      return new FragmentDealFilterBinding((RelativeLayout) rootView, btnApply, llytMainFilter,
          rlytMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
