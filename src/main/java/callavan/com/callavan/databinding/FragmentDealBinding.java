/*
 * Binds the fragment_deal layout to a holder for its root RelativeLayout and thirteen child views:
 * a FontButton, a FontEditText, a FlowLayout from the nex3z library, three ImageViews, two
 * LinearLayouts, a NestedScrollView, a RelativeLayout and three text views. Both inflate overloads
 * pass the inflated root to bind. bind resolves the thirteen ids one at a time in a fixed order
 * and builds the holder only if every one is found, otherwise it throws naming the first missing
 * id. Ids such as btn_retry, nsv_main and txt_empty also appear in other bindings, and each lookup
 * only searches under the root passed in.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Each public field is final and set once in the constructor, so a child replaced in the view tree
 * after bind is not reflected here.
 */
public final class FragmentDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontEditText edtSearch;

  @NonNull
  public final FlowLayout flwlytFilters;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final LinearLayout llytSearchView;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RelativeLayout rlytSearchFilterView;

  @NonNull
  public final FontTextView txtClearFilter;

  @NonNull
  public final FontBoldTextView txtDealTypeHeading;

  @NonNull
  public final FontBoldTextView txtEmpty;

  /**
   * Private, with thirteen view arguments whose order must match the call at the end of bind.
   * Neighbouring parameters share types, such as the three ImageViews and two LinearLayouts, so a
   * swap would compile yet store the wrong view.
   */
  private FragmentDealBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnRetry,
      @NonNull FontEditText edtSearch, @NonNull FlowLayout flwlytFilters,
      @NonNull ImageView imgClose, @NonNull ImageView imgFilter, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llytMain, @NonNull LinearLayout llytSearchView,
      @NonNull NestedScrollView nsvMain, @NonNull RelativeLayout rlytSearchFilterView,
      @NonNull FontTextView txtClearFilter, @NonNull FontBoldTextView txtDealTypeHeading,
      @NonNull FontBoldTextView txtEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.edtSearch = edtSearch;
    this.flwlytFilters = flwlytFilters;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.llytMain = llytMain;
    this.llytSearchView = llytSearchView;
    this.nsvMain = nsvMain;
    this.rlytSearchFilterView = rlytSearchFilterView;
    this.txtClearFilter = txtClearFilter;
    this.txtDealTypeHeading = txtDealTypeHeading;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, so the root has no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root rather than the parent that an
    // attaching inflate would return. The parent only provides layout params unless the addView
    // below runs.
    View root = inflater.inflate(R.layout.fragment_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups go in this order, and the first null ends the search. For example, if img_filter
      // and txt_empty are both missing, the five lookups before img_filter succeed and the message
      // names img_filter, while txt_empty is never checked.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.edt_search;
      FontEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flwlyt_filters;
      // The view with this id must be the com.nex3z FlowLayout class, or the assignment throws
      // ClassCastException instead of the missing-view error.
      FlowLayout flwlytFilters = ViewBindings.findChildViewById(rootView, id);
      if (flwlytFilters == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.llyt_search_view;
      LinearLayout llytSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llytSearchView == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rlyt_search_filter_view;
      // This child is a RelativeLayout like the root, but it has its own id and is found by
      // searching under rootView, so it is held separately from the root.
      RelativeLayout rlytSearchFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rlytSearchFilterView == null) {
        break missingId;
      }

      id = R.id.txt_clear_filter;
      FontTextView txtClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtClearFilter == null) {
        break missingId;
      }

      id = R.id.txt_deal_type_heading;
      FontBoldTextView txtDealTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtDealTypeHeading == null) {
        break missingId;
      }

      // Last check: reaching it means the twelve earlier views were all found, and a null here
      // leaves id at txt_empty for the message.
      id = R.id.txt_empty;
      FontBoldTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new FragmentDealBinding((RelativeLayout) rootView, btnRetry, edtSearch, flwlytFilters,
          imgClose, imgFilter, imgSearch, llytMain, llytSearchView, nsvMain, rlytSearchFilterView,
          txtClearFilter, txtDealTypeHeading, txtEmpty);
    }
    // Only a break gets here, so id names the single lookup that failed, and getResourceName gives
    // its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
