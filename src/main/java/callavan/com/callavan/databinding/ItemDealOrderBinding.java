/*
 * Binds the item_deal_order layout, whose RelativeLayout root holds a bold button and four bold
 * text views. Each inflate overload builds the tree and passes it to bind. bind checks the five
 * ids in field order. It constructs the binding only if all are present, and otherwise throws
 * naming the first missing id. No state exists beyond the final view references.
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
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealOrderBinding implements ViewBinding {
    /**
     * Filled by bind's cast of the root view. A non-RelativeLayout root causes ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as FontBoldButton because bind requests that type for btn_view_order.
     */
    @NonNull
    public final FontBoldButton btnViewOrder;

    @NonNull
    public final FontBoldTextView txtDealDateTime;

    @NonNull
    public final FontBoldTextView txtDealName;

    @NonNull
    public final FontBoldTextView txtMerchantName;

    @NonNull
    public final FontBoldTextView txtOrderId;

    /**
     * Parameters follow bind's lookup order. The constructor is private, so null-checked views are
     * the only input.
     */
    private ItemDealOrderBinding(@NonNull RelativeLayout rootView,
                                 @NonNull FontBoldButton btnViewOrder,
                                 @NonNull FontBoldTextView txtDealDateTime,
                                 @NonNull FontBoldTextView txtDealName,
                                 @NonNull FontBoldTextView txtMerchantName,
                                 @NonNull FontBoldTextView txtOrderId) {
        this.rootView = rootView;
        this.btnViewOrder = btnViewOrder;
        this.txtDealDateTime = txtDealDateTime;
        this.txtDealName = txtDealName;
        this.txtMerchantName = txtMerchantName;
        this.txtOrderId = txtOrderId;
    }

    /**
     * Returns the root as a RelativeLayout, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealOrderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only informs layout params. The explicit addView below
        // attaches the view when requested, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_deal_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealOrderBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // Each id is written before its lookup, so a break leaves id on the failed view. For
        // example, a missing txt_deal_name means btn_view_order and txt_deal_date_time were found,
        // while txt_merchant_name and txt_order_id are never searched.
        missingId:
        {
            id = R.id.btn_view_order;
            FontBoldButton btnViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnViewOrder == null) {
                break missingId;
            }
            id = R.id.txt_deal_date_time;
            FontBoldTextView txtDealDateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDealDateTime == null) {
                break missingId;
            }
            id = R.id.txt_deal_name;
            FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
            if (txtDealName == null) {
                break missingId;
            }
            id = R.id.txt_merchant_name;
            FontBoldTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (txtMerchantName == null) {
                break missingId;
            }
            // txt_order_id is the final lookup. Past this check, all five views are known to be
            // non-null.
            id = R.id.txt_order_id;
            FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }
            return new ItemDealOrderBinding((RelativeLayout) rootView, btnViewOrder, txtDealDateTime,
                    txtDealName, txtMerchantName, txtOrderId);
        }
        // The message uses the full resource name of the first missing id, which is easier to
        // trace than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
