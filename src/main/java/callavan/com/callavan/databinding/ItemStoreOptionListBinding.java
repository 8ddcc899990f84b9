/*
 * Binds the item_store_option_list layout, a RelativeLayout holding a title text and a
 * RecyclerView. The inflate overloads pass the inflated root to bind, which finds both children by
 * id. bind returns a binding only if both exist; otherwise it throws with the missing id's name.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemStoreOptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvOptionList;

  @NonNull
  public final FontBoldTextView txtOptionListTitle;

  private ItemStoreOptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvOptionList, @NonNull FontBoldTextView txtOptionListTitle) {
    this.rootView = rootView;
    this.rcvOptionList = rcvOptionList;
    this.txtOptionListTitle = txtOptionListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // below attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.item_store_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOptionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves id on the missing view and breaks to the throw; reaching the return
    // means both views were found.
    missingId: {
      id = R.id.rcv_option_list;
      RecyclerView rcvOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptionList == null) {
        break missingId;
      }

      id = R.id.txt_option_list_title;
      FontBoldTextView txtOptionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionListTitle == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a RelativeLayout.
      return new ItemStoreOptionListBinding((RelativeLayout) rootView, rcvOptionList,
          txtOptionListTitle);
    }
    // Resolves the id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
