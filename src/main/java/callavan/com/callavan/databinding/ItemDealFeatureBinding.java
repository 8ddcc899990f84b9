/*
 * Binds the item_deal_feature layout, which has an ImageView at img_feature and a text view at
 * txt_feature under a RelativeLayout root. Both inflate overloads inflate the tree and pass it to
 * bind. bind verifies each id in turn before building the immutable binding, and throws if any
 * view is missing.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealFeatureBinding implements ViewBinding {
    /**
     * bind obtains this by casting the passed view. A root that is not a RelativeLayout raises
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgFeature;

    @NonNull
    public final FontTextView txtFeature;

    /**
     * Private constructor; bind is the only caller, and it supplies non-null views.
     */
    private ItemDealFeatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFeature,
                                   @NonNull FontTextView txtFeature) {
        this.rootView = rootView;
        this.imgFeature = imgFeature;
        this.txtFeature = txtFeature;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are derived for the root, and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent can provide layout params. The conditional
        // addView attaches the view and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_deal_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealFeatureBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // img_feature is checked first. If it is absent, id stays R.id.img_feature and txt_feature
        // is never looked up.
        missingId:
        {
            id = R.id.img_feature;
            ImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
            if (imgFeature == null) {
                break missingId;
            }
            id = R.id.txt_feature;
            FontTextView txtFeature = ViewBindings.findChildViewById(rootView, id);
            if (txtFeature == null) {
                break missingId;
            }
            return new ItemDealFeatureBinding((RelativeLayout) rootView, imgFeature, txtFeature);
        }
        // Reports the first missing view by its resource name rather than its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
