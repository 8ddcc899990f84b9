/*
 * Gives typed, non-null access to the views of the deal_fiter_layout resource, whose root is a
 * RelativeLayout. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up all eight children by ID and
 * builds the instance only if every one is found; otherwise it throws, so a binding never exists
 * with an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Instances come only from bind, because the constructor is private, and the final fields keep the
 * views found at that moment.
 */
public final class DealFiterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout llytSearchView;

  @NonNull
  public final FontTextView txtClearFilter;

  @NonNull
  public final FontBoldTextView txtDealTypeHeading;

  private DealFiterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FontEditText edtSearch,
      @NonNull FlowLayout flwlytFilters, @NonNull ImageView imgClose, @NonNull ImageView imgFilter,
      @NonNull ImageView imgSearch, @NonNull LinearLayout llytSearchView,
      @NonNull FontTextView txtClearFilter, @NonNull FontBoldTextView txtDealTypeHeading) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.flwlytFilters = flwlytFilters;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.llytSearchView = llytSearchView;
    this.txtClearFilter = txtClearFilter;
    this.txtDealTypeHeading = txtDealTypeHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealFiterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealFiterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and inflate returns
    // the layout's own root rather than parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.deal_fiter_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static DealFiterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return, with id still
    // holding the ID being searched, for the message built below.
    missingId: {
      id = R.id.edt_search;
      FontEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flwlyt_filters;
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

      id = R.id.llyt_search_view;
      LinearLayout llytSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llytSearchView == null) {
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

      // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new DealFiterLayoutBinding((RelativeLayout) rootView, edtSearch, flwlytFilters,
          imgClose, imgFilter, imgSearch, llytSearchView, txtClearFilter, txtDealTypeHeading);
    }
    // Converts the numeric ID to its resource name in package:type/entry form; if edt_search and
    // img_close were both absent, only the edt_search entry is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
