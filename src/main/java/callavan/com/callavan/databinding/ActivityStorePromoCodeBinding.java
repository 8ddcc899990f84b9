/*
 * Holds typed references to the views of the store promo code layout: app bar and toolbar, promo
 * code field, apply and retry buttons, progress bar, code list, and the empty and search
 * containers. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and builds an instance only when all nine are found; otherwise it throws and names
 * the first missing id. getRoot hands back the top-level RelativeLayout.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontEditText;

/**
 * Every field is final and set once in the private constructor, so an instance exists only when
 * every view was found.
 */
public final class ActivityStorePromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnApply;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontEditText edtPromoCode;

  @NonNull
  public final LinearLayout llytEmpty;

  @NonNull
  public final LinearLayout llytSearch;

  @NonNull
  public final ProgressBar pbApply;

  @NonNull
  public final RecyclerView rcvPromoCodes;

  @NonNull
  public final Toolbar tbMain;

  private ActivityStorePromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnApply, @NonNull FontButton btnRetry,
      @NonNull FontEditText edtPromoCode, @NonNull LinearLayout llytEmpty,
      @NonNull LinearLayout llytSearch, @NonNull ProgressBar pbApply,
      @NonNull RecyclerView rcvPromoCodes, @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.btnRetry = btnRetry;
    this.edtPromoCode = edtPromoCode;
    this.llytEmpty = llytEmpty;
    this.llytSearch = llytSearch;
    this.pbApply = pbApply;
    this.rcvPromoCodes = rcvPromoCodes;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Passing the parent still
    // lets the inflater build layout params from it. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, so when several views are missing only the first in this
    // order is reported. For example, if btn_apply and tb_main are both absent, the message names
    // btn_apply.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      FontBoldButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.edt_promo_code;
      FontEditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.llyt_empty;
      LinearLayout llytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llytEmpty == null) {
        break missingId;
      }

      id = R.id.llyt_search;
      LinearLayout llytSearch = ViewBindings.findChildViewById(rootView, id);
      if (llytSearch == null) {
        break missingId;
      }

      id = R.id.pb_apply;
      ProgressBar pbApply = ViewBindings.findChildViewById(rootView, id);
      if (pbApply == null) {
        break missingId;
      }

      id = R.id.rcv_promo_codes;
      RecyclerView rcvPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (rcvPromoCodes == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityStorePromoCodeBinding((RelativeLayout) rootView, appbar, btnApply,
          btnRetry, edtPromoCode, llytEmpty, llytSearch, pbApply, rcvPromoCodes, tbMain);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
