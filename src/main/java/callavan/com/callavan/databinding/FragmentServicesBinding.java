/*
 * Holds typed references to the fragment_services layout's retry button, its LinearLayout
 * llytServieList and its NestedScrollView nsvMain, all under a RelativeLayout root. Inflating goes
 * through bind, which checks the three ids in turn and throws on the first one absent, so a
 * returned holder has no null field. getRoot hands back the RelativeLayout itself.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontButton;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final LinearLayout llytServieList;

  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentServicesBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnRetry,
      @NonNull LinearLayout llytServieList, @NonNull NestedScrollView nsvMain) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llytServieList = llytServieList;
    this.nsvMain = nsvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout_
    // attributes on the root element in the XML are not applied until the view is added to some
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The btn_retry id also appears in other layouts, but the search is scoped to rootView, so
      // only this layout's button can be found.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.llyt_servie_list;
      LinearLayout llytServieList = ViewBindings.findChildViewById(rootView, id);
      if (llytServieList == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentServicesBinding((RelativeLayout) rootView, btnRetry, llytServieList,
          nsvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
