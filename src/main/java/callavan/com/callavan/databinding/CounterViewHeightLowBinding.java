/*
 * Binds the counter_view_height_low layout, which has a FrameLayout root, to final typed fields
 * for btnAdd, a count row and three FontBoldTextViews. inflate creates the tree and passes it to
 * bind, which checks each child id in turn and builds the binding only when all are found.
 * flytMain is the root itself, so flytMain and getRoot() refer to one FrameLayout.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class CounterViewHeightLowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view class under the btn_add id is accepted; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View btnAdd;

  @NonNull
  public final FrameLayout flytMain;

  @NonNull
  public final LinearLayout llytCountView;

  @NonNull
  public final FontBoldTextView txtCount;

  @NonNull
  public final FontBoldTextView txtMinus;

  @NonNull
  public final FontBoldTextView txtPlus;

  private CounterViewHeightLowBinding(@NonNull FrameLayout rootView, @NonNull View btnAdd,
      @NonNull FrameLayout flytMain, @NonNull LinearLayout llytCountView,
      @NonNull FontBoldTextView txtCount, @NonNull FontBoldTextView txtMinus,
      @NonNull FontBoldTextView txtPlus) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.flytMain = flytMain;
    this.llytCountView = llytCountView;
    this.txtCount = txtCount;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterViewHeightLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterViewHeightLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's FrameLayout, the type that bind casts
    // to.
    View root = inflater.inflate(R.layout.counter_view_height_low, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterViewHeightLowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      View btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Cast between the btn_add and llyt_count_view checks: a root that is not a FrameLayout
      // throws ClassCastException here even if later views are also missing.
      FrameLayout flytMain = (FrameLayout) rootView;

      id = R.id.llyt_count_view;
      LinearLayout llytCountView = ViewBindings.findChildViewById(rootView, id);
      if (llytCountView == null) {
        break missingId;
      }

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

      id = R.id.txt_plus;
      FontBoldTextView txtPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlus == null) {
        break missingId;
      }

      return new CounterViewHeightLowBinding((FrameLayout) rootView, btnAdd, flytMain,
          llytCountView, txtCount, txtMinus, txtPlus);
    }
    // Resolves the int id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
