/*
 * Inflates the activity_store_product_details view tree, or accepts one already inflated, and
 * binds thirty-two required children plus the RelativeLayout root into final fields. Both inflate
 * overloads end in bind, which looks up each id in turn and only then calls the private
 * constructor, so a returned binding never holds a null view. Nine of the ids, among them appbar,
 * btn_retry and tb_main, are the same names ActivityStoreManufacturerBinding binds. Code touching
 * only those views can therefore use the same field names with either binding. There is no mutable
 * state; callers read the views through the public fields and getRoot.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;

import ru.nikartm.support.ImageBadgeView;

/**
 * Holds references only; it neither changes the views nor registers listeners. The views stay
 * reachable for as long as whoever stores the binding keeps it.
 */
public final class ActivityStoreProductDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnAddToCart;

  @NonNull
  public final FontBoldButton btnBuyNow;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final CardView cvProductAction;

  /**
   * Bound on its own, like vpProducts; nothing in this class connects the two, so any link between
   * them must be made by the caller.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FlowLayout flwlytTags;

  @NonNull
  public final ImageBadgeView imgCart;

  @NonNull
  public final ImageView imgCartEmpty;

  @NonNull
  public final SquareImageView imgImage;

  @NonNull
  public final LinearLayout llytAttributeDetails;

  @NonNull
  public final LinearLayout llytAttributes;

  @NonNull
  public final LinearLayout llytDetails;

  @NonNull
  public final LinearLayout llytProductBuyOrAddToCart;

  @NonNull
  public final LinearLayout llytProductDetails;

  @NonNull
  public final LinearLayout llytRelatedProducts;

  @NonNull
  public final LinearLayout llytTags;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  /**
   * Bound as a plain view with no adapter or layout manager set here. The caller must supply both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtAddToCart;

  @NonNull
  public final FontBoldTextView txtBrandName;

  @NonNull
  public final FontBoldTextView txtBuyNow;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontBoldTextView txtPrice;

  @NonNull
  public final FontBoldTextView txtPriceInTitle;

  @NonNull
  public final FontTextView txtProductDescription;

  @NonNull
  public final FontBoldTextView txtProductName;

  @NonNull
  public final FontTextView txtProductNameTitle;

  /**
   * Like rcvImages, this pager gets no adapter from the binding.
   */
  @NonNull
  public final ViewPager2 vpProducts;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind. Arguments
   * are positional, and many share a type: seven are LinearLayout and seven are FontBoldTextView.
   * Two swapped arguments of the same type still compile but store the wrong view in each field. A
   * new view therefore needs a field, a parameter, an assignment and a lookup, all in matching
   * positions.
   */
  private ActivityStoreProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnAddToCart,
      @NonNull FontBoldButton btnBuyNow, @NonNull FontButton btnRetry, @NonNull CardView cvDetails,
      @NonNull CardView cvProductAction, @NonNull DotsIndicator dotsIndicator,
      @NonNull FlowLayout flwlytTags, @NonNull ImageBadgeView imgCart,
      @NonNull ImageView imgCartEmpty, @NonNull SquareImageView imgImage,
      @NonNull LinearLayout llytAttributeDetails, @NonNull LinearLayout llytAttributes,
      @NonNull LinearLayout llytDetails, @NonNull LinearLayout llytProductBuyOrAddToCart,
      @NonNull LinearLayout llytProductDetails, @NonNull LinearLayout llytRelatedProducts,
      @NonNull LinearLayout llytTags, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbMain, @NonNull RecyclerView rcvImages, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtAddToCart, @NonNull FontBoldTextView txtBrandName,
      @NonNull FontBoldTextView txtBuyNow, @NonNull FontTextView txtEmpty,
      @NonNull FontBoldTextView txtPrice, @NonNull FontBoldTextView txtPriceInTitle,
      @NonNull FontTextView txtProductDescription, @NonNull FontBoldTextView txtProductName,
      @NonNull FontTextView txtProductNameTitle, @NonNull ViewPager2 vpProducts) {
    // Each assignment copies the reference as received; the constructor never checks for null,
    // relying on bind having already done so.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.btnRetry = btnRetry;
    this.cvDetails = cvDetails;
    this.cvProductAction = cvProductAction;
    this.dotsIndicator = dotsIndicator;
    this.flwlytTags = flwlytTags;
    this.imgCart = imgCart;
    this.imgCartEmpty = imgCartEmpty;
    this.imgImage = imgImage;
    this.llytAttributeDetails = llytAttributeDetails;
    this.llytAttributes = llytAttributes;
    this.llytDetails = llytDetails;
    this.llytProductBuyOrAddToCart = llytProductBuyOrAddToCart;
    this.llytProductDetails = llytProductDetails;
    this.llytRelatedProducts = llytRelatedProducts;
    this.llytTags = llytTags;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.rcvImages = rcvImages;
    this.tbMain = tbMain;
    this.txtAddToCart = txtAddToCart;
    this.txtBrandName = txtBrandName;
    this.txtBuyNow = txtBuyNow;
    this.txtEmpty = txtEmpty;
    this.txtPrice = txtPrice;
    this.txtPriceInTitle = txtPriceInTitle;
    this.txtProductDescription = txtProductDescription;
    this.txtProductName = txtProductName;
    this.txtProductNameTitle = txtProductNameTitle;
    this.vpProducts = vpProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed more narrowly than the View required by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching happens below, and only after inflation has finished.
    View root = inflater.inflate(R.layout.activity_store_product_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Runs all thirty-two lookups on the fresh tree. bind can also be called directly on a tree
    // inflated elsewhere, with the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each null check, so at any break it names the view that failed.
    // Lookups run in alphabetical field order, so only the first missing view is reported.
    // Example: if both btn_add_to_cart and txt_price are absent, control breaks at btn_add_to_cart
    // and txt_price is never looked up.
    missingId: {
      id = R.id.appbar;
      // Searches below rootView. If a view with this id has a different class, the assignment
      // throws ClassCastException instead of the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      FontBoldButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      FontBoldButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cv_details;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cv_product_action;
      CardView cvProductAction = ViewBindings.findChildViewById(rootView, id);
      if (cvProductAction == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.flwlyt_tags;
      // FlowLayout is bound like every other view, with no special handling here.
      FlowLayout flwlytTags = ViewBindings.findChildViewById(rootView, id);
      if (flwlytTags == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageBadgeView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_empty;
      ImageView imgCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCartEmpty == null) {
        break missingId;
      }

      id = R.id.img_image;
      SquareImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.llyt_attribute_details;
      LinearLayout llytAttributeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytAttributeDetails == null) {
        break missingId;
      }

      id = R.id.llyt_attributes;
      LinearLayout llytAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llytAttributes == null) {
        break missingId;
      }

      id = R.id.llyt_details;
      LinearLayout llytDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytDetails == null) {
        break missingId;
      }

      // This id and the next come from callavan.com.callavan.R, like appbar, while most others come from
      // R. Whichever class supplies an id, its value must match the id in the
      // inflated layout or the lookup returns null.
      id = R.id.llyt_product_buy_or_add_to_cart;
      LinearLayout llytProductBuyOrAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (llytProductBuyOrAddToCart == null) {
        break missingId;
      }

      id = R.id.llyt_product_details;
      LinearLayout llytProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytProductDetails == null) {
        break missingId;
      }

      id = R.id.llyt_related_products;
      LinearLayout llytRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (llytRelatedProducts == null) {
        break missingId;
      }

      id = R.id.llyt_tags;
      LinearLayout llytTags = ViewBindings.findChildViewById(rootView, id);
      if (llytTags == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_images;
      RecyclerView rcvImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_add_to_cart;
      FontBoldTextView txtAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (txtAddToCart == null) {
        break missingId;
      }

      id = R.id.txt_brand_name;
      FontBoldTextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txt_buy_now;
      FontBoldTextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNow == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_price;
      FontBoldTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_in_title;
      FontBoldTextView txtPriceInTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInTitle == null) {
        break missingId;
      }

      id = R.id.txt_product_description;
      FontTextView txtProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      FontBoldTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_name_title;
      FontTextView txtProductNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNameTitle == null) {
        break missingId;
      }

      id = R.id.vp_products;
      // This is the last lookup, so passing it proves that all thirty-two ids resolved.
      ViewPager2 vpProducts = ViewBindings.findChildViewById(rootView, id);
      if (vpProducts == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // already succeeded.
      return new ActivityStoreProductDetailsBinding((RelativeLayout) rootView, appbar,
          btnAddToCart, btnBuyNow, btnRetry, cvDetails, cvProductAction, dotsIndicator, flwlytTags,
          imgCart, imgCartEmpty, imgImage, llytAttributeDetails, llytAttributes, llytDetails,
          llytProductBuyOrAddToCart, llytProductDetails, llytRelatedProducts, llytTags, nsvMain,
          pbMain, rcvImages, tbMain, txtAddToCart, txtBrandName, txtBuyNow, txtEmpty, txtPrice,
          txtPriceInTitle, txtProductDescription, txtProductName, txtProductNameTitle, vpProducts);
    }
    // Runs only after a break. It turns the numeric id into its package:type/entry name, so the
    // message names the missing view's id, for example one ending in id/vp_products.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced. Callers that catch it
    // by type should expect this exception class, not a resource or inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
