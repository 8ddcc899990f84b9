/*
 * Binds the item_offer_service layout: a RelativeLayout root holding a CardView with id cv_main,
 * an ImageView for the service image and a FontBoldTextView for its name. Callers inflate through
 * either inflate overload, which both finish in bind, or call bind on a view inflated elsewhere.
 * bind searches below the root for the three ids in order and constructs the binding only when all
 * three are found. Otherwise it throws a NullPointerException that names the first absent id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemOfferServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgOfferService;

  @NonNull
  public final FontBoldTextView txtOfferServiceName;

  private ItemOfferServiceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMain,
      @NonNull ImageView imgOfferService, @NonNull FontBoldTextView txtOfferServiceName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgOfferService = imgOfferService;
    this.txtOfferServiceName = txtOfferServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root; a requested attach is done by
    // addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cv_main, img_offer_service, txt_offer_service_name. If cv_main is absent, the other
   * two are never searched.
   */
  @NonNull
  public static ItemOfferServiceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each search, breaking out at any step leaves the matching id
    // for the error message.
    missingId: {
      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.img_offer_service;
      ImageView imgOfferService = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferService == null) {
        break missingId;
      }

      id = R.id.txt_offer_service_name;
      FontBoldTextView txtOfferServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferServiceName == null) {
        break missingId;
      }

      // Only here is the root cast to RelativeLayout, after all three children are found.
      return new ItemOfferServiceBinding((RelativeLayout) rootView, cvMain, imgOfferService,
          txtOfferServiceName);
    }
    // The numeric id becomes its resource name, so a failure reads, for example, as one ending in
    // id/cv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
