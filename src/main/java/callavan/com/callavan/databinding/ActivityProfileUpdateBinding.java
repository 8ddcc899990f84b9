/*
 * Gives typed access to the nine child views of the activity_profile_update layout, plus its
 * RelativeLayout root. Both inflate overloads funnel into bind, which checks every required id in
 * the order below and builds the instance only when all are found. As a result, each public field
 * is non-null for the life of the object.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontEditText;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnUpdate;

  @NonNull
  public final FontEditText edtEmail;

  @NonNull
  public final FontEditText edtName;

  @NonNull
  public final LinearLayout llytUpdateProfile;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtEmail;

  @NonNull
  public final FontBoldTextView txtLoadingMsg;

  @NonNull
  public final FontBoldTextView txtName;

  /**
   * Reachable only from bind, so the non-null guarantee on the fields rests on bind's checks.
   */
  private ActivityProfileUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontBoldButton btnUpdate,
      @NonNull FontEditText edtEmail, @NonNull FontEditText edtName,
      @NonNull LinearLayout llytUpdateProfile, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtEmail, @NonNull FontBoldTextView txtLoadingMsg,
      @NonNull FontBoldTextView txtName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnUpdate = btnUpdate;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.llytUpdateProfile = llytUpdateProfile;
    this.tbMain = tbMain;
    this.txtEmail = txtEmail;
    this.txtLoadingMsg = txtLoadingMsg;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: passing true would make LayoutInflater return parent, so
    // the root handed to bind would be parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    // A true attachToParent with a null parent fails here, so callers must pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_update;
      FontBoldButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edt_email;
      FontEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      FontEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.llyt_update_profile;
      LinearLayout llytUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (llytUpdateProfile == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_email;
      FontBoldTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_loading_msg;
      FontBoldTextView txtLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMsg == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast needs the root to be a RelativeLayout.
      return new ActivityProfileUpdateBinding((RelativeLayout) rootView, appbar, btnUpdate,
          edtEmail, edtName, llytUpdateProfile, tbMain, txtEmail, txtLoadingMsg, txtName);
    }
    // getResourceName gives the full package:type/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
