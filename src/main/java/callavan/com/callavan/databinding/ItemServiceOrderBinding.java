/*
 * Holds typed references to the seven views of the item_service_order layout under its
 * RelativeLayout root: a LinearLayout and six text views, some FontTextView and some
 * FontBoldTextView. Instances come only from bind, reached through either inflate method or called
 * directly on an inflated view. bind resolves the ids one after another in a fixed order and
 * builds the binding only after every lookup has succeeded. Any missing view stops the search at
 * that point, and a NullPointerException is thrown carrying that view's resource name.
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
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final FontTextView txtDay;

  @NonNull
  public final FontBoldTextView txtJobId;

  @NonNull
  public final FontTextView txtMonth;

  @NonNull
  public final FontTextView txtPartnerName;

  @NonNull
  public final FontTextView txtServiceName;

  @NonNull
  public final FontBoldTextView txtServiceStatus;

  /**
   * Private so that instances exist only after bind has checked that every view is present.
   */
  private ItemServiceOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytItem, @NonNull FontTextView txtDay,
      @NonNull FontBoldTextView txtJobId, @NonNull FontTextView txtMonth,
      @NonNull FontTextView txtPartnerName, @NonNull FontTextView txtServiceName,
      @NonNull FontBoldTextView txtServiceStatus) {
    this.rootView = rootView;
    this.llytItem = llytItem;
    this.txtDay = txtDay;
    this.txtJobId = txtJobId;
    this.txtMonth = txtMonth;
    this.txtPartnerName = txtPartnerName;
    this.txtServiceName = txtServiceName;
    this.txtServiceStatus = txtServiceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and parent, if given, only shapes the root's layout params. With
    // attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Every break from this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.txt_day;
      FontTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_job_id;
      // Job id and status are FontBoldTextView, unlike the other text fields. The view in the
      // layout must match this type or the assignment throws ClassCastException.
      FontBoldTextView txtJobId = ViewBindings.findChildViewById(rootView, id);
      if (txtJobId == null) {
        break missingId;
      }

      id = R.id.txt_month;
      FontTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_partner_name;
      FontTextView txtPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPartnerName == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_service_status;
      FontBoldTextView txtServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceStatus == null) {
        break missingId;
      }

      return new ItemServiceOrderBinding((RelativeLayout) rootView, llytItem, txtDay, txtJobId,
          txtMonth, txtPartnerName, txtServiceName, txtServiceStatus);
    }
    // For example, if txt_month is absent, the lookups stop right after txt_job_id succeeds, and
    // the message names txt_month in package:id/txt_month form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
