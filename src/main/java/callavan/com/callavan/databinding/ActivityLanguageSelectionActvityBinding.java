/*
 * Binds the activity_language_selection_actvity layout, whose RelativeLayout root holds a single
 * RecyclerView. inflate inflates the layout and passes it to bind. bind resolves that one child by
 * id and either returns the binding or throws a NullPointerException naming the missing id.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;

public final class ActivityLanguageSelectionActvityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvLanguages;

  private ActivityLanguageSelectionActvityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvLanguages) {
    this.rootView = rootView;
    this.rcvLanguages = rcvLanguages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is bound. Attaching happens only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_language_selection_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionActvityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required view, a failure here always names rcv_languages in the exception
      // below.
      id = R.id.rcv_languages;
      RecyclerView rcvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguages == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // the RecyclerView was found.
      return new ActivityLanguageSelectionActvityBinding((RelativeLayout) rootView, rcvLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
