/*
 * Holds direct references to every view with an ID in the cart screen layout, so callers read
 * fields instead of calling findViewById. Callers get an instance in one of two ways. They can
 * call inflate, which builds the layout from R.layout.activity_cart and hands its root to bind. Or
 * they can call bind directly on a view tree that already exists. bind looks up each required ID
 * under the root in a fixed order, then either passes every found view to the private constructor
 * or throws, naming the first ID it could not find. Once built, the object does not change,
 * because every field is final and set once in the constructor.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontRadioButton;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Implements ViewBinding so that code working with any binding can reach this screen's top view
 * through getRoot without knowing the concrete layout type.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. bind fills it by
   * casting the view it receives, so the root handed to bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is non-null after construction, because bind returns only when
   * all of them were found, so callers need no null checks on these references.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnAddAddress;

  @NonNull
  public final FontBoldButton btnProceed;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontBoldButton btnShopNow;

  @NonNull
  public final FontBoldButton btnTotal;

  @NonNull
  public final FontBoldButton btnTotalSymbol;

  @NonNull
  public final ImageView chbxUserAddress;

  @NonNull
  public final CardView cvApplyPromocode;

  @NonNull
  public final CardView cvCartProceed;

  @NonNull
  public final CardView cvUserSelectedDeliveryAddress;

  @NonNull
  public final ImageView imgArwCash;

  @NonNull
  public final ImageView imgArwPay;

  @NonNull
  public final ImageView imgArwPaymentmode;

  @NonNull
  public final ImageView imgArwPromocode;

  @NonNull
  public final LinearLayout llytCashOnDelivery;

  @NonNull
  public final LinearLayout llytDeliveryAddress;

  @NonNull
  public final LinearLayout llytDiscount;

  @NonNull
  public final LinearLayout llytEmpty;

  @NonNull
  public final LinearLayout llytEstimate;

  @NonNull
  public final LinearLayout llytFeaturedDeals;

  @NonNull
  public final LinearLayout llytFeaturedProducts;

  @NonNull
  public final LinearLayout llytOnlinePayment;

  @NonNull
  public final LinearLayout llytPayment;

  @NonNull
  public final LinearLayout llytProcessing;

  @NonNull
  public final LinearLayout llytShipping;

  @NonNull
  public final LinearLayout llytSubtotal;

  @NonNull
  public final LinearLayout llytTax;

  @NonNull
  public final LinearLayout llytUserSelectedDeliveryAddress;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final FontRadioButton rbCashOnDelivery;

  @NonNull
  public final FontRadioButton rbOnlinePayment;

  @NonNull
  public final RadioGroup rbgPayment;

  @NonNull
  public final RecyclerView rcvCart;

  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final RecyclerView rcvFeaturedProducts;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtAddress;

  @NonNull
  public final FontBoldTextView txtApplyPromoCode1;

  @NonNull
  public final FontBoldTextView txtApplyPromoCode2;

  @NonNull
  public final FontTextView txtDiscount;

  @NonNull
  public final FontBoldTextView txtEstimate;

  @NonNull
  public final FontBoldTextView txtFavName;

  @NonNull
  public final FontTextView txtGoogleAddress;

  @NonNull
  public final FontBoldTextView txtMobile;

  @NonNull
  public final FontTextView txtShipping;

  @NonNull
  public final FontTextView txtSubTotal;

  @NonNull
  public final FontTextView txtTax;

  /**
   * Reached only from bind, which passes views it has already found under rootView. Argument order
   * must match the call in bind exactly, because many parameters share a type, such as the several
   * FontBoldButton and LinearLayout ones, and a swapped pair would still compile.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FontBoldButton btnAddAddress, @NonNull FontBoldButton btnProceed,
      @NonNull FontButton btnRetry, @NonNull FontBoldButton btnShopNow,
      @NonNull FontBoldButton btnTotal, @NonNull FontBoldButton btnTotalSymbol,
      @NonNull ImageView chbxUserAddress, @NonNull CardView cvApplyPromocode,
      @NonNull CardView cvCartProceed, @NonNull CardView cvUserSelectedDeliveryAddress,
      @NonNull ImageView imgArwCash, @NonNull ImageView imgArwPay,
      @NonNull ImageView imgArwPaymentmode, @NonNull ImageView imgArwPromocode,
      @NonNull LinearLayout llytCashOnDelivery, @NonNull LinearLayout llytDeliveryAddress,
      @NonNull LinearLayout llytDiscount, @NonNull LinearLayout llytEmpty,
      @NonNull LinearLayout llytEstimate, @NonNull LinearLayout llytFeaturedDeals,
      @NonNull LinearLayout llytFeaturedProducts, @NonNull LinearLayout llytOnlinePayment,
      @NonNull LinearLayout llytPayment, @NonNull LinearLayout llytProcessing,
      @NonNull LinearLayout llytShipping, @NonNull LinearLayout llytSubtotal,
      @NonNull LinearLayout llytTax, @NonNull LinearLayout llytUserSelectedDeliveryAddress,
      @NonNull ProgressBar pbMain, @NonNull FontRadioButton rbCashOnDelivery,
      @NonNull FontRadioButton rbOnlinePayment, @NonNull RadioGroup rbgPayment,
      @NonNull RecyclerView rcvCart, @NonNull RecyclerView rcvFeaturedDeals,
      @NonNull RecyclerView rcvFeaturedProducts, @NonNull NestedScrollView svMain,
      @NonNull Toolbar tbMain, @NonNull FontTextView txtAddress,
      @NonNull FontBoldTextView txtApplyPromoCode1, @NonNull FontBoldTextView txtApplyPromoCode2,
      @NonNull FontTextView txtDiscount, @NonNull FontBoldTextView txtEstimate,
      @NonNull FontBoldTextView txtFavName, @NonNull FontTextView txtGoogleAddress,
      @NonNull FontBoldTextView txtMobile, @NonNull FontTextView txtShipping,
      @NonNull FontTextView txtSubTotal, @NonNull FontTextView txtTax) {
    // Plain assignments with no checks. The stored references are the same view objects that sit
    // in rootView's tree, so changes made through a field show up in that tree.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddAddress = btnAddAddress;
    this.btnProceed = btnProceed;
    this.btnRetry = btnRetry;
    this.btnShopNow = btnShopNow;
    this.btnTotal = btnTotal;
    this.btnTotalSymbol = btnTotalSymbol;
    this.chbxUserAddress = chbxUserAddress;
    this.cvApplyPromocode = cvApplyPromocode;
    this.cvCartProceed = cvCartProceed;
    this.cvUserSelectedDeliveryAddress = cvUserSelectedDeliveryAddress;
    this.imgArwCash = imgArwCash;
    this.imgArwPay = imgArwPay;
    this.imgArwPaymentmode = imgArwPaymentmode;
    this.imgArwPromocode = imgArwPromocode;
    this.llytCashOnDelivery = llytCashOnDelivery;
    this.llytDeliveryAddress = llytDeliveryAddress;
    this.llytDiscount = llytDiscount;
    this.llytEmpty = llytEmpty;
    this.llytEstimate = llytEstimate;
    this.llytFeaturedDeals = llytFeaturedDeals;
    this.llytFeaturedProducts = llytFeaturedProducts;
    this.llytOnlinePayment = llytOnlinePayment;
    this.llytPayment = llytPayment;
    this.llytProcessing = llytProcessing;
    this.llytShipping = llytShipping;
    this.llytSubtotal = llytSubtotal;
    this.llytTax = llytTax;
    this.llytUserSelectedDeliveryAddress = llytUserSelectedDeliveryAddress;
    this.pbMain = pbMain;
    this.rbCashOnDelivery = rbCashOnDelivery;
    this.rbOnlinePayment = rbOnlinePayment;
    this.rbgPayment = rbgPayment;
    this.rcvCart = rcvCart;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.rcvFeaturedProducts = rcvFeaturedProducts;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAddress = txtAddress;
    this.txtApplyPromoCode1 = txtApplyPromoCode1;
    this.txtApplyPromoCode2 = txtApplyPromoCode2;
    this.txtDiscount = txtDiscount;
    this.txtEstimate = txtEstimate;
    this.txtFavName = txtFavName;
    this.txtGoogleAddress = txtGoogleAddress;
    this.txtMobile = txtMobile;
    this.txtShipping = txtShipping;
    this.txtSubTotal = txtSubTotal;
    this.txtTax = txtTax;
  }

  /**
   * Returns the same RelativeLayout that bind received. The narrower return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent. It behaves like inflate(inflater, null, false), so the root
   * gets no LayoutParams from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share the same inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the finished root is added to parent. parent may be null
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Attaching is done by hand with addView so that root stays the inflated layout. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so every instance, however it was created, has passed bind's
    // full set of ID checks.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere, as long as that tree holds all 49 IDs looked up below
   * and its root is a RelativeLayout.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out to the error code
    // after the block, while a complete run returns from inside the block and never reaches that
    // code.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several IDs are absent only
      // the earliest one in this sequence is reported. For example, if both btn_retry and txt_tax
      // were missing, the error would name btn_retry.
      id = R.id.appbar;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches. The result is assigned to the declared view type, so a view with the right ID but
      // an incompatible class fails with a ClassCastException rather than a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // A null here means the tree lacks this required view. Breaking at this point leaves id set
      // to R.id.appbar for the error message.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_address;
      FontBoldButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      FontBoldButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_shop_now;
      FontBoldButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.btn_total;
      FontBoldButton btnTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnTotal == null) {
        break missingId;
      }

      id = R.id.btn_total_symbol;
      FontBoldButton btnTotalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalSymbol == null) {
        break missingId;
      }

      id = R.id.chbx_user_address;
      ImageView chbxUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (chbxUserAddress == null) {
        break missingId;
      }

      id = R.id.cv_apply_promocode;
      CardView cvApplyPromocode = ViewBindings.findChildViewById(rootView, id);
      if (cvApplyPromocode == null) {
        break missingId;
      }

      id = R.id.cv_cart_proceed;
      CardView cvCartProceed = ViewBindings.findChildViewById(rootView, id);
      if (cvCartProceed == null) {
        break missingId;
      }

      id = R.id.cv_user_selected_delivery_address;
      CardView cvUserSelectedDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvUserSelectedDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.img_arw_cash;
      ImageView imgArwCash = ViewBindings.findChildViewById(rootView, id);
      if (imgArwCash == null) {
        break missingId;
      }

      id = R.id.img_arw_pay;
      ImageView imgArwPay = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPay == null) {
        break missingId;
      }

      id = R.id.img_arw_paymentmode;
      ImageView imgArwPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPaymentmode == null) {
        break missingId;
      }

      id = R.id.img_arw_promocode;
      ImageView imgArwPromocode = ViewBindings.findChildViewById(rootView, id);
      if (imgArwPromocode == null) {
        break missingId;
      }

      id = R.id.llyt_cash_on_delivery;
      LinearLayout llytCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llytCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.llyt_delivery_address;
      LinearLayout llytDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.llyt_discount;
      LinearLayout llytDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llytDiscount == null) {
        break missingId;
      }

      id = R.id.llyt_empty;
      LinearLayout llytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llytEmpty == null) {
        break missingId;
      }

      id = R.id.llyt_estimate;
      LinearLayout llytEstimate = ViewBindings.findChildViewById(rootView, id);
      if (llytEstimate == null) {
        break missingId;
      }

      id = R.id.llyt_featured_deals;
      LinearLayout llytFeaturedDeals = ViewBindings.findChildViewById(rootView, id);
      if (llytFeaturedDeals == null) {
        break missingId;
      }

      id = R.id.llyt_featured_products;
      LinearLayout llytFeaturedProducts = ViewBindings.findChildViewById(rootView, id);
      if (llytFeaturedProducts == null) {
        break missingId;
      }

      id = R.id.llyt_online_payment;
      LinearLayout llytOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (llytOnlinePayment == null) {
        break missingId;
      }

      id = R.id.llyt_payment;
      LinearLayout llytPayment = ViewBindings.findChildViewById(rootView, id);
      if (llytPayment == null) {
        break missingId;
      }

      id = R.id.llyt_processing;
      LinearLayout llytProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llytProcessing == null) {
        break missingId;
      }

      id = R.id.llyt_shipping;
      LinearLayout llytShipping = ViewBindings.findChildViewById(rootView, id);
      if (llytShipping == null) {
        break missingId;
      }

      id = R.id.llyt_subtotal;
      LinearLayout llytSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (llytSubtotal == null) {
        break missingId;
      }

      id = R.id.llyt_tax;
      LinearLayout llytTax = ViewBindings.findChildViewById(rootView, id);
      if (llytTax == null) {
        break missingId;
      }

      id = R.id.llyt_user_selected_delivery_address;
      LinearLayout llytUserSelectedDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytUserSelectedDeliveryAddress == null) {
        break missingId;
      }

      // Each later step follows the same pattern as the first: set id, look up, break on null.
      // Adding a view means adding a step here, a field, a constructor parameter and an argument
      // in the final call, all in matching order.
      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rb_cash_on_delivery;
      FontRadioButton rbCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.rb_online_payment;
      FontRadioButton rbOnlinePayment = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlinePayment == null) {
        break missingId;
      }

      // The group is looked up after the two radio buttons it contains. If the group and one of
      // those buttons were both missing, the button's ID would be the one reported.
      id = R.id.rbg_payment;
      RadioGroup rbgPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbgPayment == null) {
        break missingId;
      }

      id = R.id.rcv_cart;
      RecyclerView rcvCart = ViewBindings.findChildViewById(rootView, id);
      if (rcvCart == null) {
        break missingId;
      }

      id = R.id.rcv_featured_deals;
      RecyclerView rcvFeaturedDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedDeals == null) {
        break missingId;
      }

      id = R.id.rcv_featured_products;
      RecyclerView rcvFeaturedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedProducts == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address;
      FontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_apply_promo_code_1;
      FontBoldTextView txtApplyPromoCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPromoCode1 == null) {
        break missingId;
      }

      id = R.id.txt_apply_promo_code_2;
      FontBoldTextView txtApplyPromoCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyPromoCode2 == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      FontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_estimate;
      FontBoldTextView txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txt_fav_name;
      FontBoldTextView txtFavName = ViewBindings.findChildViewById(rootView, id);
      if (txtFavName == null) {
        break missingId;
      }

      id = R.id.txt_google_address;
      FontTextView txtGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleAddress == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      FontBoldTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      FontTextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      FontTextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means all 49 views were found.
      id = R.id.txt_tax;
      FontTextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after every lookup has succeeded, so a wrong root
      // type surfaces here as a ClassCastException rather than as a missing-ID error. Arguments
      // follow the constructor's parameter order one for one.
      return new ActivityCartBinding((RelativeLayout) rootView, appbar, btnAddAddress, btnProceed,
          btnRetry, btnShopNow, btnTotal, btnTotalSymbol, chbxUserAddress, cvApplyPromocode,
          cvCartProceed, cvUserSelectedDeliveryAddress, imgArwCash, imgArwPay, imgArwPaymentmode,
          imgArwPromocode, llytCashOnDelivery, llytDeliveryAddress, llytDiscount, llytEmpty,
          llytEstimate, llytFeaturedDeals, llytFeaturedProducts, llytOnlinePayment, llytPayment,
          llytProcessing, llytShipping, llytSubtotal, llytTax, llytUserSelectedDeliveryAddress,
          pbMain, rbCashOnDelivery, rbOnlinePayment, rbgPayment, rcvCart, rcvFeaturedDeals,
          rcvFeaturedProducts, svMain, tbMain, txtAddress, txtApplyPromoCode1, txtApplyPromoCode2,
          txtDiscount, txtEstimate, txtFavName, txtGoogleAddress, txtMobile, txtShipping,
          txtSubTotal, txtTax);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName turns it
    // into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries that resource name, so a tree
    // lacking a required view fails when bind is called instead of later, when the field would be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
