/*
 * Binds the views of R.layout.activity_deal_ticket_selection: eleven public final fields plus the
 * RelativeLayout root. Both inflate overloads end in bind, which checks the ids in a fixed order
 * and hands the results to the private constructor. An instance therefore exists only when every
 * view was found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityDealTicketSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnContinue;

  @NonNull
  public final CardView cvDealDetails;

  @NonNull
  public final LinearLayout llytDealInfo;

  /**
   * Typed as RecyclerView, so the view with id rcv_tickets must be one. The binding only finds it
   * and sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rcvTickets;

  @NonNull
  public final RelativeLayout rlytData;

  /**
   * Holds whatever bind found for R.id.rlyt_main; getRoot returns the view passed to bind instead,
   * so the two RelativeLayout references are not interchangeable.
   */
  @NonNull
  public final RelativeLayout rlytMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtDateTime;

  @NonNull
  public final FontBoldTextView txtDealName;

  @NonNull
  public final FontTextView txtLocation;

  /**
   * Private and reached only from bind, with arguments in bind's lookup order; two parameters
   * share the RelativeLayout type, so swapping them would compile unnoticed.
   */
  private ActivityDealTicketSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinue,
      @NonNull CardView cvDealDetails, @NonNull LinearLayout llytDealInfo,
      @NonNull RecyclerView rcvTickets, @NonNull RelativeLayout rlytData,
      @NonNull RelativeLayout rlytMain, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtDateTime, @NonNull FontBoldTextView txtDealName,
      @NonNull FontTextView txtLocation) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.cvDealDetails = cvDealDetails;
    this.llytDealInfo = llytDealInfo;
    this.rcvTickets = rcvTickets;
    this.rlytData = rlytData;
    this.rlytMain = rlytMain;
    this.tbMain = tbMain;
    this.txtDateTime = txtDateTime;
    this.txtDealName = txtDealName;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealTicketSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealTicketSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done separately so that root
    // remains the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.activity_deal_ticket_selection, parent, false);
    // A null parent with attachToParent true throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in declaration order and stops at the first missing one, so each call
   * reports at most one id.
   */
  @NonNull
  public static ActivityDealTicketSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // The view must be a FontBoldButton in the layout, or this assignment throws
      // ClassCastException.
      FontBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cv_deal_details;
      CardView cvDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDealDetails == null) {
        break missingId;
      }

      id = R.id.llyt_deal_info;
      LinearLayout llytDealInfo = ViewBindings.findChildViewById(rootView, id);
      if (llytDealInfo == null) {
        break missingId;
      }

      id = R.id.rcv_tickets;
      RecyclerView rcvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rcvTickets == null) {
        break missingId;
      }

      id = R.id.rlyt_data;
      RelativeLayout rlytData = ViewBindings.findChildViewById(rootView, id);
      if (rlytData == null) {
        break missingId;
      }

      id = R.id.rlyt_main;
      RelativeLayout rlytMain = ViewBindings.findChildViewById(rootView, id);
      if (rlytMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      FontTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_deal_name;
      FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealName == null) {
        break missingId;
      }

      id = R.id.txt_location;
      FontTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast is the only check that the root is a
      // RelativeLayout.
      return new ActivityDealTicketSelectionBinding((RelativeLayout) rootView, appbar, btnContinue,
          cvDealDetails, llytDealInfo, rcvTickets, rlytData, rlytMain, tbMain, txtDateTime,
          txtDealName, txtLocation);
    }
    // The name resolves because id comes from R.id, for example callavan.com.callavan:id/rcv_tickets if
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view reaches callers as NullPointerException, with the resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
