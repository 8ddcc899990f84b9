/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without doing their own lookups. An instance comes from either inflate overload, which builds
 * the layout and hands its root to bind, or from bind called on an already-built view. bind checks
 * that every required view exists and only then runs the private constructor. The drawer at the
 * root is stored twice, as the value getRoot returns and as the public dlytMain field, so both
 * always refer to the same object.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlytMain;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgGplus;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLinkedin;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final NavigationView nvMain;

  @NonNull
  public final FontTextView txtVersion;

  @NonNull
  public final View vwFb;

  @NonNull
  public final View vwInstagram;

  @NonNull
  public final View vwTwitter;

  /**
   * Parameters are assigned by position, and several neighbours share a type (five ImageViews,
   * three plain Views). Swapping two of them in the call in bind would still compile but wire the
   * wrong view to a field.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlytMain,
      @NonNull ImageView imgFb, @NonNull ImageView imgGplus, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgLinkedin, @NonNull ImageView imgTwitter,
      @NonNull NavigationView nvMain, @NonNull FontTextView txtVersion, @NonNull View vwFb,
      @NonNull View vwInstagram, @NonNull View vwTwitter) {
    this.rootView = rootView;
    this.dlytMain = dlytMain;
    this.imgFb = imgFb;
    this.imgGplus = imgGplus;
    this.imgInstagram = imgInstagram;
    this.imgLinkedin = imgLinkedin;
    this.imgTwitter = imgTwitter;
    this.nvMain = nvMain;
    this.txtVersion = txtVersion;
    this.vwFb = vwFb;
    this.vwInstagram = vwInstagram;
    this.vwTwitter = vwTwitter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the inflater can derive the root's layout params from
    // it, while attaching is left to the check below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root drawer doubles as the dlytMain view
    DrawerLayout dlytMain = (DrawerLayout) rootView;
    // missingId is set just before each lookup, so when one returns null and control falls out of
    // the nest it still names the first absent view; if img_fb and img_gplus exist but
    // img_instagram does not, the error names img_instagram and the later views are never
    // searched.
    int missingId;
    missingId = R.id.img_fb;
    // findChildViewById searches only below rootView, not rootView itself, which is why the drawer
    // comes from the cast above instead of from a lookup.
    ImageView imgFb = ViewBindings.findChildViewById(rootView, R.id.img_fb);
    if (imgFb != null) {
      missingId = R.id.img_gplus;
      ImageView imgGplus = ViewBindings.findChildViewById(rootView, R.id.img_gplus);
      if (imgGplus != null) {
        missingId = R.id.img_instagram;
        ImageView imgInstagram = ViewBindings.findChildViewById(rootView, R.id.img_instagram);
        if (imgInstagram != null) {
          missingId = R.id.img_linkedin;
          ImageView imgLinkedin = ViewBindings.findChildViewById(rootView, R.id.img_linkedin);
          if (imgLinkedin != null) {
            missingId = R.id.img_twitter;
            ImageView imgTwitter = ViewBindings.findChildViewById(rootView, R.id.img_twitter);
            if (imgTwitter != null) {
              missingId = R.id.nv_main;
              NavigationView nvMain = ViewBindings.findChildViewById(rootView, R.id.nv_main);
              if (nvMain != null) {
                missingId = R.id.txt_version;
                FontTextView txtVersion = ViewBindings.findChildViewById(rootView, R.id.txt_version);
                if (txtVersion != null) {
                  missingId = R.id.vw_fb;
                  View vwFb = ViewBindings.findChildViewById(rootView, R.id.vw_fb);
                  if (vwFb != null) {
                    missingId = R.id.vw_instagram;
                    View vwInstagram = ViewBindings.findChildViewById(rootView, R.id.vw_instagram);
                    if (vwInstagram != null) {
                      missingId = R.id.vw_twitter;
                      View vwTwitter = ViewBindings.findChildViewById(rootView, R.id.vw_twitter);
                      if (vwTwitter != null) {
                        return new ActivityMainBinding(dlytMain, dlytMain, imgFb, imgGplus, imgInstagram,
                            imgLinkedin, imgTwitter, nvMain, txtVersion, vwFb, vwInstagram, vwTwitter);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
