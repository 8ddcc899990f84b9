/*
 * Binds the store_counter_view layout, a RelativeLayout root with two LinearLayouts and three
 * FontBoldTextViews. Both inflate overloads inflate the layout detached, optionally append it to
 * the parent, and hand it to bind. bind looks up the children in order and throws a
 * NullPointerException naming the first missing id. The root is exposed twice, through getRoot and
 * as rlytMain, and both refer to the same view.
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

public final class StoreCounterViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llytAdd;

    @NonNull
    public final LinearLayout llytCountView;

    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlytMain;

    @NonNull
    public final FontBoldTextView txtCount;

    @NonNull
    public final FontBoldTextView txtMinus;

    @NonNull
    public final FontBoldTextView txtPlus;

    private StoreCounterViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llytAdd,
            @NonNull LinearLayout llytCountView, @NonNull RelativeLayout rlytMain,
            @NonNull FontBoldTextView txtCount, @NonNull FontBoldTextView txtMinus,
            @NonNull FontBoldTextView txtPlus) {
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
    public static StoreCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreCounterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root, which is what bind
        // expects; a true flag here would return the parent instead.
        View root = inflater.inflate(R.layout.store_counter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreCounterViewBinding bind(@NonNull View rootView) {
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

            // The root itself is taken as rlytMain without a lookup, since findChildViewById
            // searches only beneath the root. For a root of another class, the cast throws a
            // ClassCastException before the remaining lookups run.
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

            return new StoreCounterViewBinding((RelativeLayout) rootView, llytAdd, llytCountView,
                    rlytMain, txtCount, txtMinus, txtPlus);
        }
        // For example, a layout without txt_minus passes the first three steps and stops at the
        // txt_minus check, so the message names txt_minus even if txt_plus is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
