/*
 * Gives typed, non-null references to the views of the activity_feed_back layout: a RelativeLayout
 * root holding a toolbar, provider details, two rating bars, a comment field, a submit button and
 * a progress row. Both inflate overloads end in bind. bind looks up thirteen child views by id in
 * a fixed order and only then calls the private constructor, so every public field is set once and
 * is never null afterwards. If any of those ids is absent, bind throws a NullPointerException
 * naming the first missing one instead of returning a partial binding.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnSubmit;

  @NonNull
  public final FontEditText edtComment;

  @NonNull
  public final CircleImageView imgProvider;

  @NonNull
  public final LinearLayout llytOrderNo;

  @NonNull
  public final LinearLayout llytProfileData;

  @NonNull
  public final LinearLayout llytSubmitProgress;

  @NonNull
  public final RatingBar rbCallavan;

  @NonNull
  public final RatingBar rbProvider;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtOrderNo;

  @NonNull
  public final FontBoldTextView txtProviderName;

  @NonNull
  public final FontTextView txtServiceName;

  /**
   * Called only from bind, after every lookup has succeeded, so it just stores the views and does
   * no checks of its own.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FontBoldButton btnSubmit, @NonNull FontEditText edtComment,
      @NonNull CircleImageView imgProvider, @NonNull LinearLayout llytOrderNo,
      @NonNull LinearLayout llytProfileData, @NonNull LinearLayout llytSubmitProgress,
      @NonNull RatingBar rbCallavan, @NonNull RatingBar rbProvider, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtOrderNo, @NonNull FontBoldTextView txtProviderName,
      @NonNull FontTextView txtServiceName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.edtComment = edtComment;
    this.imgProvider = imgProvider;
    this.llytOrderNo = llytOrderNo;
    this.llytProfileData = llytProfileData;
    this.llytSubmitProgress = llytSubmitProgress;
    this.rbCallavan = rbCallavan;
    this.rbProvider = rbProvider;
    this.tbMain = tbMain;
    this.txtOrderNo = txtOrderNo;
    this.txtProviderName = txtProviderName;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. A given parent still
    // supplies the root's layout params, and attaching is done by hand below, so the inflated
    // layout root is always what reaches bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null and breaks out,
      // id still holds the id that was missing. For example, if appbar and btn_submit are found
      // but edt_comment is not, id equals R.id.edt_comment when the block is left.
      id = R.id.appbar;
      // findChildViewById is generic, so a view with this id whose class is not AppBarLayout fails
      // here with a ClassCastException, not a null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      FontBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      FontEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.img_provider;
      CircleImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.llyt_order_no;
      LinearLayout llytOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderNo == null) {
        break missingId;
      }

      id = R.id.llyt_profile_data;
      LinearLayout llytProfileData = ViewBindings.findChildViewById(rootView, id);
      if (llytProfileData == null) {
        break missingId;
      }

      id = R.id.llyt_submit_progress;
      LinearLayout llytSubmitProgress = ViewBindings.findChildViewById(rootView, id);
      if (llytSubmitProgress == null) {
        break missingId;
      }

      id = R.id.rb_callavan;
      RatingBar rbCallavan = ViewBindings.findChildViewById(rootView, id);
      if (rbCallavan == null) {
        break missingId;
      }

      id = R.id.rb_provider;
      RatingBar rbProvider = ViewBindings.findChildViewById(rootView, id);
      if (rbProvider == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      FontBoldTextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_provider_name;
      FontBoldTextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      FontTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that has all thirteen children but is not
      // a RelativeLayout throws a ClassCastException rather than the missing-view error.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, appbar, btnSubmit, edtComment,
          imgProvider, llytOrderNo, llytProfileData, llytSubmitProgress, rbCallavan, rbProvider,
          tbMain, txtOrderNo, txtProviderName, txtServiceName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
