/*
 * Wraps the views of the activity_forgot_password layout under a ConstraintLayout root: phone
 * entry with a country-code spinner, OTP entry with a resend text, new and confirm password
 * fields, continue and retry buttons, and a progress bar with a loading message and a
 * checking-user row. Either inflate overload inflates the layout and hands the result to bind.
 * bind resolves sixteen required children in a fixed order before building the binding, so no
 * field can be left null. The first id that cannot be found stops the lookups and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontBoldButton btnContinue;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final FontEditText edtConfirmPassword;

  @NonNull
  public final FontEditText edtNewPassword;

  @NonNull
  public final FontEditText edtOtp;

  @NonNull
  public final FontEditText edtPhone;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llytCheckingUser;

  @NonNull
  public final ProgressBar pbMain;

  /**
   * A child found by id like the others. The layout root is the separate ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlytMain;

  @NonNull
  public final Spinner spnrCountryCode;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final FontTextView txtLoadingMsg;

  @NonNull
  public final FontTextView txtResendOtp;

  @NonNull
  public final FontBoldTextView txtTitle;

  /**
   * The sixteen views come in the same order bind checks them, after the root. All are non-null by
   * the time this runs, because bind reaches it only when no lookup failed.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontBoldButton btnContinue, @NonNull FontButton btnRetry,
      @NonNull FontEditText edtConfirmPassword, @NonNull FontEditText edtNewPassword,
      @NonNull FontEditText edtOtp, @NonNull FontEditText edtPhone,
      @NonNull ImageView imgBackground, @NonNull ImageView imgProfile,
      @NonNull LinearLayout llytCheckingUser, @NonNull ProgressBar pbMain,
      @NonNull RelativeLayout rlytMain, @NonNull Spinner spnrCountryCode, @NonNull ScrollView svMain,
      @NonNull FontTextView txtLoadingMsg, @NonNull FontTextView txtResendOtp,
      @NonNull FontBoldTextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOtp = edtOtp;
    this.edtPhone = edtPhone;
    this.imgBackground = imgBackground;
    this.imgProfile = imgProfile;
    this.llytCheckingUser = llytCheckingUser;
    this.pbMain = pbMain;
    this.rlytMain = rlytMain;
    this.spnrCountryCode = spnrCountryCode;
    this.svMain = svMain;
    this.txtLoadingMsg = txtLoadingMsg;
    this.txtResendOtp = txtResendOtp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This lets parent supply layout params while the method
    // still returns this layout's own root, and attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it names the view that was not
      // found. With btn_continue and btn_retry present but edt_confirm_password absent, the loop
      // of checks stops at the third lookup and id is R.id.edt_confirm_password.
      id = R.id.btn_continue;
      // The type is inferred from the variable, so a matching id on a view that is not a
      // FontBoldButton throws a ClassCastException at this assignment.
      FontBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      FontEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      FontEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      FontEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      FontEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llyt_checking_user;
      LinearLayout llytCheckingUser = ViewBindings.findChildViewById(rootView, id);
      if (llytCheckingUser == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rlyt_main;
      RelativeLayout rlytMain = ViewBindings.findChildViewById(rootView, id);
      if (rlytMain == null) {
        break missingId;
      }

      id = R.id.spnr_country_code;
      Spinner spnrCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spnrCountryCode == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.txt_loading_msg;
      FontTextView txtLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMsg == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      FontTextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FontBoldTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all sixteen lookups pass. A wrongly typed
      // root is therefore reported as a ClassCastException, not as a missing view.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnContinue, btnRetry,
          edtConfirmPassword, edtNewPassword, edtOtp, edtPhone, imgBackground, imgProfile,
          llytCheckingUser, pbMain, rlytMain, spnrCountryCode, svMain, txtLoadingMsg, txtResendOtp,
          txtTitle);
    }
    // Only reachable via break missingId, when id holds the first unresolved id. Its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
