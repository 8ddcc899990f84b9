/*
 * Binds the item_service_option_counter layout: a RelativeLayout root holding a LinearLayout, a
 * CustomCounterViewWithMax and a FontTextView, each kept in a final field. Control always goes
 * inflate, then bind, then the private constructor. bind checks all three children before building
 * anything, so a half-filled binding cannot exist. The fields are set once, and getRoot returns
 * the view passed to bind.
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
import callavan.com.callavan.utils.customviews.CustomCounterViewWithMax;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionCounterBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemServiceOptionCounter;

  @NonNull
  public final CustomCounterViewWithMax scvOptionValueCounter;

  @NonNull
  public final FontTextView txtOptionNameCounter;

  private ItemServiceOptionCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemServiceOptionCounter,
      @NonNull CustomCounterViewWithMax scvOptionValueCounter,
      @NonNull FontTextView txtOptionNameCounter) {
    this.rootView = rootView;
    this.llytItemServiceOptionCounter = llytItemServiceOptionCounter;
    this.scvOptionValueCounter = scvOptionValueCounter;
    this.txtOptionNameCounter = txtOptionNameCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds root to parent below. A true
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_service_option_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionCounterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the alphabetical order of their ID names. On the first null, the break jumps
    // past the return with id holding that ID; if only scv_option_value_counter is absent, the
    // llyt lookup passes and the message names scv_option_value_counter.
    missingId: {
      id = R.id.llyt_item_service_option_counter;
      LinearLayout llytItemServiceOptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionCounter == null) {
        break missingId;
      }

      id = R.id.scv_option_value_counter;
      CustomCounterViewWithMax scvOptionValueCounter = ViewBindings.findChildViewById(rootView, id);
      if (scvOptionValueCounter == null) {
        break missingId;
      }

      id = R.id.txt_option_name_counter;
      FontTextView txtOptionNameCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameCounter == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even when every
      // child was found.
      return new ItemServiceOptionCounterBinding((RelativeLayout) rootView,
          llytItemServiceOptionCounter, scvOptionValueCounter, txtOptionNameCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
