/*
 * Holds typed references to the views of the bottom_sheet_product_option_selection layout under
 * its RelativeLayout root. Both inflate overloads build the tree and pass it to bind. bind looks
 * up nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. A layout inflated some other way can go straight to bind. Every field is final, so
 * a binding stays tied to the one view tree it was built from.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.StoreCustomCounterView;

public final class BottomSheetProductOptionSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final LinearLayout llytContinue;

  @NonNull
  public final LinearLayout llytOptions;

  @NonNull
  public final LinearLayout llytQty;

  @NonNull
  public final StoreCustomCounterView scvQty;

  @NonNull
  public final FontBoldTextView txtContinueAmount;

  @NonNull
  public final FontBoldTextView txtContinueCurrency;

  @NonNull
  public final FontBoldTextView txtContinueMsg;

  @NonNull
  public final FontBoldTextView txtName;

  /**
   * Private, so bind is the only path to an instance, and every view it receives has already been
   * checked for null.
   */
  private BottomSheetProductOptionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvClose, @NonNull LinearLayout llytContinue,
      @NonNull LinearLayout llytOptions, @NonNull LinearLayout llytQty,
      @NonNull StoreCustomCounterView scvQty, @NonNull FontBoldTextView txtContinueAmount,
      @NonNull FontBoldTextView txtContinueCurrency, @NonNull FontBoldTextView txtContinueMsg,
      @NonNull FontBoldTextView txtName) {
    this.rootView = rootView;
    this.cvClose = cvClose;
    this.llytContinue = llytContinue;
    this.llytOptions = llytOptions;
    this.llytQty = llytQty;
    this.scvQty = scvQty;
    this.txtContinueAmount = txtContinueAmount;
    this.txtContinueCurrency = txtContinueCurrency;
    this.txtContinueMsg = txtContinueMsg;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductOptionSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root, which bind can cast,
    // rather than the parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_product_option_selection, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductOptionSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. A full set returns
    // from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.cv_close;
      // findChildViewById searches the children of rootView, not rootView itself; if rootView is
      // not a ViewGroup, nothing is found and this first check already fails.
      CardView cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }

      // Checks run in declaration order, so if llyt_continue and txt_name are both missing, the
      // exception names only llyt_continue.
      id = R.id.llyt_continue;
      LinearLayout llytContinue = ViewBindings.findChildViewById(rootView, id);
      if (llytContinue == null) {
        break missingId;
      }

      id = R.id.llyt_options;
      LinearLayout llytOptions = ViewBindings.findChildViewById(rootView, id);
      if (llytOptions == null) {
        break missingId;
      }

      id = R.id.llyt_qty;
      LinearLayout llytQty = ViewBindings.findChildViewById(rootView, id);
      if (llytQty == null) {
        break missingId;
      }

      id = R.id.scv_qty;
      StoreCustomCounterView scvQty = ViewBindings.findChildViewById(rootView, id);
      if (scvQty == null) {
        break missingId;
      }

      id = R.id.txt_continue_amount;
      FontBoldTextView txtContinueAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueAmount == null) {
        break missingId;
      }

      id = R.id.txt_continue_currency;
      FontBoldTextView txtContinueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueCurrency == null) {
        break missingId;
      }

      id = R.id.txt_continue_msg;
      FontBoldTextView txtContinueMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueMsg == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // all nine lookups have succeeded.
      return new BottomSheetProductOptionSelectionBinding((RelativeLayout) rootView, cvClose,
          llytContinue, llytOptions, llytQty, scvQty, txtContinueAmount, txtContinueCurrency,
          txtContinueMsg, txtName);
    }
    // getResourceName returns the package:type/entry form, so a missing scv_qty yields a message
    // ending in :id/scv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
