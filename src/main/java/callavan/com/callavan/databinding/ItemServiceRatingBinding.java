/*
 * Collects the views of the item_service_rating layout: a RelativeLayout root, a RatingBar, two
 * AppCompatTextView fields and a FontTextView. Either inflate overload produces the view tree and
 * then calls bind, which also accepts a view inflated by other means. bind resolves the four ids
 * in order and creates the binding only when every view is present. Otherwise it throws a
 * NullPointerException that names the first missing resource.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemServiceRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the platform RatingBar, so the layout's rb_rating view must be a RatingBar or a
   * subclass of it.
   */
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtRatingPlatform;

  @NonNull
  public final FontTextView txtUserName;

  private ItemServiceRatingBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar rbRating,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtRatingPlatform,
      @NonNull FontTextView txtUserName) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.txtDescription = txtDescription;
    this.txtRatingPlatform = txtRatingPlatform;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params that fit it. Adding the view
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_service_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Because id is assigned before each lookup, after a break it identifies the view not found.
    // For example, it holds R.id.txt_rating_platform when only that view is absent.
    missingId: {
      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_rating_platform;
      AppCompatTextView txtRatingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingPlatform == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      FontTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ItemServiceRatingBinding((RelativeLayout) rootView, rbRating, txtDescription,
          txtRatingPlatform, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
