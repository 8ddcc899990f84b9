/*
 * Binds the item_service_day layout, whose root is a RelativeLayout, to four typed child views: a
 * CardView, a LinearLayout and two FontBoldTextView fields. inflate creates the tree and hands it
 * to bind, which looks up each child in a fixed order and fails on the first one it cannot find.
 * Callers work through the public final fields, which never change after construction.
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

public final class ItemServiceDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDay;

  @NonNull
  public final LinearLayout llytItem;

  @NonNull
  public final FontBoldTextView txtDay;

  @NonNull
  public final FontBoldTextView txtDayOfWeek;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and all four
   * fields are therefore non-null.
   */
  private ItemServiceDayBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDay,
      @NonNull LinearLayout llytItem, @NonNull FontBoldTextView txtDay,
      @NonNull FontBoldTextView txtDayOfWeek) {
    this.rootView = rootView;
    this.cvDay = cvDay;
    this.llytItem = llytItem;
    this.txtDay = txtDay;
    this.txtDayOfWeek = txtDayOfWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root takes no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_day, llyt_item, txt_day, then txt_day_of_week. id is reassigned before each
    // one, so the exception names the first id missing in that order.
    missingId: {
      id = R.id.cv_day;
      CardView cvDay = ViewBindings.findChildViewById(rootView, id);
      if (cvDay == null) {
        break missingId;
      }

      id = R.id.llyt_item;
      LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.txt_day;
      FontBoldTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_day_of_week;
      FontBoldTextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemServiceDayBinding((RelativeLayout) rootView, cvDay, llytItem, txtDay,
          txtDayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
