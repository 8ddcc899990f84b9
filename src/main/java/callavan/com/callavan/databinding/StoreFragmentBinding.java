/*
 * Gives typed access to the views of the store_fragment layout, whose root is a DrawerLayout. Both
 * inflate overloads create the layout and pass its root to bind. bind resolves every required
 * child by ID in a fixed order before calling the private constructor. If any lookup fails, bind
 * throws a NullPointerException naming that ID, so a caller never receives an object with a null
 * field.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;

public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final BannerViewPager bvpAdvertisement;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final DrawerLayout dlytMain;

  @NonNull
  public final LinearLayout llytCategories;

  @NonNull
  public final LinearLayout llytCategoriesWithProducts;

  @NonNull
  public final LinearLayout llytFullCategory;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rcvCategories;

  @NonNull
  public final RecyclerView rcvCategoriesFull;

  @NonNull
  public final RecyclerView rcvManufacturers;

  @NonNull
  public final FontBoldTextView txtCategories;

  @NonNull
  public final FontBoldTextView txtEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StoreFragmentBinding(@NonNull DrawerLayout rootView, @NonNull FontButton btnRetry,
      @NonNull BannerViewPager bvpAdvertisement, @NonNull DrawerLayout dlytMain,
      @NonNull LinearLayout llytCategories, @NonNull LinearLayout llytCategoriesWithProducts,
      @NonNull LinearLayout llytFullCategory, @NonNull LinearLayout llytMain,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rcvCategories,
      @NonNull RecyclerView rcvCategoriesFull, @NonNull RecyclerView rcvManufacturers,
      @NonNull FontBoldTextView txtCategories, @NonNull FontBoldTextView txtEmpty) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.bvpAdvertisement = bvpAdvertisement;
    this.dlytMain = dlytMain;
    this.llytCategories = llytCategories;
    this.llytCategoriesWithProducts = llytCategoriesWithProducts;
    this.llytFullCategory = llytFullCategory;
    this.llytMain = llytMain;
    this.nsvMain = nsvMain;
    this.rcvCategories = rcvCategories;
    this.rcvCategoriesFull = rcvCategoriesFull;
    this.rcvManufacturers = rcvManufacturers;
    this.txtCategories = txtCategories;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand afterwards. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, naming its ID.
    int id;
    // The labeled block lets each lookup exit with id still holding the ID that failed. The return
    // inside is reached only when all twelve lookups succeed.
    missingId: {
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

      // The root must be a DrawerLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      DrawerLayout dlytMain = (DrawerLayout) rootView;

      id = R.id.llyt_categories;
      LinearLayout llytCategories = ViewBindings.findChildViewById(rootView, id);
      if (llytCategories == null) {
        break missingId;
      }

      id = R.id.llyt_categories_with_products;
      LinearLayout llytCategoriesWithProducts = ViewBindings.findChildViewById(rootView, id);
      if (llytCategoriesWithProducts == null) {
        break missingId;
      }

      id = R.id.llyt_full_category;
      LinearLayout llytFullCategory = ViewBindings.findChildViewById(rootView, id);
      if (llytFullCategory == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcv_categories;
      RecyclerView rcvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategories == null) {
        break missingId;
      }

      id = R.id.rcv_categories_full;
      RecyclerView rcvCategoriesFull = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategoriesFull == null) {
        break missingId;
      }

      id = R.id.rcv_manufacturers;
      RecyclerView rcvManufacturers = ViewBindings.findChildViewById(rootView, id);
      if (rcvManufacturers == null) {
        break missingId;
      }

      id = R.id.txt_categories;
      FontBoldTextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontBoldTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new StoreFragmentBinding((DrawerLayout) rootView, btnRetry, bvpAdvertisement,
          dlytMain, llytCategories, llytCategoriesWithProducts, llytFullCategory, llytMain,
          nsvMain, rcvCategories, rcvCategoriesFull, rcvManufacturers, txtCategories, txtEmpty);
    }
    // Lookups stop at the first failure, so only one ID is reported: if txt_categories and
    // txt_empty were both absent, the message names txt_categories alone. getResourceName gives
    // the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
