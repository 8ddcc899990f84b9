/*
 * Binds the item_service_option_main layout, which holds seventeen required children under a
 * RelativeLayout root, and keeps each one in a final field. The flow matches the other bindings:
 * either inflate overload inflates a detached tree and hands it to bind. bind resolves the
 * seventeen IDs one at a time and only calls the private constructor when all are present. Because
 * every child must be found first, callers may use any field without a null check. getRoot returns
 * exactly the view that bind received, and nothing is reassigned after construction.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontCheckboxText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionMainBinding implements ViewBinding {
  /**
   * Not public; exposed through getRoot so callers treat it as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The checkbox is the only FontCheckboxText among the seventeen children.
   */
  @NonNull
  public final FontCheckboxText chbxCategorySelection;

  @NonNull
  public final FrameLayout flytDescription;

  @NonNull
  public final LinearLayout llytCategoryTotal;

  @NonNull
  public final LinearLayout llytLongDescription;

  @NonNull
  public final LinearLayout llytNotIncludedMsg;

  @NonNull
  public final LinearLayout llytQuoteProvideMsg;

  @NonNull
  public final LinearLayout llytServiceOptionDetails;

  @NonNull
  public final LinearLayout llytServiceOptionMainContent;

  @NonNull
  public final LinearLayout llytServiceOptionMainHeader;

  @NonNull
  public final LinearLayout llytShortDescription;

  /**
   * The four description views and their read-more and read-less views all share the FontTextView
   * type, so only the field name tells them apart.
   */
  @NonNull
  public final FontTextView txtServiceOptionDescriptionLong;

  @NonNull
  public final FontTextView txtServiceOptionDescriptionLongReadLess;

  @NonNull
  public final FontTextView txtServiceOptionDescriptionShort;

  @NonNull
  public final FontTextView txtServiceOptionDescriptionShortReadMore;

  /**
   * Title, total and currency are the only FontBoldTextView children.
   */
  @NonNull
  public final FontBoldTextView txtServiceOptionTitle;

  @NonNull
  public final FontBoldTextView txtServiceOptionTotal;

  @NonNull
  public final FontBoldTextView txtTotalCurrency;

  /**
   * All seventeen views are passed by position: eight LinearLayouts, four FontTextViews, three
   * FontBoldTextViews, one FontCheckboxText and one FrameLayout. Swapping two arguments of the
   * same type still compiles but silently binds the wrong view, so the argument order must match
   * both the assignments below and the call at the end of bind.
   */
  private ItemServiceOptionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FontCheckboxText chbxCategorySelection, @NonNull FrameLayout flytDescription,
      @NonNull LinearLayout llytCategoryTotal, @NonNull LinearLayout llytLongDescription,
      @NonNull LinearLayout llytNotIncludedMsg, @NonNull LinearLayout llytQuoteProvideMsg,
      @NonNull LinearLayout llytServiceOptionDetails,
      @NonNull LinearLayout llytServiceOptionMainContent,
      @NonNull LinearLayout llytServiceOptionMainHeader,
      @NonNull LinearLayout llytShortDescription,
      @NonNull FontTextView txtServiceOptionDescriptionLong,
      @NonNull FontTextView txtServiceOptionDescriptionLongReadLess,
      @NonNull FontTextView txtServiceOptionDescriptionShort,
      @NonNull FontTextView txtServiceOptionDescriptionShortReadMore,
      @NonNull FontBoldTextView txtServiceOptionTitle,
      @NonNull FontBoldTextView txtServiceOptionTotal,
      @NonNull FontBoldTextView txtTotalCurrency) {
    this.rootView = rootView;
    this.chbxCategorySelection = chbxCategorySelection;
    this.flytDescription = flytDescription;
    this.llytCategoryTotal = llytCategoryTotal;
    this.llytLongDescription = llytLongDescription;
    this.llytNotIncludedMsg = llytNotIncludedMsg;
    this.llytQuoteProvideMsg = llytQuoteProvideMsg;
    this.llytServiceOptionDetails = llytServiceOptionDetails;
    this.llytServiceOptionMainContent = llytServiceOptionMainContent;
    this.llytServiceOptionMainHeader = llytServiceOptionMainHeader;
    this.llytShortDescription = llytShortDescription;
    this.txtServiceOptionDescriptionLong = txtServiceOptionDescriptionLong;
    this.txtServiceOptionDescriptionLongReadLess = txtServiceOptionDescriptionLongReadLess;
    this.txtServiceOptionDescriptionShort = txtServiceOptionDescriptionShort;
    this.txtServiceOptionDescriptionShortReadMore = txtServiceOptionDescriptionShortReadMore;
    this.txtServiceOptionTitle = txtServiceOptionTitle;
    this.txtServiceOptionTotal = txtServiceOptionTotal;
    this.txtTotalCurrency = txtTotalCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false. The root then gets no layout
    // params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. parent only lets the inflater build layout params for the root, and
    // attaching happens by hand below. A true attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.item_service_option_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The seventeen lookups follow the alphabetical order of their ID names, not their order in
    // the layout, and that order decides which missing child gets reported. For example, if
    // llyt_quote_provide_msg is absent, the first five lookups succeed, the sixth breaks out with
    // id holding that ID, and later children are never checked, even if they are also missing. The
    // views already found are discarded.
    missingId: {
      id = R.id.chbx_category_selection;
      FontCheckboxText chbxCategorySelection = ViewBindings.findChildViewById(rootView, id);
      if (chbxCategorySelection == null) {
        break missingId;
      }

      id = R.id.flyt_description;
      FrameLayout flytDescription = ViewBindings.findChildViewById(rootView, id);
      if (flytDescription == null) {
        break missingId;
      }

      id = R.id.llyt_category_total;
      LinearLayout llytCategoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (llytCategoryTotal == null) {
        break missingId;
      }

      id = R.id.llyt_long_description;
      LinearLayout llytLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (llytLongDescription == null) {
        break missingId;
      }

      id = R.id.llyt_not_included_msg;
      LinearLayout llytNotIncludedMsg = ViewBindings.findChildViewById(rootView, id);
      if (llytNotIncludedMsg == null) {
        break missingId;
      }

      id = R.id.llyt_quote_provide_msg;
      LinearLayout llytQuoteProvideMsg = ViewBindings.findChildViewById(rootView, id);
      if (llytQuoteProvideMsg == null) {
        break missingId;
      }

      id = R.id.llyt_service_option_details;
      LinearLayout llytServiceOptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceOptionDetails == null) {
        break missingId;
      }

      id = R.id.llyt_service_option_main_content;
      LinearLayout llytServiceOptionMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceOptionMainContent == null) {
        break missingId;
      }

      id = R.id.llyt_service_option_main_header;
      LinearLayout llytServiceOptionMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (llytServiceOptionMainHeader == null) {
        break missingId;
      }

      id = R.id.llyt_short_description;
      LinearLayout llytShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (llytShortDescription == null) {
        break missingId;
      }

      id = R.id.txt_service_option_description_long;
      FontTextView txtServiceOptionDescriptionLong = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionDescriptionLong == null) {
        break missingId;
      }

      id = R.id.txt_service_option_description_long_read_less;
      FontTextView txtServiceOptionDescriptionLongReadLess = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionDescriptionLongReadLess == null) {
        break missingId;
      }

      id = R.id.txt_service_option_description_short;
      FontTextView txtServiceOptionDescriptionShort = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionDescriptionShort == null) {
        break missingId;
      }

      id = R.id.txt_service_option_description_short_read_more;
      FontTextView txtServiceOptionDescriptionShortReadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionDescriptionShortReadMore == null) {
        break missingId;
      }

      id = R.id.txt_service_option_title;
      FontBoldTextView txtServiceOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_service_option_total;
      FontBoldTextView txtServiceOptionTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceOptionTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_currency;
      FontBoldTextView txtTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCurrency == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups pass, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemServiceOptionMainBinding((RelativeLayout) rootView, chbxCategorySelection,
          flytDescription, llytCategoryTotal, llytLongDescription, llytNotIncludedMsg,
          llytQuoteProvideMsg, llytServiceOptionDetails, llytServiceOptionMainContent,
          llytServiceOptionMainHeader, llytShortDescription, txtServiceOptionDescriptionLong,
          txtServiceOptionDescriptionLongReadLess, txtServiceOptionDescriptionShort,
          txtServiceOptionDescriptionShortReadMore, txtServiceOptionTitle, txtServiceOptionTotal,
          txtTotalCurrency);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with a name
    // such as package:id/llyt_quote_provide_msg rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; it carries the ID name
    // of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
