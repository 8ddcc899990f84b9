/*
 * Inflates or wraps the item_deal_category_old layout and holds typed references to its card view,
 * image view and bold text view. The inflate overloads create the tree, then delegate to bind.
 * bind resolves each id under the root, and throws if any is absent, so a constructed binding has
 * all views present. After construction the fields do not change.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealCategoryOldBinding implements ViewBinding {
    /**
     * bind fills this with a cast of the given view. The layout's root must therefore be a
     * RelativeLayout, or binding ends in ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final ImageView imgCategory;

    @NonNull
    public final FontBoldTextView txtCategoryName;

    /**
     * Reachable only through bind, which passes views it has already checked are non-null.
     */
    private ItemDealCategoryOldBinding(@NonNull RelativeLayout rootView,
                                       @NonNull CardView cvItem, @NonNull ImageView imgCategory,
                                       @NonNull FontBoldTextView txtCategoryName) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.imgCategory = imgCategory;
        this.txtCategoryName = txtCategoryName;
    }

    /**
     * Returns the RelativeLayout type, which is narrower than the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealCategoryOldBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, so the
        // root's layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealCategoryOldBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false here, and the explicit addView below attaches the view
        // instead. With attachToParent true, parent must therefore be non-null.
        View root = inflater.inflate(R.layout.item_deal_category_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealCategoryOldBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // A break skips the return and lands at the throw, with id still set to the view that was
        // not found. For example, if cv_item is found but img_category is not, txt_category_name
        // is never looked up.
        missingId:
        {
            id = R.id.cv_item;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }
            id = R.id.img_category;
            ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgCategory == null) {
                break missingId;
            }
            id = R.id.txt_category_name;
            FontBoldTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryName == null) {
                break missingId;
            }
            return new ItemDealCategoryOldBinding((RelativeLayout) rootView, cvItem, imgCategory,
                    txtCategoryName);
        }
        // The resource name gives a readable id in the NullPointerException message, instead of a
        // raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
