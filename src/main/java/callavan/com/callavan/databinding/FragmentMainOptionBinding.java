/*
 * Binds a layout holding five floating action buttons (call, chat, close, profile and support)
 * inside a root RelativeLayout that is also exposed as rlytMain. inflate creates the layout
 * unattached, adds it to the parent if asked and calls bind. bind finds the five buttons in order
 * and, if any is missing, throws with the first absent ID.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callavan.com.callavan.R;

public final class FragmentMainOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final FloatingActionButton fabProfile;

  @NonNull
  public final FloatingActionButton fabSupport;

  /**
   * The same object as the private rootView, so changes made through either reference affect the
   * root.
   */
  @NonNull
  public final RelativeLayout rlytMain;

  private FragmentMainOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabCall, @NonNull FloatingActionButton fabChat,
      @NonNull FloatingActionButton fabClose, @NonNull FloatingActionButton fabProfile,
      @NonNull FloatingActionButton fabSupport, @NonNull RelativeLayout rlytMain) {
    this.rootView = rootView;
    this.fabCall = fabCall;
    this.fabChat = fabChat;
    this.fabClose = fabClose;
    this.fabProfile = fabProfile;
    this.fabSupport = fabSupport;
    this.rlytMain = rlytMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root. If attachToParent is true
    // the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view. For example, if
    // fab_close is absent, fab_call and fab_chat are found first and the message names fab_close.
    missingId: {
      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.fab_chat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.fab_profile;
      FloatingActionButton fabProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabProfile == null) {
        break missingId;
      }

      id = R.id.fab_support;
      FloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because the child lookups only
      // search below the root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlytMain = (RelativeLayout) rootView;

      return new FragmentMainOptionBinding((RelativeLayout) rootView, fabCall, fabChat, fabClose,
          fabProfile, fabSupport, rlytMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
