/*
 * Binds the fragment_about_us layout to a holder for its root RelativeLayout, a FontButton, a
 * ProgressBar and a WebView. The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three ids in order, stopping at the first missing one. The ids btn_retry and
 * pb_main are also looked up by other bindings, but each bind only searches under the root it is
 * given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final WebView wbMain;

  /**
   * Private, so every stored view has already passed its null check in bind.
   */
  private FragmentAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnRetry,
      @NonNull ProgressBar pbMain, @NonNull WebView wbMain) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pbMain = pbMain;
    this.wbMain = wbMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; whether it receives the view depends
    // on the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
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

      id = R.id.wb_main;
      // The cast implied by this assignment needs the view with id wb_main to be a WebView, or a
      // ClassCastException is thrown instead of the missing-view error.
      WebView wbMain = ViewBindings.findChildViewById(rootView, id);
      if (wbMain == null) {
        break missingId;
      }

      // All three lookups succeeded to get here, and the root must be a RelativeLayout for the
      // cast.
      return new FragmentAboutUsBinding((RelativeLayout) rootView, btnRetry, pbMain, wbMain);
    }
    // id is left at whichever lookup failed. For example, a missing pb_main with btn_retry present
    // names pb_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
