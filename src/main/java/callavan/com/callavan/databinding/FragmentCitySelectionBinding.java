/*
 * Binds the fragment_city_selection layout to a holder for its root ConstraintLayout and eleven
 * child views: layouts, a NestedScrollView, a ProgressBar, a RecyclerView, a Spinner, a button and
 * text views. Both inflate overloads inflate the layout and pass its root to bind. bind runs one
 * lookup per id in a fixed order and builds the holder only after all eleven succeed, otherwise it
 * throws for the first one missing. Several ids here, such as btn_retry, pb_main and nsv_main, are
 * also looked up by other bindings, so the same R constant may match views in different layouts.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class FragmentCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final LinearLayout llytCitySpinner;

  @NonNull
  public final LinearLayout llytSearchCity;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvCities;

  @NonNull
  public final Spinner spnrSelectCity;

  @NonNull
  public final FontBoldTextView txtCitySelectionMsg;

  @NonNull
  public final FontBoldTextView txtComingSoon;

  @NonNull
  public final FontBoldTextView txtSearchYourLocation;

  @NonNull
  public final FontTextView txtSelectCtyHeading;

  /**
   * Private, with eleven view arguments that must stay in the same order as the call at the end of
   * bind. Adjacent parameters share types, such as the two LinearLayouts and the three
   * FontBoldTextViews, so swapped arguments would still compile.
   */
  private FragmentCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnRetry, @NonNull LinearLayout llytCitySpinner,
      @NonNull LinearLayout llytSearchCity, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbMain, @NonNull RecyclerView rcvCities,
      @NonNull Spinner spnrSelectCity, @NonNull FontBoldTextView txtCitySelectionMsg,
      @NonNull FontBoldTextView txtComingSoon, @NonNull FontBoldTextView txtSearchYourLocation,
      @NonNull FontTextView txtSelectCtyHeading) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llytCitySpinner = llytCitySpinner;
    this.llytSearchCity = llytSearchCity;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.rcvCities = rcvCities;
    this.spnrSelectCity = spnrSelectCity;
    this.txtCitySelectionMsg = txtCitySelectionMsg;
    this.txtComingSoon = txtComingSoon;
    this.txtSearchYourLocation = txtSearchYourLocation;
    this.txtSelectCtyHeading = txtSelectCtyHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root is inflated without parent layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so bind receives the layout root rather than the parent
    // an attaching inflate returns. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported. For example, if both
      // btn_retry and rcv_cities are missing, the message names btn_retry, and rcv_cities is never
      // searched.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.llyt_city_spinner;
      LinearLayout llytCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (llytCitySpinner == null) {
        break missingId;
      }

      id = R.id.llyt_search_city;
      LinearLayout llytSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (llytSearchCity == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_cities;
      RecyclerView rcvCities = ViewBindings.findChildViewById(rootView, id);
      if (rcvCities == null) {
        break missingId;
      }

      id = R.id.spnr_select_city;
      // The Spinner is looked up like any other child. A view with this id that is not a Spinner
      // fails with ClassCastException at this assignment, not with the missing-view error.
      Spinner spnrSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectCity == null) {
        break missingId;
      }

      id = R.id.txt_city_selection_msg;
      FontBoldTextView txtCitySelectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCitySelectionMsg == null) {
        break missingId;
      }

      id = R.id.txt_coming_soon;
      FontBoldTextView txtComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoon == null) {
        break missingId;
      }

      id = R.id.txt_search_your_location;
      FontBoldTextView txtSearchYourLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchYourLocation == null) {
        break missingId;
      }

      // This is the last check. If only txt_select_cty_heading is missing, all ten earlier lookups
      // succeed and id is left at this value for the message.
      id = R.id.txt_select_cty_heading;
      FontTextView txtSelectCtyHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCtyHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FragmentCitySelectionBinding((ConstraintLayout) rootView, btnRetry, llytCitySpinner,
          llytSearchCity, nsvMain, pbMain, rcvCities, spnrSelectCity, txtCitySelectionMsg,
          txtComingSoon, txtSearchYourLocation, txtSelectCtyHeading);
    }
    // Only a break reaches this line, so id is always the id that failed, and getResourceName
    // turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
