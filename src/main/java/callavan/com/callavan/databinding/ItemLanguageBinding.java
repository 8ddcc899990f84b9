/*
 * Exposes the single text view of the item_language layout, a FontBoldTextView with id
 * txt_language under a RelativeLayout root. The inflate overloads inflate the layout and hand the
 * root to bind; bind also accepts any view inflated elsewhere. A binding is built only when that
 * text view is found; otherwise bind throws a NullPointerException naming the id.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontBoldTextView txtLanguage;

  private ItemLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull FontBoldTextView txtLanguage) {
    this.rootView = rootView;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams; the manual addView
    // below keeps the returned root as the item view.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With one lookup, the labeled block just routes a null result to the shared error path below.
    missingId: {
      id = R.id.txt_language;
      FontBoldTextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; txt_language must lie below it, because
      // the search skips the root itself.
      return new ItemLanguageBinding((RelativeLayout) rootView, txtLanguage);
    }
    // Builds the message from the resource name of txt_language, so it reads as a layout id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
