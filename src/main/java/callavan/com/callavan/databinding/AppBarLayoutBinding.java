/*
 * Binds the views of the app_bar_layout layout to sixteen public final fields plus a private
 * RelativeLayout root. Either inflate overload ends in bind, and bind can also be called directly
 * on a view that is already inflated. bind resolves each child by id in a fixed sequence and
 * aborts at the first missing one with a NullPointerException naming it. Only when all sixteen are
 * present does it cast the root and call the private constructor. An instance therefore never
 * holds a partial set of views.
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

import ru.nikartm.support.ImageBadgeView;

/**
 * Holds references only; it does no work of its own after construction, so callers read the fields
 * directly.
 */
public final class AppBarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to RelativeLayout.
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
   * The view found under img_cart has to be an ImageBadgeView or a subclass, otherwise the
   * assignment in bind fails with ClassCastException.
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
   * Reachable only from bind, which has already checked each argument for null; nothing here
   * validates again.
   */
  private AppBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout abMain,
      @NonNull BottomNavigationView bnvMain, @NonNull FrameLayout flytPendingFeedback,
      @NonNull FrameLayout flytPendingPayment, @NonNull ImageBadgeView imgCart,
      @NonNull ImageView imgCartEmpty, @NonNull ImageView imgCloseFeedback,
      @NonNull ImageView imgClosePayment, @NonNull ImageView imgLogo, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llytMain, @NonNull LinearLayout llytPendingFeedback,
      @NonNull LinearLayout llytPendingPayment, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtSelectCity, @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.abMain = abMain;
    this.bnvMain = bnvMain;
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
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the returned View is the layout root rather than the
    // parent; the parent is still passed so the root gets suitable layout params.
    View root = inflater.inflate(R.layout.app_bar_layout, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent; calling with attachToParent true and parent
      // null throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, where id
    // identifies the lookup that came back null.
    missingId: {
      // Every id is taken from callavan.com.callavan.R and must be present in this layout.
      id = R.id.ab_main;
      // The generic lookup casts implicitly to AppBarLayout, so only an absent view leads to the
      // break; a present view of another class throws ClassCastException instead.
      AppBarLayout abMain = ViewBindings.findChildViewById(rootView, id);
      if (abMain == null) {
        break missingId;
      }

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
      ImageBadgeView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_empty;
      // Checks run top to bottom and stop at the first gap. For instance, with img_cart_empty and
      // tb_main both absent, the exception names img_cart_empty, and tb_main is never reached.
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

      // The cast requires the inflated layout's root element to be a RelativeLayout, independent
      // of whether the children were all found.
      return new AppBarLayoutBinding((RelativeLayout) rootView, abMain, bnvMain, flytPendingFeedback,
          flytPendingPayment, imgCart, imgCartEmpty, imgCloseFeedback, imgClosePayment, imgLogo,
          imgSearch, llytMain, llytPendingFeedback, llytPendingPayment, tbMain, txtSelectCity,
          txtTitle);
    }
    // Resolves the numeric id from the failed lookup to its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and of both inflate overloads intact.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
