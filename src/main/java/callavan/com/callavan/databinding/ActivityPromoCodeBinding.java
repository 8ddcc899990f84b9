/*
 * Holds typed references to the nine child views of the activity_promo_code layout and to its
 * RelativeLayout root. Callers get an instance only through inflate or bind. bind finds each view
 * by id in a fixed order and throws a NullPointerException naming the first absent one; otherwise
 * it passes all of them to the private constructor.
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

public final class ActivityPromoCodeBinding implements ViewBinding {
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

  /**
   * Stores references only, so the fields point at the same views as the inflated hierarchy, and
   * changes made through them show in that hierarchy.
   */
  private ActivityPromoCodeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FontBoldButton btnApply, @NonNull FontButton btnRetry,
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
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root equal to the layout's own root, which
    // bind and its cast depend on.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById yields null when no descendant matches, and each null check below turns
      // that into a jump out of the block.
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

      // Only reached with all nine views found; a root that is not a RelativeLayout still fails at
      // this cast.
      return new ActivityPromoCodeBinding((RelativeLayout) rootView, appbar, btnApply, btnRetry,
          edtPromoCode, llytEmpty, llytSearch, pbApply, rcvPromoCodes, tbMain);
    }
    // id still holds the value assigned just before the failing lookup; e.g. it is R.id.pb_apply
    // if the first six views were found and the seventh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
