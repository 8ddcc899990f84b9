/*
 * Binds the views of the select-address layout to typed, final fields so an activity can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which resolves every
 * required id under the root and passes the results to the private constructor. A binding is
 * produced only when all seventeen child views exist; otherwise bind throws before any object is
 * built, so a partly filled binding never exists.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * view object that was given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so it keeps referring
   * to the view found at bind time even if the hierarchy is changed later.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontBoldButton btnSaveAddress;

  @NonNull
  public final FontEditText edtAdddressLine1;

  @NonNull
  public final FontEditText edtFavName;

  @NonNull
  public final FontEditText edtMobile;

  @NonNull
  public final LinearLayout llytAddAddress;

  @NonNull
  public final LinearLayout llytSavingAddress;

  @NonNull
  public final LinearLayout llytUserAddress;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvUserAddress;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtAddressListHeading;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtLoadingMsg;

  @NonNull
  public final FontTextView txtUserArea;

  /**
   * Reached only from bind, which has already checked every argument for null, so the references
   * are stored without further checks.
   */
  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry,
      @NonNull FontBoldButton btnSaveAddress, @NonNull FontEditText edtAdddressLine1,
      @NonNull FontEditText edtFavName, @NonNull FontEditText edtMobile,
      @NonNull LinearLayout llytAddAddress, @NonNull LinearLayout llytSavingAddress,
      @NonNull LinearLayout llytUserAddress, @NonNull ProgressBar pbMain,
      @NonNull RecyclerView rcvUserAddress, @NonNull NestedScrollView svMain,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtAddressListHeading,
      @NonNull FontTextView txtEmpty, @NonNull FontTextView txtLoadingMsg,
      @NonNull FontTextView txtUserArea) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.btnSaveAddress = btnSaveAddress;
    this.edtAdddressLine1 = edtAdddressLine1;
    this.edtFavName = edtFavName;
    this.edtMobile = edtMobile;
    this.llytAddAddress = llytAddAddress;
    this.llytSavingAddress = llytSavingAddress;
    this.llytUserAddress = llytUserAddress;
    this.pbMain = pbMain;
    this.rcvUserAddress = rcvUserAddress;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAddressListHeading = txtAddressListHeading;
    this.txtEmpty = txtEmpty;
    this.txtLoadingMsg = txtLoadingMsg;
    this.txtUserArea = txtUserArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; with no parent the inflater has nothing to build layout
    // parameters from, so the root's layout_* attributes in XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the layout root; parent is
    // still passed so its layout parameters are applied to the root.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is assigned before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // Lookups run in a fixed order and the first missing view breaks out of this labelled block,
    // skipping the constructor call and falling through to the error below; ids after the missing
    // one are not checked.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView for a matching id and returns null
      // when none matches; its generic result takes the type of the variable it is assigned to.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_save_address;
      FontBoldButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.edt_adddress_line_1;
      FontEditText edtAdddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAdddressLine1 == null) {
        break missingId;
      }

      id = R.id.edt_fav_name;
      FontEditText edtFavName = ViewBindings.findChildViewById(rootView, id);
      if (edtFavName == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      FontEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.llyt_add_address;
      LinearLayout llytAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytAddAddress == null) {
        break missingId;
      }

      id = R.id.llyt_saving_address;
      LinearLayout llytSavingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytSavingAddress == null) {
        break missingId;
      }

      id = R.id.llyt_user_address;
      LinearLayout llytUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytUserAddress == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_user_address;
      RecyclerView rcvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserAddress == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address_list_heading;
      FontBoldTextView txtAddressListHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressListHeading == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_loading_msg;
      FontTextView txtLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMsg == null) {
        break missingId;
      }

      id = R.id.txt_user_area;
      FontTextView txtUserArea = ViewBindings.findChildViewById(rootView, id);
      if (txtUserArea == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child was found.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, appbar, btnRetry,
          btnSaveAddress, edtAdddressLine1, edtFavName, edtMobile, llytAddAddress,
          llytSavingAddress, llytUserAddress, pbMain, rcvUserAddress, svMain, tbMain,
          txtAddressListHeading, txtEmpty, txtLoadingMsg, txtUserArea);
    }
    // Converts the numeric id into its resource name for a readable message; for example, if
    // appbar is found but btn_retry is not, id still equals R.id.btn_retry and the message ends
    // with that id's full name, of the form package:id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
