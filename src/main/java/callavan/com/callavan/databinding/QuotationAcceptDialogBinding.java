/*
 * Binds a layout whose only bound view is its RelativeLayout root: both inflate overloads inflate
 * quotation_accept_dialog and then call bind, which checks the root for null, casts it and wraps
 * it. There are no child lookups, so bind fails only on a null root or a root of another class.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;

public final class QuotationAcceptDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private QuotationAcceptDialogBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuotationAcceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuotationAcceptDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quotation_accept_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuotationAcceptDialogBinding bind(@NonNull View rootView) {
        // The null check is explicit because no later lookup touches rootView and would fail on
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new QuotationAcceptDialogBinding((RelativeLayout) rootView);
    }
}
