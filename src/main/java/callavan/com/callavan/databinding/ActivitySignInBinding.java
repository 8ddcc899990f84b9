/*
 * Holds typed references to the twenty required views of the sign-in layout: input fields,
 * buttons, text links, a country code spinner and a loading area. An inflate overload inflates the
 * layout and hands the root to bind; bind can also be used on an already inflated tree. bind looks
 * the ids up one after another and builds the holder only when every one is found. Otherwise it
 * throws, naming the first id missing in that order. Apart from the root and these view references
 * the class keeps no state.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontEditText;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.RelativeLayoutThatDetectKeyboard;

/**
 * Immutable holder: the constructor is private and every field is final, so the only way to get
 * one is through bind or inflate.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Root of the sign-in tree; bind casts the supplied view to ConstraintLayout, so the layout root
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontBoldButton btnContinue;

  @NonNull
  public final FontButton btnRetry;

  /**
   * All input fields are bound together, so each must exist in the layout whether or not the
   * screen currently shows it; this class never changes their visibility.
   */
  @NonNull
  public final FontEditText edtEmail;

  @NonNull
  public final FontEditText edtName;

  @NonNull
  public final FontEditText edtNewPassword;

  @NonNull
  public final FontEditText edtOtp;

  @NonNull
  public final FontEditText edtPassword;

  @NonNull
  public final FontEditText edtPhone;

  @NonNull
  public final FontEditText edtReferCode;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout llytCheckingUser;

  @NonNull
  public final ProgressBar pbMain;

  /**
   * Declared with the custom RelativeLayoutThatDetectKeyboard type, so the view carrying rlyt_main
   * must be an instance of that class or a subclass, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayoutThatDetectKeyboard rlytMain;

  /**
   * This class sets no adapter or selection on the spinner; it only hands over the reference.
   */
  @NonNull
  public final Spinner spnrCountryCode;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final FontTextView txtForgotPassword;

  @NonNull
  public final FontTextView txtLoadingMsg;

  @NonNull
  public final FontTextView txtPolicy;

  @NonNull
  public final FontTextView txtResendOtp;

  @NonNull
  public final FontTextView txtSignInWithOtp;

  /**
   * Arguments arrive already checked as non-null by bind and map one to one onto the fields in the
   * same order.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontBoldButton btnContinue, @NonNull FontButton btnRetry,
      @NonNull FontEditText edtEmail, @NonNull FontEditText edtName,
      @NonNull FontEditText edtNewPassword, @NonNull FontEditText edtOtp,
      @NonNull FontEditText edtPassword, @NonNull FontEditText edtPhone,
      @NonNull FontEditText edtReferCode, @NonNull ImageView imgBackground,
      @NonNull LinearLayout llytCheckingUser, @NonNull ProgressBar pbMain,
      @NonNull RelativeLayoutThatDetectKeyboard rlytMain, @NonNull Spinner spnrCountryCode,
      @NonNull ScrollView svMain, @NonNull FontTextView txtForgotPassword,
      @NonNull FontTextView txtLoadingMsg, @NonNull FontTextView txtPolicy,
      @NonNull FontTextView txtResendOtp, @NonNull FontTextView txtSignInWithOtp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtNewPassword = edtNewPassword;
    this.edtOtp = edtOtp;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtReferCode = edtReferCode;
    this.imgBackground = imgBackground;
    this.llytCheckingUser = llytCheckingUser;
    this.pbMain = pbMain;
    this.rlytMain = rlytMain;
    this.spnrCountryCode = spnrCountryCode;
    this.svMain = svMain;
    this.txtForgotPassword = txtForgotPassword;
    this.txtLoadingMsg = txtLoadingMsg;
    this.txtPolicy = txtPolicy;
    this.txtResendOtp = txtResendOtp;
    this.txtSignInWithOtp = txtSignInWithOtp;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type rather than the plain View declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach, so the root gets
   * no container layout params.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach. A non-null parent then only supplies
    // layout params, and the addView below does the attaching, so the value handed to bind is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // Attaching requires a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the root of this same layout; a root from another layout normally fails
   * on one of the lookups below.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Updated right before each lookup, so after a break it holds exactly the id that failed.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; only if all twenty
    // views are found does control reach the constructor call.
    missingId: {
      id = R.id.btn_continue;
      // Searches the views below rootView for this id and returns null when none has it; the
      // result is assigned to the declared type, so a view of another class under this id fails
      // here with ClassCastException.
      FontBoldButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      id = R.id.edt_password;
      FontEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      FontEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_refer_code;
      FontEditText edtReferCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferCode == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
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
      RelativeLayoutThatDetectKeyboard rlytMain = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_forgot_password;
      FontTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_loading_msg;
      FontTextView txtLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingMsg == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      FontTextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      FontTextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_sign_in_with_otp;
      FontTextView txtSignInWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInWithOtp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // class throws ClassCastException rather than the missing-id error.
      return new ActivitySignInBinding((ConstraintLayout) rootView, btnContinue, btnRetry, edtEmail,
          edtName, edtNewPassword, edtOtp, edtPassword, edtPhone, edtReferCode, imgBackground,
          llytCheckingUser, pbMain, rlytMain, spnrCountryCode, svMain, txtForgotPassword,
          txtLoadingMsg, txtPolicy, txtResendOtp, txtSignInWithOtp);
    }
    // Builds the full resource name for the message. For example, if edt_otp is missing, the five
    // earlier lookups succeed and are discarded, id holds R.id.edt_otp, and the message names
    // callavan.com.callavan:id/edt_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
