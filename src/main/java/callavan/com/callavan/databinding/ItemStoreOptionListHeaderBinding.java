/*
 * Binds the item_store_option_list_header layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which finds five child views by ID and passes them to the private
 * constructor. The fields are final, so a binding stays tied to the tree it was built from. A
 * missing ID makes bind throw instead of returning a partial binding.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemStoreOptionListHeaderBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytOptionHeader;

  @NonNull
  public final RadioButton rbCheckHeader;

  @NonNull
  public final FontBoldTextView txtOptionHeader;

  @NonNull
  public final FontBoldTextView txtOptionPriceHeader;

  @NonNull
  public final FontBoldTextView txtOptionPriceSymbolHeader;

  private ItemStoreOptionListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytOptionHeader, @NonNull RadioButton rbCheckHeader,
      @NonNull FontBoldTextView txtOptionHeader, @NonNull FontBoldTextView txtOptionPriceHeader,
      @NonNull FontBoldTextView txtOptionPriceSymbolHeader) {
    this.rootView = rootView;
    this.llytOptionHeader = llytOptionHeader;
    this.rbCheckHeader = rbCheckHeader;
    this.txtOptionHeader = txtOptionHeader;
    this.txtOptionPriceHeader = txtOptionPriceHeader;
    this.txtOptionPriceSymbolHeader = txtOptionPriceSymbolHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params for the
    // root, and attaching is done by hand, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_store_option_list_header, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If rb_check_header is absent, the
      // block breaks after the second lookup with id still equal to R.id.rb_check_header, and the
      // last three IDs are never searched.
      id = R.id.llyt_option_header;
      LinearLayout llytOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llytOptionHeader == null) {
        break missingId;
      }

      id = R.id.rb_check_header;
      RadioButton rbCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_header;
      FontBoldTextView txtOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_price_header;
      FontBoldTextView txtOptionPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceHeader == null) {
        break missingId;
      }

      id = R.id.txt_option_price_symbol_header;
      FontBoldTextView txtOptionPriceSymbolHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPriceSymbolHeader == null) {
        break missingId;
      }

      return new ItemStoreOptionListHeaderBinding((RelativeLayout) rootView, llytOptionHeader,
          rbCheckHeader, txtOptionHeader, txtOptionPriceHeader, txtOptionPriceSymbolHeader);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
