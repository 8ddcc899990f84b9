/*
 * Binds the fragment_country_selection layout to a holder for its root ConstraintLayout, a
 * FontButton, a ProgressBar and a RecyclerView. Both inflate overloads inflate the layout and end
 * in bind. bind checks the three ids in order and throws for the first one it cannot find. The
 * btn_retry and pb_main ids are shared with other bindings, but each bind only searches under the
 * root it is given.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;

public final class FragmentCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvCountries;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnRetry, @NonNull ProgressBar pbMain,
      @NonNull RecyclerView rcvCountries) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pbMain = pbMain;
    this.rcvCountries = rcvCountries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below performs any attaching, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.btn_retry;
      // A view with this id that is not a FontButton throws ClassCastException at this assignment,
      // before the null check.
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.rcv_countries;
      // Example: with btn_retry and pb_main present but rcv_countries absent, this is the check
      // that breaks, and the message names rcv_countries.
      RecyclerView rcvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountries == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCountrySelectionBinding((ConstraintLayout) rootView, btnRetry, pbMain,
          rcvCountries);
    }
    // id still holds the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
