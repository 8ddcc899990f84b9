/*
 * Gives typed, final references to the views of the profile layout, so callers need no lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * of the 25 child views by id, in a fixed order, and hands them to the private constructor. bind
 * fails fast: the first id it cannot find stops the lookups and becomes a NullPointerException
 * naming that id, so a binding exists only when every view was found. getRoot then returns the
 * root for the caller to display.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and exposed only through getRoot. bind casts the view it
   * receives to RelativeLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. None is null, because bind
   * checks each lookup before it builds the binding.
   */
  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ImageView imgArwChangePassword;

  @NonNull
  public final ImageView imgArwChat;

  @NonNull
  public final ImageView imgArwEditAddress;

  @NonNull
  public final ImageView imgArwMyOrders;

  @NonNull
  public final ImageView imgArwRewardCoins;

  @NonNull
  public final ImageView imgArwSignout;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgProfileBackground;

  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final LinearLayout llytBack;

  @NonNull
  public final LinearLayout llytChangePassword;

  @NonNull
  public final LinearLayout llytChat;

  @NonNull
  public final LinearLayout llytEditAddress;

  @NonNull
  public final LinearLayout llytMyOrders;

  @NonNull
  public final LinearLayout llytRewardPoints;

  @NonNull
  public final LinearLayout llytSignOut;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final FontTextView txtEmail;

  @NonNull
  public final FontTextView txtMobile;

  @NonNull
  public final FontBoldTextView txtName;

  @NonNull
  public final FontTextView txtReferrelCode;

  @NonNull
  public final FontTextView txtRewardPoints;

  @NonNull
  public final FontTextView txtUserType;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It only stores
   * the references and does no checks of its own.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnRetry,
      @NonNull ImageView imgArwChangePassword, @NonNull ImageView imgArwChat,
      @NonNull ImageView imgArwEditAddress, @NonNull ImageView imgArwMyOrders,
      @NonNull ImageView imgArwRewardCoins, @NonNull ImageView imgArwSignout,
      @NonNull ImageView imgEdit, @NonNull ImageView imgProfileBackground,
      @NonNull ImageView ivProfileIcon, @NonNull LinearLayout llytBack,
      @NonNull LinearLayout llytChangePassword, @NonNull LinearLayout llytChat,
      @NonNull LinearLayout llytEditAddress, @NonNull LinearLayout llytMyOrders,
      @NonNull LinearLayout llytRewardPoints, @NonNull LinearLayout llytSignOut,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbMain,
      @NonNull FontTextView txtEmail, @NonNull FontTextView txtMobile,
      @NonNull FontBoldTextView txtName, @NonNull FontTextView txtReferrelCode,
      @NonNull FontTextView txtRewardPoints, @NonNull FontTextView txtUserType) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgArwChangePassword = imgArwChangePassword;
    this.imgArwChat = imgArwChat;
    this.imgArwEditAddress = imgArwEditAddress;
    this.imgArwMyOrders = imgArwMyOrders;
    this.imgArwRewardCoins = imgArwRewardCoins;
    this.imgArwSignout = imgArwSignout;
    this.imgEdit = imgEdit;
    this.imgProfileBackground = imgProfileBackground;
    this.ivProfileIcon = ivProfileIcon;
    this.llytBack = llytBack;
    this.llytChangePassword = llytChangePassword;
    this.llytChat = llytChat;
    this.llytEditAddress = llytEditAddress;
    this.llytMyOrders = llytMyOrders;
    this.llytRewardPoints = llytRewardPoints;
    this.llytSignOut = llytSignOut;
    this.nsvMain = nsvMain;
    this.pbMain = pbMain;
    this.txtEmail = txtEmail;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtReferrelCode = txtReferrelCode;
    this.txtRewardPoints = txtRewardPoints;
    this.txtUserType = txtUserType;
  }

  /**
   * Returns the same root on every call: the exact view bind received, held in the field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. With a non-null parent it still uses that parent to
   * build the root's layout params. Attaching, when asked, is done afterwards by addView, so
   * parent must be non-null whenever attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView for one id and is checked at once, in field
   * order. That order decides which id is reported when several are missing. For example, if
   * btn_retry is found but img_arw_change_password is not, id still holds
   * R.id.img_arw_change_password when the block is left, and the exception names that id.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds the id that was not found.
    int id;
    // The block ends normally only through the return at its end, so the code after it is reached
    // only by a break.
    missingId: {
      id = R.id.btn_retry;
      // The result type is taken from the variable being assigned. A view of another class under
      // this id therefore fails here with a ClassCastException, and never reaches the null check.
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_arw_change_password;
      ImageView imgArwChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgArwChangePassword == null) {
        break missingId;
      }

      id = R.id.img_arw_chat;
      ImageView imgArwChat = ViewBindings.findChildViewById(rootView, id);
      if (imgArwChat == null) {
        break missingId;
      }

      id = R.id.img_arw_edit_address;
      ImageView imgArwEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgArwEditAddress == null) {
        break missingId;
      }

      id = R.id.img_arw_my_orders;
      ImageView imgArwMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (imgArwMyOrders == null) {
        break missingId;
      }

      id = R.id.img_arw_reward_coins;
      ImageView imgArwRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgArwRewardCoins == null) {
        break missingId;
      }

      id = R.id.img_arw_signout;
      ImageView imgArwSignout = ViewBindings.findChildViewById(rootView, id);
      if (imgArwSignout == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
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

      id = R.id.llyt_back;
      LinearLayout llytBack = ViewBindings.findChildViewById(rootView, id);
      if (llytBack == null) {
        break missingId;
      }

      id = R.id.llyt_change_password;
      LinearLayout llytChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llytChangePassword == null) {
        break missingId;
      }

      id = R.id.llyt_chat;
      LinearLayout llytChat = ViewBindings.findChildViewById(rootView, id);
      if (llytChat == null) {
        break missingId;
      }

      id = R.id.llyt_edit_address;
      LinearLayout llytEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytEditAddress == null) {
        break missingId;
      }

      id = R.id.llyt_my_orders;
      LinearLayout llytMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llytMyOrders == null) {
        break missingId;
      }

      id = R.id.llyt_reward_points;
      LinearLayout llytRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (llytRewardPoints == null) {
        break missingId;
      }

      id = R.id.llyt_sign_out;
      LinearLayout llytSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llytSignOut == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.txt_email;
      FontTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      FontTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontBoldTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_referrel_code;
      FontTextView txtReferrelCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferrelCode == null) {
        break missingId;
      }

      id = R.id.txt_reward_points;
      FontTextView txtRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardPoints == null) {
        break missingId;
      }

      id = R.id.txt_user_type;
      FontTextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, btnRetry,
          imgArwChangePassword, imgArwChat, imgArwEditAddress, imgArwMyOrders, imgArwRewardCoins,
          imgArwSignout, imgEdit, imgProfileBackground, ivProfileIcon, llytBack,
          llytChangePassword, llytChat, llytEditAddress, llytMyOrders, llytRewardPoints,
          llytSignOut, nsvMain, pbMain, txtEmail, txtMobile, txtName, txtReferrelCode,
          txtRewardPoints, txtUserType);
    }
    // Turns the numeric id into its resource name (package, type and entry), so the message says
    // which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. It signals a layout that lacks
    // one of the views this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
