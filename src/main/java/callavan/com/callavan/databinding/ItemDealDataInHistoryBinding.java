/*
 * Binds the item_deal_data_in_history layout: a RelativeLayout root with a bold text view at
 * txt_key and a plain text view at txt_value. inflate creates the tree and hands it to bind. bind
 * checks both ids, then calls the private constructor. A failed lookup ends in a
 * NullPointerException that names the id.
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
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealDataInHistoryBinding implements ViewBinding {
    /**
     * bind casts the given root to RelativeLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontBoldTextView txtKey;

    @NonNull
    public final FontTextView txtValue;

    /**
     * Private, so only bind constructs instances, and only after both lookups return non-null
     * views.
     */
    private ItemDealDataInHistoryBinding(@NonNull RelativeLayout rootView,
                                         @NonNull FontBoldTextView txtKey, @NonNull FontTextView txtValue) {
        this.rootView = rootView;
        this.txtKey = txtKey;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealDataInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealDataInHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is not attached here. Attachment happens
        // only in the addView branch, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_deal_data_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealDataInHistoryBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // Lookups go txt_key, then txt_value. If txt_key is missing, the block breaks with id set
        // to R.id.txt_key and txt_value is not searched.
        missingId:
        {
            id = R.id.txt_key;
            FontBoldTextView txtKey = ViewBindings.findChildViewById(rootView, id);
            if (txtKey == null) {
                break missingId;
            }
            id = R.id.txt_value;
            FontTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }
            return new ItemDealDataInHistoryBinding((RelativeLayout) rootView, txtKey, txtValue);
        }
        // Converts the failed int id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
