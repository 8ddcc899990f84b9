/*
 * Binds the item_deal_details_in_history layout, whose only required child is the LinearLayout
 * llyt_data under a RelativeLayout root. inflate builds the tree and calls bind. bind performs a
 * single lookup and either constructs the binding or throws with the missing id's name.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealDetailsInHistoryBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root view, which must be a RelativeLayout or the cast fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llytData;

    private ItemDealDetailsInHistoryBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout llytData) {
        this.rootView = rootView;
        this.llytData = llytData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealDetailsInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that parent only shapes layout params. addView then
     * attaches the view when requested, which needs a non-null parent.
     */
    @NonNull
    public static ItemDealDetailsInHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_deal_details_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealDetailsInHistoryBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // With one required view, the block either returns the binding or breaks with id equal to
        // R.id.llyt_data.
        missingId:
        {
            id = R.id.llyt_data;
            LinearLayout llytData = ViewBindings.findChildViewById(rootView, id);
            if (llytData == null) {
                break missingId;
            }
            return new ItemDealDetailsInHistoryBinding((RelativeLayout) rootView, llytData);
        }
        // The exception text carries the full resource name, so a missing llyt_data can be
        // identified from the message alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
