/*
 * Binds the visitor-details item layout, giving callers its RelativeLayout root, a LinearLayout
 * container and a bold text view held in txtVisitorNo. inflate builds the view tree and passes it
 * to bind. bind finds both children, throwing on the first absent one, before it constructs the
 * instance.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemVisitorDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItemMain;

  @NonNull
  public final FontBoldTextView txtVisitorNo;

  private ItemVisitorDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItemMain, @NonNull FontBoldTextView txtVisitorNo) {
    this.rootView = rootView;
    this.llytItemMain = llytItemMain;
    this.txtVisitorNo = txtVisitorNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_visitor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If llyt_item_main is absent, id stays R.id.llyt_item_main and
    // txt_visitor_no is not searched.
    missingId: {
      id = R.id.llyt_item_main;
      LinearLayout llytItemMain = ViewBindings.findChildViewById(rootView, id);
      if (llytItemMain == null) {
        break missingId;
      }

      id = R.id.txt_visitor_no;
      FontBoldTextView txtVisitorNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitorNo == null) {
        break missingId;
      }

      return new ItemVisitorDetailsBinding((RelativeLayout) rootView, llytItemMain, txtVisitorNo);
    }
    // Converts the failing numeric ID into its resource name, so the exception message reads as a
    // layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
