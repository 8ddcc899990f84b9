/*
 * Gives typed access to the views of upcoming_schedule_layout: a LinearLayout root containing a
 * CardView, an ImageView, two LinearLayouts and four text views. The inflate overloads create the
 * layout and hand its root to bind. bind resolves all eight children by ID in declaration order
 * and passes them to the private constructor. A failed lookup ends the search and throws a
 * NullPointerException naming that ID, so no instance carries a null field.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class UpcomingScheduleLayoutBinding implements ViewBinding {
  /**
   * Not among the eight ID lookups; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final LinearLayout llytProviderChat;

  /**
   * Found by ID, unlike rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llytUpcomingSchedules;

  @NonNull
  public final FontTextView txtDateTime;

  @NonNull
  public final FontBoldTextView txtProvider;

  @NonNull
  public final FontBoldTextView txtService;

  @NonNull
  public final FontTextView txtUpcomingOrderStatus;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private UpcomingScheduleLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView imgProvider, @NonNull LinearLayout llytProviderChat,
      @NonNull LinearLayout llytUpcomingSchedules, @NonNull FontTextView txtDateTime,
      @NonNull FontBoldTextView txtProvider, @NonNull FontBoldTextView txtService,
      @NonNull FontTextView txtUpcomingOrderStatus) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.imgProvider = imgProvider;
    this.llytProviderChat = llytProviderChat;
    this.llytUpcomingSchedules = llytUpcomingSchedules;
    this.txtDateTime = txtDateTime;
    this.txtProvider = txtProvider;
    this.txtService = txtService;
    this.txtUpcomingOrderStatus = txtUpcomingOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs. Attaching
    // happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upcoming_schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingScheduleLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, naming its ID.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was absent. For
    // example, a missing img_provider leaves id at R.id.img_provider, and the remaining six
    // lookups never run.
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.llyt_provider_chat;
      LinearLayout llytProviderChat = ViewBindings.findChildViewById(rootView, id);
      if (llytProviderChat == null) {
        break missingId;
      }

      id = R.id.llyt_upcoming_schedules;
      LinearLayout llytUpcomingSchedules = ViewBindings.findChildViewById(rootView, id);
      if (llytUpcomingSchedules == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      FontTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_provider;
      FontBoldTextView txtProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtProvider == null) {
        break missingId;
      }

      id = R.id.txt_service;
      FontBoldTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_upcoming_order_status;
      FontTextView txtUpcomingOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingOrderStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException
      // instead of the missing-view error.
      return new UpcomingScheduleLayoutBinding((LinearLayout) rootView, cvItem, imgProvider,
          llytProviderChat, llytUpcomingSchedules, txtDateTime, txtProvider, txtService,
          txtUpcomingOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
