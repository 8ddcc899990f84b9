/*
 * Binds the item_text layout, a RelativeLayout with one text view, to a typed field. inflate
 * creates the tree, and bind finds txt_msg under the root or throws naming that ID.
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

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView txtMsg;

  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView txtMsg) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater does not apply the layout's root params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. Attaching is done separately so the item root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    FontTextView txtMsg = ViewBindings.findChildViewById(rootView, R.id.txt_msg);
    if (txtMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txtMsg is non-null here, and the cast requires the root to be a RelativeLayout.
    return new ItemTextBinding((RelativeLayout) rootView, txtMsg);
  }
}
