/*
 * Gives typed access to the views of the item_service_option_radio layout: its RelativeLayout root
 * and a LinearLayout, RecyclerView and FontTextView beneath it. Both inflate methods end in bind,
 * which can also be called on a view inflated elsewhere. bind looks the views up by id in a fixed
 * order and builds one instance with final public fields. The first view it cannot find raises a
 * NullPointerException naming that view's resource.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOptionRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemServiceOptionRadio;

  @NonNull
  public final RecyclerView rcvOptionValueRadio;

  @NonNull
  public final FontTextView txtOptionNameRadio;

  private ItemServiceOptionRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemServiceOptionRadio,
      @NonNull RecyclerView rcvOptionValueRadio, @NonNull FontTextView txtOptionNameRadio) {
    this.rootView = rootView;
    this.llytItemServiceOptionRadio = llytItemServiceOptionRadio;
    this.rcvOptionValueRadio = rcvOptionValueRadio;
    this.txtOptionNameRadio = txtOptionNameRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_option_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llyt_item_service_option_radio;
      LinearLayout llytItemServiceOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (llytItemServiceOptionRadio == null) {
        break missingId;
      }

      id = R.id.rcv_option_value_radio;
      RecyclerView rcvOptionValueRadio = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptionValueRadio == null) {
        break missingId;
      }

      id = R.id.txt_option_name_radio;
      FontTextView txtOptionNameRadio = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionNameRadio == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemServiceOptionRadioBinding((RelativeLayout) rootView,
          llytItemServiceOptionRadio, rcvOptionValueRadio, txtOptionNameRadio);
    }
    // id still holds the lookup that failed. For example, if only the RecyclerView is absent, id
    // is R.id.rcv_option_value_radio and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
