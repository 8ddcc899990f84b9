/*
 * Binds the views of R.layout.activity_deal_visitor_details: six public final fields plus the
 * RelativeLayout root. Both inflate overloads call bind. bind checks the ids in a fixed order and
 * builds the object through the private constructor only when all of them are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;

public final class ActivityDealVisitorDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnProceed;

  @NonNull
  public final LinearLayout llytVisitorDetails;

  @NonNull
  public final RelativeLayout rlytMain;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  /**
   * Private and reached only from bind, with arguments in the order bind looked them up.
   */
  private ActivityDealVisitorDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnProceed,
      @NonNull LinearLayout llytVisitorDetails, @NonNull RelativeLayout rlytMain,
      @NonNull ScrollView svMain, @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnProceed = btnProceed;
    this.llytVisitorDetails = llytVisitorDetails;
    this.rlytMain = rlytMain;
    this.svMain = svMain;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that the returned root
    // is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.activity_deal_visitor_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appbar, btn_proceed, llyt_visitor_details, rlyt_main, sv_main and tb_main in that
   * order; if two are missing, only the earlier one is named.
   */
  @NonNull
  public static ActivityDealVisitorDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      FontBoldButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.llyt_visitor_details;
      LinearLayout llytVisitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytVisitorDetails == null) {
        break missingId;
      }

      id = R.id.rlyt_main;
      RelativeLayout rlytMain = ViewBindings.findChildViewById(rootView, id);
      if (rlytMain == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityDealVisitorDetailsBinding((RelativeLayout) rootView, appbar, btnProceed,
          llytVisitorDetails, rlytMain, svMain, tbMain);
    }
    // For example callavan.com.callavan:id/btn_proceed if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every missing view, so only the message, carrying the
    // full resource name, tells which lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
