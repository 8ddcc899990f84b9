/*
 * Binds the store_category_view layout: a RelativeLayout root holding a DotsIndicator, a
 * FontBoldTextView and a ViewPager2. The inflate overloads inflate the layout without letting the
 * inflater attach it, optionally append it to the parent, and pass it to bind. bind finds each
 * child by id in a fixed order and builds the binding only when all three are present. The pager
 * and indicator are only held here; nothing in this class connects them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class StoreCategoryViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FontBoldTextView txtCategoryName;

    @NonNull
    public final ViewPager2 vpProducts;

    /**
     * Private, so bind is the only source of instances and each field is a view it already found.
     */
    private StoreCategoryViewBinding(@NonNull RelativeLayout rootView,
            @NonNull DotsIndicator dotsIndicator, @NonNull FontBoldTextView txtCategoryName,
            @NonNull ViewPager2 vpProducts) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.txtCategoryName = txtCategoryName;
        this.vpProducts = vpProducts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_category_view, parent, false);
        // Requires a non-null parent, which is dereferenced only on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCategoryViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // All three ids come from callavan.com.callavan.R, as the layout resource does.
            id = R.id.dots_indicator;
            // findChildViewById returns the type the variable asks for, so a view with this id
            // that is not a DotsIndicator throws a ClassCastException rather than breaking out.
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.txt_category_name;
            FontBoldTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryName == null) {
                break missingId;
            }

            id = R.id.vp_products;
            ViewPager2 vpProducts = ViewBindings.findChildViewById(rootView, id);
            if (vpProducts == null) {
                break missingId;
            }

            return new StoreCategoryViewBinding((RelativeLayout) rootView, dotsIndicator,
                    txtCategoryName, vpProducts);
        }
        // For instance, if only vp_products is absent, the first two lookups succeed, id holds
        // R.id.vp_products, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
