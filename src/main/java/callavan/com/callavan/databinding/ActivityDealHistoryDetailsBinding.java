/*
 * Binds the views of R.layout.activity_deal_history_details into one object: thirty-one public
 * final fields plus the RelativeLayout root, each set once and never reassigned. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order and passes the results to the
 * private constructor, so an instance exists only when every view was found. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled object. Callers take the view to show from getRoot and reach the children through the
 * fields.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityDealHistoryDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, private and reachable only through getRoot; bind casts whatever view it
   * receives to RelativeLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is never null once construction finishes, because bind
   * returns only after each lookup succeeded. The declared type must match the view in the layout,
   * since the assignment in bind casts to it and a mismatch throws ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the custom FontButton, so the view with id btn_retry must be a FontButton or a
   * subclass of it.
   */
  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgTermsArrow;

  @NonNull
  public final LinearLayout llytAmount;

  @NonNull
  public final LinearLayout llytCommonTicketCount;

  @NonNull
  public final LinearLayout llytCouponCode;

  @NonNull
  public final LinearLayout llytEventDateTime;

  @NonNull
  public final LinearLayout llytLocation;

  @NonNull
  public final LinearLayout llytName;

  @NonNull
  public final LinearLayout llytOrderDateTime;

  @NonNull
  public final LinearLayout llytTerms;

  @NonNull
  public final LinearLayout llytTermsHeader;

  @NonNull
  public final LinearLayout llytTicketData;

  @NonNull
  public final LinearLayout llytTicketDetails;

  @NonNull
  public final LinearLayout llytVisitorData;

  @NonNull
  public final LinearLayout llytVisitorDetails;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtAmount;

  @NonNull
  public final FontTextView txtCouponCode;

  /**
   * The only FontBoldTextView field, while every other txt field is a FontTextView; changing this
   * view's class in the layout means changing the type here, in the constructor and in bind.
   */
  @NonNull
  public final FontBoldTextView txtDealCode;

  @NonNull
  public final FontTextView txtEventDateTime;

  @NonNull
  public final FontTextView txtLocation;

  @NonNull
  public final FontTextView txtName;

  @NonNull
  public final FontTextView txtOrderDateTime;

  @NonNull
  public final FontTextView txtTermsAndConditions;

  @NonNull
  public final FontTextView txtTicketCount;

  /**
   * Declared as plain View, so bind accepts any view class for this id, and the same holds for
   * vwDateSeperation.
   */
  @NonNull
  public final View vwCommonTicketCount;

  @NonNull
  public final View vwDateSeperation;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it. Arguments
   * arrive in the order bind looked them up, and swapping two parameters of the same type, such as
   * two LinearLayouts, would still compile but put views in the wrong fields.
   */
  private ActivityDealHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry, @NonNull ImageView imgQrCode,
      @NonNull ImageView imgTermsArrow, @NonNull LinearLayout llytAmount,
      @NonNull LinearLayout llytCommonTicketCount, @NonNull LinearLayout llytCouponCode,
      @NonNull LinearLayout llytEventDateTime, @NonNull LinearLayout llytLocation,
      @NonNull LinearLayout llytName, @NonNull LinearLayout llytOrderDateTime,
      @NonNull LinearLayout llytTerms, @NonNull LinearLayout llytTermsHeader,
      @NonNull LinearLayout llytTicketData, @NonNull LinearLayout llytTicketDetails,
      @NonNull LinearLayout llytVisitorData, @NonNull LinearLayout llytVisitorDetails,
      @NonNull ProgressBar pbMain, @NonNull ScrollView svMain, @NonNull Toolbar tbMain,
      @NonNull FontTextView txtAmount, @NonNull FontTextView txtCouponCode,
      @NonNull FontBoldTextView txtDealCode, @NonNull FontTextView txtEventDateTime,
      @NonNull FontTextView txtLocation, @NonNull FontTextView txtName,
      @NonNull FontTextView txtOrderDateTime, @NonNull FontTextView txtTermsAndConditions,
      @NonNull FontTextView txtTicketCount, @NonNull View vwCommonTicketCount,
      @NonNull View vwDateSeperation) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected missing views first.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.imgQrCode = imgQrCode;
    this.imgTermsArrow = imgTermsArrow;
    this.llytAmount = llytAmount;
    this.llytCommonTicketCount = llytCommonTicketCount;
    this.llytCouponCode = llytCouponCode;
    this.llytEventDateTime = llytEventDateTime;
    this.llytLocation = llytLocation;
    this.llytName = llytName;
    this.llytOrderDateTime = llytOrderDateTime;
    this.llytTerms = llytTerms;
    this.llytTermsHeader = llytTermsHeader;
    this.llytTicketData = llytTicketData;
    this.llytTicketDetails = llytTicketDetails;
    this.llytVisitorData = llytVisitorData;
    this.llytVisitorDetails = llytVisitorDetails;
    this.pbMain = pbMain;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAmount = txtAmount;
    this.txtCouponCode = txtCouponCode;
    this.txtDealCode = txtDealCode;
    this.txtEventDateTime = txtEventDateTime;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtOrderDateTime = txtOrderDateTime;
    this.txtTermsAndConditions = txtTermsAndConditions;
    this.txtTicketCount = txtTicketCount;
    this.vwCommonTicketCount = vwCommonTicketCount;
    this.vwDateSeperation = vwDateSeperation;
  }

  /**
   * Returns the same RelativeLayout on every call: the view that bind received, which is the one
   * to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent at
   * this point.
   */
  @NonNull
  public static ActivityDealHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityDealHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from that parent without adding it yet, so the layout's width and height attributes are kept
    // either way.
    View root = inflater.inflate(R.layout.activity_deal_history_details, parent, false);
    // Attaching happens here rather than inside inflate so that root stays the inflated layout and
    // not the parent, which is what bind must cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up the thirty-one ids under rootView in declaration order and builds the binding only if
   * every lookup returns a view. It works on any view that holds these ids, not only one produced
   * by the inflate overloads.
   */
  @NonNull
  public static ActivityDealHistoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below,
    // with id still holding the id that failed. The label shares its name with the later String,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup so that a null result reports exactly this id. Checks stop at
      // the first gap, so with both btn_retry and img_qr_code absent only btn_retry is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_terms_arrow;
      ImageView imgTermsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsArrow == null) {
        break missingId;
      }

      id = R.id.llyt_amount;
      LinearLayout llytAmount = ViewBindings.findChildViewById(rootView, id);
      if (llytAmount == null) {
        break missingId;
      }

      id = R.id.llyt_common_ticket_count;
      LinearLayout llytCommonTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (llytCommonTicketCount == null) {
        break missingId;
      }

      id = R.id.llyt_coupon_code;
      LinearLayout llytCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (llytCouponCode == null) {
        break missingId;
      }

      id = R.id.llyt_event_date_time;
      LinearLayout llytEventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llytEventDateTime == null) {
        break missingId;
      }

      id = R.id.llyt_location;
      LinearLayout llytLocation = ViewBindings.findChildViewById(rootView, id);
      if (llytLocation == null) {
        break missingId;
      }

      id = R.id.llyt_name;
      LinearLayout llytName = ViewBindings.findChildViewById(rootView, id);
      if (llytName == null) {
        break missingId;
      }

      id = R.id.llyt_order_date_time;
      LinearLayout llytOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderDateTime == null) {
        break missingId;
      }

      id = R.id.llyt_terms;
      LinearLayout llytTerms = ViewBindings.findChildViewById(rootView, id);
      if (llytTerms == null) {
        break missingId;
      }

      id = R.id.llyt_terms_header;
      LinearLayout llytTermsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llytTermsHeader == null) {
        break missingId;
      }

      id = R.id.llyt_ticket_data;
      LinearLayout llytTicketData = ViewBindings.findChildViewById(rootView, id);
      if (llytTicketData == null) {
        break missingId;
      }

      id = R.id.llyt_ticket_details;
      LinearLayout llytTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytTicketDetails == null) {
        break missingId;
      }

      id = R.id.llyt_visitor_data;
      LinearLayout llytVisitorData = ViewBindings.findChildViewById(rootView, id);
      if (llytVisitorData == null) {
        break missingId;
      }

      id = R.id.llyt_visitor_details;
      LinearLayout llytVisitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytVisitorDetails == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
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

      id = R.id.txt_amount;
      FontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_coupon_code;
      FontTextView txtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCode == null) {
        break missingId;
      }

      id = R.id.txt_deal_code;
      FontBoldTextView txtDealCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDealCode == null) {
        break missingId;
      }

      id = R.id.txt_event_date_time;
      FontTextView txtEventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDateTime == null) {
        break missingId;
      }

      id = R.id.txt_location;
      FontTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_date_time;
      FontTextView txtOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDateTime == null) {
        break missingId;
      }

      id = R.id.txt_terms_and_conditions;
      FontTextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.txt_ticket_count;
      FontTextView txtTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketCount == null) {
        break missingId;
      }

      id = R.id.vw_common_ticket_count;
      View vwCommonTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (vwCommonTicketCount == null) {
        break missingId;
      }

      id = R.id.vw_date_seperation;
      View vwDateSeperation = ViewBindings.findChildViewById(rootView, id);
      if (vwDateSeperation == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeeded; the cast to RelativeLayout is the
      // sole check of the root's type.
      return new ActivityDealHistoryDetailsBinding((RelativeLayout) rootView, appbar, btnRetry,
          imgQrCode, imgTermsArrow, llytAmount, llytCommonTicketCount, llytCouponCode,
          llytEventDateTime, llytLocation, llytName, llytOrderDateTime, llytTerms, llytTermsHeader,
          llytTicketData, llytTicketDetails, llytVisitorData, llytVisitorDetails, pbMain, svMain,
          tbMain, txtAmount, txtCouponCode, txtDealCode, txtEventDateTime, txtLocation, txtName,
          txtOrderDateTime, txtTermsAndConditions, txtTicketCount, vwCommonTicketCount,
          vwDateSeperation);
    }
    // id is always one of the R.id values above, so the name resolves. It has the form
    // package:id/entry, for example callavan.com.callavan:id/btn_retry when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view reaches callers as this NullPointerException, with the full resource name
    // from the line above in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
