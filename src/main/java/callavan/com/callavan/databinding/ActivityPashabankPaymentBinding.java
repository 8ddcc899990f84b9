/*
 * Gives typed access to the views of the activity_pashabank_payment layout: a retry button, a
 * progress bar, a toolbar and a WebView under a RelativeLayout root. inflate builds the layout and
 * delegates to bind, or callers can run bind on an existing root. bind resolves the four views in
 * a fixed order and either returns a filled binding or throws, naming the first view it could not
 * find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;

public final class ActivityPashabankPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvPayment;

  private ActivityPashabankPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnRetry, @NonNull ProgressBar pbMain, @NonNull Toolbar toolbar,
      @NonNull WebView wvPayment) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pbMain = pbMain;
    this.toolbar = toolbar;
    this.wvPayment = wvPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPashabankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPashabankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pashabank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPashabankPaymentBinding bind(@NonNull View rootView) {
    // Holds the id about to be searched, so if btn_retry and pb_main exist but toolbar does not,
    // the error reports toolbar and wv_payment is never looked up.
    int missingId;
    missingId = R.id.btn_retry;
    FontButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
    if (btnRetry != null) {
      missingId = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, R.id.pb_main);
      if (pbMain != null) {
        missingId = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
          missingId = R.id.wv_payment;
          WebView wvPayment = ViewBindings.findChildViewById(rootView, R.id.wv_payment);
          if (wvPayment != null) {
            // The RelativeLayout cast runs only after all four lookups succeed, so a wrong root
            // type shows up as ClassCastException, not as a missing-view error.
            return new ActivityPashabankPaymentBinding((RelativeLayout) rootView, btnRetry, pbMain, toolbar, wvPayment);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
