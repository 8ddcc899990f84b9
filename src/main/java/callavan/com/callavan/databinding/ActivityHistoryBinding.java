/*
 * Binds the views of the activity_history layout, whose RelativeLayout root holds an app bar, a
 * toolbar, a FrameLayout container and three labels each paired with a plain View. inflate
 * inflates the layout and delegates to bind. bind resolves nine children in a fixed order before
 * constructing the binding. A missing child ends the lookups early with a NullPointerException
 * naming its id, so a returned binding always has every field set.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout flytMain;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final FontTextView txtDeal;

  @NonNull
  public final FontTextView txtService;

  @NonNull
  public final FontTextView txtStore;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup. The same
   * holds for vwService and vwStore.
   */
  @NonNull
  public final View vwDeal;

  @NonNull
  public final View vwService;

  @NonNull
  public final View vwStore;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout flytMain, @NonNull Toolbar tbMain, @NonNull FontTextView txtDeal,
      @NonNull FontTextView txtService, @NonNull FontTextView txtStore, @NonNull View vwDeal,
      @NonNull View vwService, @NonNull View vwStore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flytMain = flytMain;
    this.tbMain = tbMain;
    this.txtDeal = txtDeal;
    this.txtService = txtService;
    this.txtStore = txtStore;
    this.vwDeal = vwDeal;
    this.vwService = vwService;
    this.vwStore = vwStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is what bind receives. parent, when
    // given, only contributes layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A true attachToParent with a null parent makes the following addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the code after the block report exactly which view
      // was absent. For example, with appbar found but flyt_main missing, id ends as
      // R.id.flyt_main.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.flyt_main;
      FrameLayout flytMain = ViewBindings.findChildViewById(rootView, id);
      if (flytMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_deal;
      FontTextView txtDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtDeal == null) {
        break missingId;
      }

      id = R.id.txt_service;
      FontTextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_store;
      FontTextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.vw_deal;
      View vwDeal = ViewBindings.findChildViewById(rootView, id);
      if (vwDeal == null) {
        break missingId;
      }

      id = R.id.vw_service;
      View vwService = ViewBindings.findChildViewById(rootView, id);
      if (vwService == null) {
        break missingId;
      }

      id = R.id.vw_store;
      View vwStore = ViewBindings.findChildViewById(rootView, id);
      if (vwStore == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must also be a RelativeLayout, or
      // this cast throws a ClassCastException.
      return new ActivityHistoryBinding((RelativeLayout) rootView, appbar, flytMain, tbMain,
          txtDeal, txtService, txtStore, vwDeal, vwService, vwStore);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
