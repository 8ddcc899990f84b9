/*
 * Binds the store_counter_view_wrapped layout, which has the same ids and view classes as the
 * plain counter layout: a RelativeLayout root, two LinearLayouts and three FontBoldTextViews. The
 * inflate overloads funnel into bind. bind walks the ids in a fixed order, breaks out to report
 * the first id it misses, and otherwise builds the binding through the private constructor.
 * rlytMain and getRoot return one and the same root view.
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
import callavan.com.callavan.utils.customviews.FontBoldTextView;

public final class StoreCounterViewWrappedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llytAdd;

    @NonNull
    public final LinearLayout llytCountView;

    @NonNull
    public final RelativeLayout rlytMain;

    @NonNull
    public final FontBoldTextView txtCount;

    @NonNull
    public final FontBoldTextView txtMinus;

    @NonNull
    public final FontBoldTextView txtPlus;

    /**
     * Private, so every instance comes from bind and each field is a view bind has already found
     * or cast.
     */
    private StoreCounterViewWrappedBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llytAdd, @NonNull LinearLayout llytCountView,
            @NonNull RelativeLayout rlytMain, @NonNull FontBoldTextView txtCount,
            @NonNull FontBoldTextView txtMinus, @NonNull FontBoldTextView txtPlus) {
        this.rootView = rootView;
        this.llytAdd = llytAdd;
        this.llytCountView = llytCountView;
        this.rlytMain = rlytMain;
        this.txtCount = txtCount;
        this.txtMinus = txtMinus;
        this.txtPlus = txtPlus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreCounterViewWrappedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreCounterViewWrappedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the root take layout params from
        // parent while keeping it detached until the addView below.
        View root = inflater.inflate(R.layout.store_counter_view_wrapped, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCounterViewWrappedBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids here come from callavan.com.callavan.R, as the layout resource does.
            id = R.id.llyt_add;
            LinearLayout llytAdd = ViewBindings.findChildViewById(rootView, id);
            if (llytAdd == null) {
                break missingId;
            }

            id = R.id.llyt_count_view;
            LinearLayout llytCountView = ViewBindings.findChildViewById(rootView, id);
            if (llytCountView == null) {
                break missingId;
            }

            // The root doubles as rlytMain and is cast without a lookup, because findChildViewById
            // looks only among the root's descendants. A root that is not a RelativeLayout fails
            // here, after llyt_add and llyt_count_view were already found.
            RelativeLayout rlytMain = (RelativeLayout) rootView;

            id = R.id.txt_count;
            FontBoldTextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txt_minus;
            FontBoldTextView txtMinus = ViewBindings.findChildViewById(rootView, id);
            if (txtMinus == null) {
                break missingId;
            }

            id = R.id.txt_plus;
            FontBoldTextView txtPlus = ViewBindings.findChildViewById(rootView, id);
            if (txtPlus == null) {
                break missingId;
            }

            // The root is passed both as rootView and as rlytMain, so the two fields hold the same
            // object.
            return new StoreCounterViewWrappedBinding((RelativeLayout) rootView, llytAdd, llytCountView,
                    rlytMain, txtCount, txtMinus, txtPlus);
        }
        // If llyt_add is missing, the very first check breaks out and the message names llyt_add
        // before any other child is examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
