/*
 * Holds typed references to the chat screen's views from the activity_chat layout, so callers need
 * no repeated id lookups. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on an already inflated tree.
 * bind resolves eleven child views by id before the private constructor stores them, so every
 * public field is non-null once an instance exists. A missing view fails the whole bind rather
 * than yielding a partial object.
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
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontEditText;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontBoldButton btnRetry;

  @NonNull
  public final FontEditText edtMsg;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final LinearLayout llytChatData;

  @NonNull
  public final LinearLayout llytLoading;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final RelativeLayout rlytMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontBoldTextView txtNoChat;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FontBoldButton btnRetry, @NonNull FontEditText edtMsg, @NonNull ImageView imgSend,
      @NonNull LinearLayout llytChatData, @NonNull LinearLayout llytLoading,
      @NonNull ProgressBar pbSending, @NonNull RecyclerView rcvChat,
      @NonNull RelativeLayout rlytMain, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtNoChat) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.edtMsg = edtMsg;
    this.imgSend = imgSend;
    this.llytChatData = llytChatData;
    this.llytLoading = llytLoading;
    this.pbSending = pbSending;
    this.rcvChat = rcvChat;
    this.rlytMain = rlytMain;
    this.tbMain = tbMain;
    this.txtNoChat = txtNoChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent to build layout
    // params. Attaching is done by hand below, so bind always receives the layout root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found; only that first absence, in this order, is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      FontBoldButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.edt_msg;
      FontEditText edtMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtMsg == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.llyt_chat_data;
      LinearLayout llytChatData = ViewBindings.findChildViewById(rootView, id);
      if (llytChatData == null) {
        break missingId;
      }

      id = R.id.llyt_loading;
      LinearLayout llytLoading = ViewBindings.findChildViewById(rootView, id);
      if (llytLoading == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.rcv_chat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.rlyt_main;
      RelativeLayout rlytMain = ViewBindings.findChildViewById(rootView, id);
      if (rlytMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_no_chat;
      FontBoldTextView txtNoChat = ViewBindings.findChildViewById(rootView, id);
      if (txtNoChat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChatBinding((RelativeLayout) rootView, appbar, btnRetry, edtMsg, imgSend,
          llytChatData, llytLoading, pbSending, rcvChat, rlytMain, tbMain, txtNoChat);
    }
    // getResourceName turns the int id into its readable package:type/entry form, so a missing
    // toolbar is reported as package:id/tb_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
