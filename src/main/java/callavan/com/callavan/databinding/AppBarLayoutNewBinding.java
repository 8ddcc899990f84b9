/*
 * Binds the views of the app_bar_layout_new layout to fifteen typed public fields. Both inflate
 * overloads reduce to bind, which can also be called directly on an already inflated root. bind
 * resolves each id in a fixed order and gives up at the first missing view, reporting its resource
 * name in a NullPointerException. When all are present it casts the root to RelativeLayout and
 * builds an instance, so every field of an instance is non-null.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

/**
 * Instances are built once per inflated tree and only expose references; all lookup work happens
 * in bind.
 */
public final class AppBarLayoutNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abMain;

  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final FrameLayout flytPendingFeedback;

  @NonNull
  public final FrameLayout flytPendingPayment;

  /**
   * Plain ImageView here, so any ImageView subclass under img_cart is accepted.
   */
  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView imgCloseFeedback;

  @NonNull
  public final ImageView imgClosePayment;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final LinearLayout llytPendingFeedback;

  @NonNull
  public final LinearLayout llytPendingPayment;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtSelectCity;

  @NonNull
  public final FontBoldTextView txtTitle;

  /**
   * Private and unchecked; bind is the sole caller and only reaches it after every lookup
   * succeeded.
   */
  private AppBarLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout abMain,
      @NonNull BottomNavigationView bnvMain, @NonNull FrameLayout flytPendingFeedback,
      @NonNull FrameLayout flytPendingPayment, @NonNull ImageView imgCart,
      @NonNull ImageView imgCloseFeedback, @NonNull ImageView imgClosePayment,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSearch, @NonNull LinearLayout llytMain,
      @NonNull LinearLayout llytPendingFeedback, @NonNull LinearLayout llytPendingPayment,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtSelectCity,
      @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.abMain = abMain;
    this.bnvMain = bnvMain;
    this.flytPendingFeedback = flytPendingFeedback;
    this.flytPendingPayment = flytPendingPayment;
    this.imgCart = imgCart;
    this.imgCloseFeedback = imgCloseFeedback;
    this.imgClosePayment = imgClosePayment;
    this.imgLogo = imgLogo;
    this.imgSearch = imgSearch;
    this.llytMain = llytMain;
    this.llytPendingFeedback = llytPendingFeedback;
    this.llytPendingPayment = llytPendingPayment;
    this.tbMain = tbMain;
    this.txtSelectCity = txtSelectCity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached and its root layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards makes the returned View the layout root, which bind
    // needs, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_bar_layout_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so a parent is
      // required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup exits this block past the return, leaving id set to the resource that could
    // not be found for the code below.
    missingId: {
      // ab_main and img_logo come from callavan.com.callavan.R, the remaining ids from
      // R.
      id = R.id.ab_main;
      // The generic lookup casts to AppBarLayout on assignment, so a view of another class throws
      // ClassCastException rather than taking the break.
      AppBarLayout abMain = ViewBindings.findChildViewById(rootView, id);
      if (abMain == null) {
        break missingId;
      }

      // Only callavan.com.callavan.R is imported, so this id and all the others in the method come
      // from that class.
      id = R.id.bnv_main;
      BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      id = R.id.flyt_pending_feedback;
      FrameLayout flytPendingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flytPendingFeedback == null) {
        break missingId;
      }

      id = R.id.flyt_pending_payment;
      FrameLayout flytPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (flytPendingPayment == null) {
        break missingId;
      }

      id = R.id.img_cart;
      // Lookups stop at the first gap. For example, if img_cart and txt_title are both missing,
      // the break happens here with id equal to R.id.img_cart, and the message names img_cart
      // alone.
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_close_feedback;
      ImageView imgCloseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFeedback == null) {
        break missingId;
      }

      id = R.id.img_close_payment;
      ImageView imgClosePayment = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePayment == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.llyt_pending_feedback;
      LinearLayout llytPendingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llytPendingFeedback == null) {
        break missingId;
      }

      id = R.id.llyt_pending_payment;
      LinearLayout llytPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (llytPendingPayment == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_select_city;
      FontBoldTextView txtSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FontBoldTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; a different root class throws ClassCastException
      // at this cast even when all fifteen children exist.
      return new AppBarLayoutNewBinding((RelativeLayout) rootView, abMain, bnvMain,
          flytPendingFeedback, flytPendingPayment, imgCart, imgCloseFeedback, imgClosePayment,
          imgLogo, imgSearch, llytMain, llytPendingFeedback, llytPendingPayment, tbMain,
          txtSelectCity, txtTitle);
    }
    // Only reached via a break; getResourceName turns the integer id into a package:id/entry name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and both inflate
    // overloads reliable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
