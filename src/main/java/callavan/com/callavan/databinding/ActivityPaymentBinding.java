/*
 * Gives typed access to the twenty required views of the activity_payment layout under a
 * RelativeLayout root. These are an app bar, a toolbar, a scroll view, a retry button, a progress
 * bar, ten LinearLayout sections and five text views. Either inflate overload builds the layout
 * and passes the root to bind, and bind can also be called on an existing root. bind looks up each
 * view in a fixed order and stops at the first absent one, so only a root where all twenty exist
 * yields an instance, and every public field is non-null once constructed.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final LinearLayout llytCard;

  @NonNull
  public final LinearLayout llytNetBanking;

  @NonNull
  public final LinearLayout llytOrderDetails;

  @NonNull
  public final LinearLayout llytPashabank;

  @NonNull
  public final LinearLayout llytPayLater;

  @NonNull
  public final LinearLayout llytPaymentOptions;

  @NonNull
  public final LinearLayout llytPaytm;

  @NonNull
  public final LinearLayout llytStripe;

  @NonNull
  public final LinearLayout llytUpi;

  @NonNull
  public final LinearLayout llytWallet;

  /**
   * pbMain, btnRetry and txtEmpty are plain references; this class never changes their visibility,
   * so which of them shows at a time is decided by the caller.
   */
  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtEmpty;

  @NonNull
  public final FontTextView txtOrderId;

  @NonNull
  public final FontTextView txtOrderIdInfo;

  @NonNull
  public final FontBoldTextView txtPaymentAmount;

  @NonNull
  public final FontBoldTextView txtPaymentAmountCurrency;

  /**
   * Arguments are matched by position: ten consecutive parameters are LinearLayouts, three are
   * FontTextViews and two are FontBoldTextViews. A reordering in bind's call would still compile
   * yet bind fields such as llytUpi and llytWallet to each other's views, so the call in bind must
   * follow this exact list.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FontButton btnRetry, @NonNull LinearLayout llytCard,
      @NonNull LinearLayout llytNetBanking, @NonNull LinearLayout llytOrderDetails,
      @NonNull LinearLayout llytPashabank, @NonNull LinearLayout llytPayLater,
      @NonNull LinearLayout llytPaymentOptions, @NonNull LinearLayout llytPaytm,
      @NonNull LinearLayout llytStripe, @NonNull LinearLayout llytUpi,
      @NonNull LinearLayout llytWallet, @NonNull ProgressBar pbMain, @NonNull ScrollView svMain,
      @NonNull Toolbar tbMain, @NonNull FontTextView txtEmpty, @NonNull FontTextView txtOrderId,
      @NonNull FontTextView txtOrderIdInfo, @NonNull FontBoldTextView txtPaymentAmount,
      @NonNull FontBoldTextView txtPaymentAmountCurrency) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.llytCard = llytCard;
    this.llytNetBanking = llytNetBanking;
    this.llytOrderDetails = llytOrderDetails;
    this.llytPashabank = llytPashabank;
    this.llytPayLater = llytPayLater;
    this.llytPaymentOptions = llytPaymentOptions;
    this.llytPaytm = llytPaytm;
    this.llytStripe = llytStripe;
    this.llytUpi = llytUpi;
    this.llytWallet = llytWallet;
    this.pbMain = pbMain;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtEmpty = txtEmpty;
    this.txtOrderId = txtOrderId;
    this.txtOrderIdInfo = txtOrderIdInfo;
    this.txtPaymentAmount = txtPaymentAmount;
    this.txtPaymentAmountCurrency = txtPaymentAmountCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached; the caller
    // places getRoot, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so it only supplies layout params to the inflated root;
    // attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // missingId always holds the id about to be searched, so after a null result control falls to
    // the throw with the right name; for example, if the first ten lookups succeed but llyt_upi is
    // absent, the error names llyt_upi and the remaining nine views are never searched.
    int missingId;
    missingId = R.id.appbar;
    // Each lookup searches the whole subtree below rootView, so how deep a view sits in the layout
    // does not matter, but rootView itself is never matched.
    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
    if (appbar != null) {
      missingId = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry != null) {
        missingId = R.id.llyt_card;
        LinearLayout llytCard = ViewBindings.findChildViewById(rootView, R.id.llyt_card);
        if (llytCard != null) {
          missingId = R.id.llyt_net_banking;
          LinearLayout llytNetBanking = ViewBindings.findChildViewById(rootView, R.id.llyt_net_banking);
          if (llytNetBanking != null) {
            missingId = R.id.llyt_order_details;
            LinearLayout llytOrderDetails = ViewBindings.findChildViewById(rootView, R.id.llyt_order_details);
            if (llytOrderDetails != null) {
              missingId = R.id.llyt_pashabank;
              LinearLayout llytPashabank = ViewBindings.findChildViewById(rootView, R.id.llyt_pashabank);
              if (llytPashabank != null) {
                missingId = R.id.llyt_pay_later;
                LinearLayout llytPayLater = ViewBindings.findChildViewById(rootView, R.id.llyt_pay_later);
                if (llytPayLater != null) {
                  missingId = R.id.llyt_payment_options;
                  LinearLayout llytPaymentOptions = ViewBindings.findChildViewById(rootView, R.id.llyt_payment_options);
                  if (llytPaymentOptions != null) {
                    missingId = R.id.llyt_paytm;
                    LinearLayout llytPaytm = ViewBindings.findChildViewById(rootView, R.id.llyt_paytm);
                    if (llytPaytm != null) {
                      missingId = R.id.llyt_stripe;
                      LinearLayout llytStripe = ViewBindings.findChildViewById(rootView, R.id.llyt_stripe);
                      if (llytStripe != null) {
                        missingId = R.id.llyt_upi;
                        LinearLayout llytUpi = ViewBindings.findChildViewById(rootView, R.id.llyt_upi);
                        if (llytUpi != null) {
                          missingId = R.id.llyt_wallet;
                          LinearLayout llytWallet = ViewBindings.findChildViewById(rootView, R.id.llyt_wallet);
                          if (llytWallet != null) {
                            missingId = R.id.pb_main;
                            // pb_main and btn_retry are the same ids used by
                            // activity_pashabank_payment; lookups are confined to this root, so
                            // sharing ids across layouts does not mix their views.
                            ProgressBar pbMain = ViewBindings.findChildViewById(rootView, R.id.pb_main);
                            if (pbMain != null) {
                              missingId = R.id.sv_main;
                              ScrollView svMain = ViewBindings.findChildViewById(rootView, R.id.sv_main);
                              if (svMain != null) {
                                missingId = R.id.tb_main;
                                Toolbar tbMain = ViewBindings.findChildViewById(rootView, R.id.tb_main);
                                if (tbMain != null) {
                                  missingId = R.id.txt_empty;
                                  FontTextView txtEmpty = ViewBindings.findChildViewById(rootView, R.id.txt_empty);
                                  if (txtEmpty != null) {
                                    missingId = R.id.txt_order_id;
                                    FontTextView txtOrderId = ViewBindings.findChildViewById(rootView, R.id.txt_order_id);
                                    if (txtOrderId != null) {
                                      missingId = R.id.txt_order_id_info;
                                      FontTextView txtOrderIdInfo = ViewBindings.findChildViewById(rootView, R.id.txt_order_id_info);
                                      if (txtOrderIdInfo != null) {
                                        missingId = R.id.txt_payment_amount;
                                        // findChildViewById returns its result as the requested
                                        // type without checking it, so if this id ever belongs to
                                        // a view of another class, the ClassCastException is
                                        // thrown at this assignment rather than inside the lookup.
                                        FontBoldTextView txtPaymentAmount = ViewBindings.findChildViewById(rootView, R.id.txt_payment_amount);
                                        if (txtPaymentAmount != null) {
                                          missingId = R.id.txt_payment_amount_currency;
                                          FontBoldTextView txtPaymentAmountCurrency = ViewBindings.findChildViewById(rootView, R.id.txt_payment_amount_currency);
                                          if (txtPaymentAmountCurrency != null) {
                                            // Reached only when all twenty lookups succeed; the
                                            // root is cast to RelativeLayout only here, so a root
                                            // of another type passes every lookup first and then
                                            // fails with ClassCastException.
                                            return new ActivityPaymentBinding((RelativeLayout) rootView, appbar, btnRetry, llytCard, llytNetBanking, llytOrderDetails, llytPashabank, llytPayLater, llytPaymentOptions, llytPaytm, llytStripe, llytUpi, llytWallet, pbMain, svMain, tbMain, txtEmpty, txtOrderId, txtOrderIdInfo, txtPaymentAmount, txtPaymentAmountCurrency);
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
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like ...:id/llyt_upi instead of a raw integer.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
