/*
 * Binds the activity_image_preview layout: a RelativeLayout root with an app bar, a toolbar and a
 * ZoomageView. inflate produces the view tree and bind checks the three required children in order
 * before constructing the binding. If any one is missing, bind throws a NullPointerException with
 * that id's name, so fields are never null.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jsibbold.zoomage.ZoomageView;

import callavan.com.callavan.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar tbMain;

  /**
   * A ZoomageView from the com.jsibbold.zoomage library, typed as such so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final ZoomageView zimgImage;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar tbMain, @NonNull ZoomageView zimgImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tbMain = tbMain;
    this.zimgImage = zimgImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is this layout's own, and attaches
    // afterwards only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it naming the missing view, e.g.
      // R.id.tb_main if only the app bar was found.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.zimg_image;
      ZoomageView zimgImage = ViewBindings.findChildViewById(rootView, id);
      if (zimgImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a wrongly typed root fails with
      // ClassCastException.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, appbar, tbMain, zimgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
