/*
 * Wraps the counter_view layout, whose root is a RelativeLayout, in an object with final typed
 * fields for a button, a count row and three text views. The inflate overloads create the tree and
 * call bind, which checks each child id and then calls the private constructor. rlytMain is not
 * looked up by id but is the root itself, so rlytMain and getRoot() return the same object.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class CounterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldButton btnAdd;

  @NonNull
  public final LinearLayout llytCountView;

  @NonNull
  public final RelativeLayout rlytMain;

  @NonNull
  public final FontBoldTextView txtCount;

  @NonNull
  public final FontBoldTextView txtMinus;

  @NonNull
  public final FontBoldTextView txtPlus;

  private CounterViewBinding(@NonNull RelativeLayout rootView, @NonNull FontBoldButton btnAdd,
      @NonNull LinearLayout llytCountView, @NonNull RelativeLayout rlytMain,
      @NonNull FontBoldTextView txtCount, @NonNull FontBoldTextView txtMinus,
      @NonNull FontBoldTextView txtPlus) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llytCountView = llytCountView;
    this.rlytMain = rlytMain;
    this.txtCount = txtCount;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own RelativeLayout. Attaching, when
    // requested, is the addView call below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      FontBoldButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.llyt_count_view;
      LinearLayout llytCountView = ViewBindings.findChildViewById(rootView, id);
      if (llytCountView == null) {
        break missingId;
      }

      // The root is cast here, between the llyt_count_view and txt_count checks, so a root that is
      // not a RelativeLayout throws ClassCastException before txt_count, txt_minus and txt_plus
      // are looked for.
      RelativeLayout rlytMain = (RelativeLayout) rootView;

      id = R.id.txt_count;
      FontBoldTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_minus;
      FontBoldTextView txtMinus = ViewBindings.findChildViewById(rootView, id);
      if (txtMinus == null) {
        break missingId;
      }

      // Last check; with txt_minus and txt_plus both absent, the message names only txt_minus.
      id = R.id.txt_plus;
      FontBoldTextView txtPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlus == null) {
        break missingId;
      }

      return new CounterViewBinding((RelativeLayout) rootView, btnAdd, llytCountView, rlytMain,
          txtCount, txtMinus, txtPlus);
    }
    // Turns the int id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
