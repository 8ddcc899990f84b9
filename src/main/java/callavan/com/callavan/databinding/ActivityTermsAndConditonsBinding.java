/*
 * Binds the terms and conditions layout to typed references for its retry button, progress bar,
 * toolbar and web view. The inflate overloads inflate that layout and hand its root to bind. bind
 * checks the four children in order and throws with the name of the first one that is absent.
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

public final class ActivityTermsAndConditonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvTermsAndConditions;

  private ActivityTermsAndConditonsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnRetry, @NonNull ProgressBar pbMain, @NonNull Toolbar toolbar,
      @NonNull WebView wvTermsAndConditions) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pbMain = pbMain;
    this.toolbar = toolbar;
    this.wvTermsAndConditions = wvTermsAndConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, not by the inflater. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_and_conditons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id the exception reports when several views are absent: btn_retry
      // is checked first, wv_terms_and_conditions last.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_terms_and_conditions;
      WebView wvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsAndConditions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityTermsAndConditonsBinding((RelativeLayout) rootView, btnRetry, pbMain,
          toolbar, wvTermsAndConditions);
    }
    // The message ends with the resource name of the id that was held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
