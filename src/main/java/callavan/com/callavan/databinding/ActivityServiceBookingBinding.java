/*
 * Holds typed references to the views of the activity_service_booking layout, so callers can reach
 * each one without repeating id lookups. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id, checks that none is missing,
 * and hands them all to the private constructor in one call. After that the object does not
 * change: the root and every child reference are set once and only read afterwards. If a child is
 * missing, bind throws a NullPointerException that names the first absent id, so a layout edit
 * that drops or renames an id fails when the layout is bound rather than later when the view is
 * used.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * alone. The class is final and its constructor private, so the static inflate and bind methods
 * are the only ways to create one.
 */
public final class ActivityServiceBookingBinding implements ViewBinding {
  /**
   * The layout's top-level view. Its type is ConstraintLayout because bind casts the root it
   * receives to that class. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked non-null. bind fills each one from a lookup it has
   * already null-checked, so readers may use the fields directly for the life of the binding
   * without checking them again.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared types matter, because bind assigns each found view to its field's type. If the layout
   * declares a FontButton where a FontBoldButton is expected, bind fails with a ClassCastException
   * at that assignment rather than with the missing-view error.
   */
  @NonNull
  public final FontBoldButton btnContinueServiceBooking;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontButton btnSelectAddress;

  @NonNull
  public final FontButton btnSelectDate;

  @NonNull
  public final FontButton btnSelectPickUpAddress;

  @NonNull
  public final ImageView chbxUserAddress;

  @NonNull
  public final FrameLayout flytAction;

  @NonNull
  public final LinearLayout llytAddress;

  @NonNull
  public final LinearLayout llytDateTime;

  @NonNull
  public final LinearLayout llytFaq;

  @NonNull
  public final LinearLayout llytFaqMain;

  @NonNull
  public final LinearLayout llytHowItWorks;

  @NonNull
  public final LinearLayout llytHowItWorksMain;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final LinearLayout llytMinimumAmountRequired;

  @NonNull
  public final LinearLayout llytPickUpAddress;

  @NonNull
  public final LinearLayout llytRateChart;

  @NonNull
  public final LinearLayout llytRateMain;

  @NonNull
  public final LinearLayout llytReviews;

  @NonNull
  public final LinearLayout llytReviewsMain;

  @NonNull
  public final LinearLayout llytServiceDetailsProgress;

  @NonNull
  public final LinearLayout llytServiceInfo;

  @NonNull
  public final LinearLayout llytTerms;

  @NonNull
  public final LinearLayout llytTermsMain;

  @NonNull
  public final LinearLayout llytUserPickUpSelectedAddress;

  @NonNull
  public final LinearLayout llytUserSelectedAddress;

  @NonNull
  public final ProgressBar pbMain;

  /**
   * This class sets no adapter or layout manager on any of the RecyclerView fields; whoever uses
   * the binding has to do that.
   */
  @NonNull
  public final RecyclerView rcvInfo;

  @NonNull
  public final RecyclerView rcvRateCharts;

  @NonNull
  public final RecyclerView rcvReviews;

  @NonNull
  public final RecyclerView rcvServiceInformation;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. The layout
   * must declare a compatible class or the assignment in bind throws.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtAddress;

  @NonNull
  public final FontBoldTextView txtAddressText;

  @NonNull
  public final FontBoldTextView txtDateText;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtFaq;

  @NonNull
  public final FontBoldTextView txtFavName;

  @NonNull
  public final FontTextView txtGoogleAddress;

  @NonNull
  public final FontTextView txtHowItWorks;

  @NonNull
  public final FontTextView txtMinimumAmoutRequired;

  @NonNull
  public final FontBoldTextView txtMobile;

  @NonNull
  public final FontBoldTextView txtPickUpAddressText;

  @NonNull
  public final FontTextView txtPickupAddress;

  @NonNull
  public final FontBoldTextView txtPickupAddressMobile;

  @NonNull
  public final FontBoldTextView txtPickupFavName;

  @NonNull
  public final FontTextView txtPickupGoogleAddress;

  @NonNull
  public final FontBoldTextView txtProviderUnavailable;

  @NonNull
  public final FontBoldTextView txtSelectedDate;

  @NonNull
  public final FontTextView txtTermsAndConditions;

  /**
   * Takes the root and all 51 children in the same order as the field declarations. Only bind
   * calls it, and only after every argument has been found and checked.
   */
  private ActivityServiceBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnContinueServiceBooking,
      @NonNull FontButton btnRetry, @NonNull FontButton btnSelectAddress,
      @NonNull FontButton btnSelectDate, @NonNull FontButton btnSelectPickUpAddress,
      @NonNull ImageView chbxUserAddress, @NonNull FrameLayout flytAction,
      @NonNull LinearLayout llytAddress, @NonNull LinearLayout llytDateTime,
      @NonNull LinearLayout llytFaq, @NonNull LinearLayout llytFaqMain,
      @NonNull LinearLayout llytHowItWorks, @NonNull LinearLayout llytHowItWorksMain,
      @NonNull LinearLayout llytMain, @NonNull LinearLayout llytMinimumAmountRequired,
      @NonNull LinearLayout llytPickUpAddress, @NonNull LinearLayout llytRateChart,
      @NonNull LinearLayout llytRateMain, @NonNull LinearLayout llytReviews,
      @NonNull LinearLayout llytReviewsMain, @NonNull LinearLayout llytServiceDetailsProgress,
      @NonNull LinearLayout llytServiceInfo, @NonNull LinearLayout llytTerms,
      @NonNull LinearLayout llytTermsMain, @NonNull LinearLayout llytUserPickUpSelectedAddress,
      @NonNull LinearLayout llytUserSelectedAddress, @NonNull ProgressBar pbMain,
      @NonNull RecyclerView rcvInfo, @NonNull RecyclerView rcvRateCharts,
      @NonNull RecyclerView rcvReviews, @NonNull RecyclerView rcvServiceInformation,
      @NonNull Toolbar tbMain, @NonNull FontTextView txtAddress,
      @NonNull FontBoldTextView txtAddressText, @NonNull FontBoldTextView txtDateText,
      @NonNull FontTextView txtEmpty, @NonNull FontTextView txtFaq,
      @NonNull FontBoldTextView txtFavName, @NonNull FontTextView txtGoogleAddress,
      @NonNull FontTextView txtHowItWorks, @NonNull FontTextView txtMinimumAmoutRequired,
      @NonNull FontBoldTextView txtMobile, @NonNull FontBoldTextView txtPickUpAddressText,
      @NonNull FontTextView txtPickupAddress, @NonNull FontBoldTextView txtPickupAddressMobile,
      @NonNull FontBoldTextView txtPickupFavName, @NonNull FontTextView txtPickupGoogleAddress,
      @NonNull FontBoldTextView txtProviderUnavailable, @NonNull FontBoldTextView txtSelectedDate,
      @NonNull FontTextView txtTermsAndConditions) {
    // Plain field assignment with no checks; the non-null guarantee comes from bind, not from
    // here. Many parameters share a type, so when a view is added, the parameter order and the
    // call in bind must stay aligned, or two views of the same type can be swapped without any
    // compile error.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinueServiceBooking = btnContinueServiceBooking;
    this.btnRetry = btnRetry;
    this.btnSelectAddress = btnSelectAddress;
    this.btnSelectDate = btnSelectDate;
    this.btnSelectPickUpAddress = btnSelectPickUpAddress;
    this.chbxUserAddress = chbxUserAddress;
    this.flytAction = flytAction;
    this.llytAddress = llytAddress;
    this.llytDateTime = llytDateTime;
    this.llytFaq = llytFaq;
    this.llytFaqMain = llytFaqMain;
    this.llytHowItWorks = llytHowItWorks;
    this.llytHowItWorksMain = llytHowItWorksMain;
    this.llytMain = llytMain;
    this.llytMinimumAmountRequired = llytMinimumAmountRequired;
    this.llytPickUpAddress = llytPickUpAddress;
    this.llytRateChart = llytRateChart;
    this.llytRateMain = llytRateMain;
    this.llytReviews = llytReviews;
    this.llytReviewsMain = llytReviewsMain;
    this.llytServiceDetailsProgress = llytServiceDetailsProgress;
    this.llytServiceInfo = llytServiceInfo;
    this.llytTerms = llytTerms;
    this.llytTermsMain = llytTermsMain;
    this.llytUserPickUpSelectedAddress = llytUserPickUpSelectedAddress;
    this.llytUserSelectedAddress = llytUserSelectedAddress;
    this.pbMain = pbMain;
    this.rcvInfo = rcvInfo;
    this.rcvRateCharts = rcvRateCharts;
    this.rcvReviews = rcvReviews;
    this.rcvServiceInformation = rcvServiceInformation;
    this.tbMain = tbMain;
    this.txtAddress = txtAddress;
    this.txtAddressText = txtAddressText;
    this.txtDateText = txtDateText;
    this.txtEmpty = txtEmpty;
    this.txtFaq = txtFaq;
    this.txtFavName = txtFavName;
    this.txtGoogleAddress = txtGoogleAddress;
    this.txtHowItWorks = txtHowItWorks;
    this.txtMinimumAmoutRequired = txtMinimumAmoutRequired;
    this.txtMobile = txtMobile;
    this.txtPickUpAddressText = txtPickUpAddressText;
    this.txtPickupAddress = txtPickupAddress;
    this.txtPickupAddressMobile = txtPickupAddressMobile;
    this.txtPickupFavName = txtPickupFavName;
    this.txtPickupGoogleAddress = txtPickupGoogleAddress;
    this.txtProviderUnavailable = txtProviderUnavailable;
    this.txtSelectedDate = txtSelectedDate;
    this.txtTermsAndConditions = txtTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the view that displays this whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityServiceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. A null parent means layout parameters declared on the root tag have
    // nothing to resolve against, which suits a root that becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still used to create layout parameters for the root. With attach set to true, inflate would
    // return the parent instead of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_service_booking, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws a
    // NullPointerException before any binding is tried.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown with
    // the inflated view already added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child of a root that has already been inflated. Lookups run in field
   * order. The first lookup that returns null breaks out of the labeled block with id still
   * holding that view's id, so only the first missing view is reported even when several are
   * absent.
   */
  @NonNull
  public static ActivityServiceBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failure a single exit. Code can only leave it through a break,
    // because its last statement returns the finished binding.
    missingId: {
      // The ids are read from two R classes. This one and chbx_user_address,
      // llyt_minimum_amount_required, txt_date_text and txt_minimum_amout_required come from
      // callavan.com.callavan.R; the rest come from R. If an id moves from one class
      // to the other, its lookup here must change to match or this file stops compiling.
      id = R.id.appbar;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root tag would not be found by these lookups.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup depends on a view found before it. The order only decides which missing id is
      // reported first.
      id = R.id.btn_continue_service_booking;
      FontBoldButton btnContinueServiceBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueServiceBooking == null) {
        break missingId;
      }

      // Worked case: if the layout lacks btn_retry, the two lookups above succeed and this one
      // returns null. id still holds R.id.btn_retry, the break skips every later lookup, and the
      // exception message ends with btn_retry.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_select_address;
      FontButton btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.btn_select_date;
      FontButton btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.btn_select_pick_up_address;
      FontButton btnSelectPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPickUpAddress == null) {
        break missingId;
      }

      // Any subclass of ImageView in the layout also satisfies this assignment. A view that is not
      // an ImageView fails with a ClassCastException instead.
      id = R.id.chbx_user_address;
      ImageView chbxUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (chbxUserAddress == null) {
        break missingId;
      }

      id = R.id.flyt_action;
      FrameLayout flytAction = ViewBindings.findChildViewById(rootView, id);
      if (flytAction == null) {
        break missingId;
      }

      id = R.id.llyt_address;
      LinearLayout llytAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytAddress == null) {
        break missingId;
      }

      id = R.id.llyt_date_time;
      LinearLayout llytDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llytDateTime == null) {
        break missingId;
      }

      id = R.id.llyt_faq;
      LinearLayout llytFaq = ViewBindings.findChildViewById(rootView, id);
      if (llytFaq == null) {
        break missingId;
      }

      id = R.id.llyt_faq_main;
      LinearLayout llytFaqMain = ViewBindings.findChildViewById(rootView, id);
      if (llytFaqMain == null) {
        break missingId;
      }

      id = R.id.llyt_how_it_works;
      LinearLayout llytHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (llytHowItWorks == null) {
        break missingId;
      }

      id = R.id.llyt_how_it_works_main;
      LinearLayout llytHowItWorksMain = ViewBindings.findChildViewById(rootView, id);
      if (llytHowItWorksMain == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.llyt_minimum_amount_required;
      LinearLayout llytMinimumAmountRequired = ViewBindings.findChildViewById(rootView, id);
      if (llytMinimumAmountRequired == null) {
        break missingId;
      }

      id = R.id.llyt_pick_up_address;
      LinearLayout llytPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytPickUpAddress == null) {
        break missingId;
      }

      id = R.id.llyt_rate_chart;
      LinearLayout llytRateChart = ViewBindings.findChildViewById(rootView, id);
      if (llytRateChart == null) {
        break missingId;
      }

      id = R.id.llyt_rate_main;
      LinearLayout llytRateMain = ViewBindings.findChildViewById(rootView, id);
      if (llytRateMain == null) {
        break missingId;
      }

      id = R.id.llyt_reviews;
      LinearLayout llytReviews = ViewBindings.findChildViewById(rootView, id);
      if (llytReviews == null) {
        break missingId;
      }

      id = R.id.llyt_reviews_main;
      LinearLayout llytReviewsMain = ViewBindings.findChildViewById(rootView, id);
      if (llytReviewsMain == null) {
        break missingId;
      }

      id = R.id.llyt_service_details_progress;
      LinearLayout llytServiceDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceDetailsProgress == null) {
        break missingId;
      }

      id = R.id.llyt_service_info;
      LinearLayout llytServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceInfo == null) {
        break missingId;
      }

      id = R.id.llyt_terms;
      LinearLayout llytTerms = ViewBindings.findChildViewById(rootView, id);
      if (llytTerms == null) {
        break missingId;
      }

      id = R.id.llyt_terms_main;
      LinearLayout llytTermsMain = ViewBindings.findChildViewById(rootView, id);
      if (llytTermsMain == null) {
        break missingId;
      }

      id = R.id.llyt_user_pick_up_selected_address;
      LinearLayout llytUserPickUpSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytUserPickUpSelectedAddress == null) {
        break missingId;
      }

      id = R.id.llyt_user_selected_address;
      LinearLayout llytUserSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytUserSelectedAddress == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_info;
      RecyclerView rcvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvInfo == null) {
        break missingId;
      }

      id = R.id.rcv_rate_charts;
      RecyclerView rcvRateCharts = ViewBindings.findChildViewById(rootView, id);
      if (rcvRateCharts == null) {
        break missingId;
      }

      id = R.id.rcv_reviews;
      RecyclerView rcvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rcvReviews == null) {
        break missingId;
      }

      id = R.id.rcv_service_information;
      RecyclerView rcvServiceInformation = ViewBindings.findChildViewById(rootView, id);
      if (rcvServiceInformation == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address;
      FontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_text;
      FontBoldTextView txtAddressText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressText == null) {
        break missingId;
      }

      id = R.id.txt_date_text;
      FontBoldTextView txtDateText = ViewBindings.findChildViewById(rootView, id);
      if (txtDateText == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      FontTextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_fav_name;
      FontBoldTextView txtFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtFavName == null) {
        break missingId;
      }

      id = R.id.txt_google_address;
      FontTextView txtGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_how_it_works;
      FontTextView txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      // The field name and the id follow the layout's spelling exactly. Changing one without the
      // other stops this lookup from compiling.
      id = R.id.txt_minimum_amout_required;
      FontTextView txtMinimumAmoutRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtMinimumAmoutRequired == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      FontBoldTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_pick_up_address_text;
      FontBoldTextView txtPickUpAddressText = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpAddressText == null) {
        break missingId;
      }

      id = R.id.txt_pickup_address;
      FontTextView txtPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupAddress == null) {
        break missingId;
      }

      id = R.id.txt_pickup_address_mobile;
      FontBoldTextView txtPickupAddressMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupAddressMobile == null) {
        break missingId;
      }

      id = R.id.txt_pickup_fav_name;
      FontBoldTextView txtPickupFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupFavName == null) {
        break missingId;
      }

      id = R.id.txt_pickup_google_address;
      FontTextView txtPickupGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_provider_unavailable;
      FontBoldTextView txtProviderUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderUnavailable == null) {
        break missingId;
      }

      id = R.id.txt_selected_date;
      FontBoldTextView txtSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedDate == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every argument passed to the
      // constructor is non-null.
      id = R.id.txt_terms_and_conditions;
      FontTextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. Calling bind on a root of another class
      // throws a ClassCastException at this point, after all the child lookups have already
      // succeeded.
      return new ActivityServiceBookingBinding((ConstraintLayout) rootView, appbar,
          btnContinueServiceBooking, btnRetry, btnSelectAddress, btnSelectDate,
          btnSelectPickUpAddress, chbxUserAddress, flytAction, llytAddress, llytDateTime, llytFaq,
          llytFaqMain, llytHowItWorks, llytHowItWorksMain, llytMain, llytMinimumAmountRequired,
          llytPickUpAddress, llytRateChart, llytRateMain, llytReviews, llytReviewsMain,
          llytServiceDetailsProgress, llytServiceInfo, llytTerms, llytTermsMain,
          llytUserPickUpSelectedAddress, llytUserSelectedAddress, pbMain, rcvInfo, rcvRateCharts,
          rcvReviews, rcvServiceInformation, tbMain, txtAddress, txtAddressText, txtDateText,
          txtEmpty, txtFaq, txtFavName, txtGoogleAddress, txtHowItWorks, txtMinimumAmoutRequired,
          txtMobile, txtPickUpAddressText, txtPickupAddress, txtPickupAddressMobile,
          txtPickupFavName, txtPickupGoogleAddress, txtProviderUnavailable, txtSelectedDate,
          txtTermsAndConditions);
    }
    // Reached only through a break, so id is the id of the lookup that failed. getResourceName
    // returns the package:type/entry form, so a missing btn_retry is reported with a name ending
    // in id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block. The
    // message is the fixed prefix followed by the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
