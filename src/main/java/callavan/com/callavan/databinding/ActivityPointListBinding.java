/*
 * Binds the views of the activity_point_list layout to typed fields, so callers reach each one
 * without repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up all thirteen
 * child views, fails fast if any is absent, and only then runs the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Each public field is final and non-null once built, so code holding an instance never needs null
 * checks on these views.
 */
public final class ActivityPointListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ImageView imgProfileBackground;

  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final LinearLayout llytMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvPoints;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontBoldTextView txtName;

  @NonNull
  public final FontBoldTextView txtPoints;

  @NonNull
  public final FontTextView txtTermsOfCreditUsage;

  @NonNull
  public final FontTextView txtUserType;

  /**
   * Private, so an instance can only come out of bind after every view has been found; it stores
   * references and does no checks of its own.
   */
  private ActivityPointListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry,
      @NonNull ImageView imgProfileBackground, @NonNull ImageView ivProfileIcon,
      @NonNull LinearLayout llytMain, @NonNull ProgressBar pbMain,
      @NonNull RecyclerView rcvPoints, @NonNull Toolbar tbMain, @NonNull FontTextView txtEmpty,
      @NonNull FontBoldTextView txtName, @NonNull FontBoldTextView txtPoints,
      @NonNull FontTextView txtTermsOfCreditUsage, @NonNull FontTextView txtUserType) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.imgProfileBackground = imgProfileBackground;
    this.ivProfileIcon = ivProfileIcon;
    this.llytMain = llytMain;
    this.pbMain = pbMain;
    this.rcvPoints = rcvPoints;
    this.tbMain = tbMain;
    this.txtEmpty = txtEmpty;
    this.txtName = txtName;
    this.txtPoints = txtPoints;
    this.txtTermsOfCreditUsage = txtTermsOfCreditUsage;
    this.txtUserType = txtUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so that the parent only
    // supplies layout params and the add happens on the next step; this keeps the returned root
    // equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_point_list, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_profile_background;
      ImageView imgProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileBackground == null) {
        break missingId;
      }

      id = R.id.ivProfileIcon;
      ImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileIcon == null) {
        break missingId;
      }

      id = R.id.llyt_main;
      LinearLayout llytMain = ViewBindings.findChildViewById(rootView, id);
      if (llytMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_points;
      RecyclerView rcvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rcvPoints == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_points;
      FontBoldTextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_terms_of_credit_usage;
      FontTextView txtTermsOfCreditUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfCreditUsage == null) {
        break missingId;
      }

      id = R.id.txt_user_type;
      FontTextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException even if every child was found.
      return new ActivityPointListBinding((RelativeLayout) rootView, appbar, btnRetry,
          imgProfileBackground, ivProfileIcon, llytMain, pbMain, rcvPoints, tbMain, txtEmpty,
          txtName, txtPoints, txtTermsOfCreditUsage, txtUserType);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message says which view is absent; e.g. if both txt_name and txt_points are missing, the
    // block is left at txt_name because it is checked first, and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
