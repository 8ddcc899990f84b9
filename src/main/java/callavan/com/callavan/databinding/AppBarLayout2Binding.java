/*
 * Binds the views of the app_bar_layout2 layout to typed, non-null fields, so callers can reach
 * them without their own lookups. The one-argument inflate delegates to the three-argument
 * inflate, which produces the root view and hands it to bind. bind looks up seventeen child views
 * by id in a fixed order and stops at the first one missing. It reports that view by resource name
 * in a NullPointerException. On success it casts the root to RelativeLayout and passes everything
 * to the private constructor, so every instance holds a complete set of views tied to one view
 * tree.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

import ru.nikartm.support.ImageBadgeView;

/**
 * ViewBinding itself only requires getRoot; the rest of the public surface is the final view
 * fields and the three static factories.
 */
public final class AppBarLayout2Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before constructing, so
   * getRoot can return it without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abMain;

  @NonNull
  public final BottomNavigationView bnvMain;

  /**
   * Required like every other field, so a layout without fb_main cannot be bound by this class at
   * all.
   */
  @NonNull
  public final FloatingActionButton fbMain;

  @NonNull
  public final FrameLayout flytPendingFeedback;

  @NonNull
  public final FrameLayout flytPendingPayment;

  /**
   * Declared as ImageBadgeView, so the view with id img_cart must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageBadgeView imgCart;

  @NonNull
  public final ImageView imgCartEmpty;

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
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * relies on bind having already rejected nulls.
   */
  private AppBarLayout2Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout abMain,
      @NonNull BottomNavigationView bnvMain, @NonNull FloatingActionButton fbMain,
      @NonNull FrameLayout flytPendingFeedback, @NonNull FrameLayout flytPendingPayment,
      @NonNull ImageBadgeView imgCart, @NonNull ImageView imgCartEmpty,
      @NonNull ImageView imgCloseFeedback, @NonNull ImageView imgClosePayment,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSearch, @NonNull LinearLayout llytMain,
      @NonNull LinearLayout llytPendingFeedback, @NonNull LinearLayout llytPendingPayment,
      @NonNull Toolbar tbMain, @NonNull FontBoldTextView txtSelectCity,
      @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.abMain = abMain;
    this.bnvMain = bnvMain;
    this.fbMain = fbMain;
    this.flytPendingFeedback = flytPendingFeedback;
    this.flytPendingPayment = flytPendingPayment;
    this.imgCart = imgCart;
    this.imgCartEmpty = imgCartEmpty;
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
  public static AppBarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout_ attributes on the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned View the layout root,
    // which bind needs, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.app_bar_layout2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below,
    // with id still holding the id that failed.
    missingId: {
      // ab_main and img_logo resolve through callavan.com.callavan.R and the rest through
      // R. Each id must exist in the inflated layout under that name.
      id = R.id.ab_main;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with the right id but the wrong class throws ClassCastException instead of breaking
      // out.
      AppBarLayout abMain = ViewBindings.findChildViewById(rootView, id);
      if (abMain == null) {
        break missingId;
      }

      // Only callavan.com.callavan.R is imported, so this id and every other one in the method
      // come from that single class.
      id = R.id.bnv_main;
      BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      id = R.id.fb_main;
      FloatingActionButton fbMain = ViewBindings.findChildViewById(rootView, id);
      if (fbMain == null) {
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
      ImageBadgeView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_empty;
      // Lookups run strictly in this order. For example, if both img_cart_empty and txt_title are
      // absent, the break happens here with id set to R.id.img_cart_empty, and txt_title is never
      // checked.
      ImageView imgCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCartEmpty == null) {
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

      // The root must be a RelativeLayout; any other root class throws ClassCastException here,
      // even after all seventeen children were found.
      return new AppBarLayout2Binding((RelativeLayout) rootView, abMain, bnvMain, fbMain,
          flytPendingFeedback, flytPendingPayment, imgCart, imgCartEmpty, imgCloseFeedback,
          imgClosePayment, imgLogo, imgSearch, llytMain, llytPendingFeedback, llytPendingPayment,
          tbMain, txtSelectCity, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form, for example ending in id/img_cart, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null is what lets bind and both inflate overloads promise
    // a @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
