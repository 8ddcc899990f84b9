/*
 * Collects typed references to the home layout's views: the advertisement banner, the chat button,
 * eight RecyclerViews, the LinearLayouts around them, and a nested binding for the upcoming
 * schedule section. inflate creates the layout tree without attaching it, adds it to the parent if
 * asked, then calls bind. bind finds each required child under the root in a fixed order and
 * builds the binding only when all of them are present. A missing view ends the search at once and
 * raises an exception naming that view's resource, so a binding is never built with a missing
 * view.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhpan.bannerview.BannerViewPager;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same ID, btn_retry, as the retry button of the deal history binding, but each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final BannerViewPager bvpAdvertisement;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final LinearLayout llytAnnouncement;

  @NonNull
  public final LinearLayout llytDealCatgory;

  @NonNull
  public final LinearLayout llytFeaturedDeals;

  @NonNull
  public final LinearLayout llytFeaturedProducts;

  @NonNull
  public final LinearLayout llytFeaturedService;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final LinearLayout llytManufacturers;

  @NonNull
  public final LinearLayout llytOfferServices;

  @NonNull
  public final LinearLayout llytQuestionServices;

  @NonNull
  public final LinearLayout llytStoreCategory;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rcvDealCategory;

  @NonNull
  public final RecyclerView rcvFeaturedDeals;

  @NonNull
  public final RecyclerView rcvFeaturedProducts;

  @NonNull
  public final RecyclerView rcvFeaturedServices;

  @NonNull
  public final RecyclerView rcvFeaturedServicesWithPricing;

  @NonNull
  public final RecyclerView rcvManufacturers;

  @NonNull
  public final RecyclerView rcvOfferServices;

  @NonNull
  public final RecyclerView rcvStoreCategories;

  @NonNull
  public final FontBoldTextView txtFeaturedServiceTitle;

  @NonNull
  public final FontTextView txtMessage;

  /**
   * Holds a nested binding rather than a view. bind finds the view with ID upcomings and passes it
   * to UpcomingScheduleLayoutBinding.bind, so that section's children are reached through this
   * field.
   */
  @NonNull
  public final UpcomingScheduleLayoutBinding upcomings;

  @NonNull
  public final ViewPager2 vp2QuestionServices;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View vwAnnouncement;

  /**
   * Private, and called only from bind once every lookup has succeeded. The argument order at that
   * call must match this parameter order: most parameters share a type, so a swap would still
   * compile without any error.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnRetry,
      @NonNull BannerViewPager bvpAdvertisement, @NonNull FloatingActionButton fabChat,
      @NonNull LinearLayout llytAnnouncement, @NonNull LinearLayout llytDealCatgory,
      @NonNull LinearLayout llytFeaturedDeals, @NonNull LinearLayout llytFeaturedProducts,
      @NonNull LinearLayout llytFeaturedService, @NonNull LinearLayout llytMain,
      @NonNull LinearLayout llytManufacturers, @NonNull LinearLayout llytOfferServices,
      @NonNull LinearLayout llytQuestionServices, @NonNull LinearLayout llytStoreCategory,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rcvDealCategory,
      @NonNull RecyclerView rcvFeaturedDeals, @NonNull RecyclerView rcvFeaturedProducts,
      @NonNull RecyclerView rcvFeaturedServices,
      @NonNull RecyclerView rcvFeaturedServicesWithPricing,
      @NonNull RecyclerView rcvManufacturers, @NonNull RecyclerView rcvOfferServices,
      @NonNull RecyclerView rcvStoreCategories,
      @NonNull FontBoldTextView txtFeaturedServiceTitle, @NonNull FontTextView txtMessage,
      @NonNull UpcomingScheduleLayoutBinding upcomings, @NonNull ViewPager2 vp2QuestionServices,
      @NonNull View vwAnnouncement) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.bvpAdvertisement = bvpAdvertisement;
    this.fabChat = fabChat;
    this.llytAnnouncement = llytAnnouncement;
    this.llytDealCatgory = llytDealCatgory;
    this.llytFeaturedDeals = llytFeaturedDeals;
    this.llytFeaturedProducts = llytFeaturedProducts;
    this.llytFeaturedService = llytFeaturedService;
    this.llytMain = llytMain;
    this.llytManufacturers = llytManufacturers;
    this.llytOfferServices = llytOfferServices;
    this.llytQuestionServices = llytQuestionServices;
    this.llytStoreCategory = llytStoreCategory;
    this.nsvMain = nsvMain;
    this.rcvDealCategory = rcvDealCategory;
    this.rcvFeaturedDeals = rcvFeaturedDeals;
    this.rcvFeaturedProducts = rcvFeaturedProducts;
    this.rcvFeaturedServices = rcvFeaturedServices;
    this.rcvFeaturedServicesWithPricing = rcvFeaturedServicesWithPricing;
    this.rcvManufacturers = rcvManufacturers;
    this.rcvOfferServices = rcvOfferServices;
    this.rcvStoreCategories = rcvStoreCategories;
    this.txtFeaturedServiceTitle = txtFeaturedServiceTitle;
    this.txtMessage = txtMessage;
    this.upcomings = upcomings;
    this.vp2QuestionServices = vp2QuestionServices;
    this.vwAnnouncement = vwAnnouncement;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; the return type narrows the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the result is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching, when requested, happens on the next line and needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read which lookup failed.
    int id;
    // Each step stores the ID before searching, and a null result breaks out of this block,
    // skipping the return. If both btn_retry and fab_chat are absent, the search stops at
    // btn_retry and only that name is reported.
    missingId: {
      // Lookups follow the field order, which is alphabetical by ID. Adding a view to the layout
      // therefore means adding a lookup, a field and a constructor argument in matching positions.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.bvp_advertisement;
      BannerViewPager bvpAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (bvpAdvertisement == null) {
        break missingId;
      }

      id = R.id.fab_chat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.llyt_announcement;
      LinearLayout llytAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llytAnnouncement == null) {
        break missingId;
      }

      id = R.id.llyt_deal_catgory;
      LinearLayout llytDealCatgory = ViewBindings.findChildViewById(rootView, id);
      if (llytDealCatgory == null) {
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

      id = R.id.llyt_featured_service;
      LinearLayout llytFeaturedService = ViewBindings.findChildViewById(rootView, id);
      if (llytFeaturedService == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.llyt_manufacturers;
      LinearLayout llytManufacturers = ViewBindings.findChildViewById(rootView, id);
      if (llytManufacturers == null) {
        break missingId;
      }

      id = R.id.llyt_offer_services;
      LinearLayout llytOfferServices = ViewBindings.findChildViewById(rootView, id);
      if (llytOfferServices == null) {
        break missingId;
      }

      id = R.id.llyt_question_services;
      LinearLayout llytQuestionServices = ViewBindings.findChildViewById(rootView, id);
      if (llytQuestionServices == null) {
        break missingId;
      }

      id = R.id.llyt_store_category;
      LinearLayout llytStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (llytStoreCategory == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcv_deal_category;
      RecyclerView rcvDealCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvDealCategory == null) {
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

      id = R.id.rcv_featured_services;
      RecyclerView rcvFeaturedServices = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedServices == null) {
        break missingId;
      }

      id = R.id.rcv_featured_services_with_pricing;
      RecyclerView rcvFeaturedServicesWithPricing = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedServicesWithPricing == null) {
        break missingId;
      }

      id = R.id.rcv_manufacturers;
      RecyclerView rcvManufacturers = ViewBindings.findChildViewById(rootView, id);
      if (rcvManufacturers == null) {
        break missingId;
      }

      id = R.id.rcv_offer_services;
      RecyclerView rcvOfferServices = ViewBindings.findChildViewById(rootView, id);
      if (rcvOfferServices == null) {
        break missingId;
      }

      id = R.id.rcv_store_categories;
      RecyclerView rcvStoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcvStoreCategories == null) {
        break missingId;
      }

      id = R.id.txt_featured_service_title;
      FontBoldTextView txtFeaturedServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedServiceTitle == null) {
        break missingId;
      }

      id = R.id.txt_message;
      FontTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.upcomings;
      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // rather than stored directly.
      View upcomings = ViewBindings.findChildViewById(rootView, id);
      if (upcomings == null) {
        break missingId;
      }
      // The nested bind runs before the last two lookups. Anything it raises propagates from here,
      // and vp2_question_services and vw_announcement are then never checked.
      UpcomingScheduleLayoutBinding binding_upcomings = UpcomingScheduleLayoutBinding.bind(upcomings);

      id = R.id.vp2_question_services;
      ViewPager2 vp2QuestionServices = ViewBindings.findChildViewById(rootView, id);
      if (vp2QuestionServices == null) {
        break missingId;
      }

      id = R.id.vw_announcement;
      View vwAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (vwAnnouncement == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnRetry, bvpAdvertisement, fabChat,
          llytAnnouncement, llytDealCatgory, llytFeaturedDeals, llytFeaturedProducts,
          llytFeaturedService, llytMain, llytManufacturers, llytOfferServices, llytQuestionServices,
          llytStoreCategory, nsvMain, rcvDealCategory, rcvFeaturedDeals, rcvFeaturedProducts,
          rcvFeaturedServices, rcvFeaturedServicesWithPricing, rcvManufacturers, rcvOfferServices,
          rcvStoreCategories, txtFeaturedServiceTitle, txtMessage, binding_upcomings,
          vp2QuestionServices, vwAnnouncement);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a resource or state exception, so code that
    // guards against a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
