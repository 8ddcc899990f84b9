/*
 * Binds the item_deal_order_new layout and exposes a LinearLayout and six text views under a
 * RelativeLayout root. Only txt_order_id is a bold text view; the other five text views are plain.
 * The inflate overloads inflate the tree and call bind. bind looks up all seven ids in field order
 * and stops at the first missing one. It then either constructs the binding or throws a
 * NullPointerException with that id's resource name.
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
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealOrderNewBinding implements ViewBinding {
    /**
     * Assigned from bind's cast of the root view, so the layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llytItem;

    /**
     * Typed as the plain FontTextView here, which differs from the bold text view used for
     * txt_order_id.
     */
    @NonNull
    public final FontTextView txtDay;

    @NonNull
    public final FontTextView txtDealName;

    @NonNull
    public final FontTextView txtMonth;

    @NonNull
    public final FontBoldTextView txtOrderId;

    @NonNull
    public final FontTextView txtTime;

    @NonNull
    public final FontTextView txtTotalAmount;

    /**
     * Accepts the seven views in bind's lookup order. Being private, it only ever receives views
     * that bind has already null-checked.
     */
    private ItemDealOrderNewBinding(@NonNull RelativeLayout rootView,
                                    @NonNull LinearLayout llytItem, @NonNull FontTextView txtDay,
                                    @NonNull FontTextView txtDealName, @NonNull FontTextView txtMonth,
                                    @NonNull FontBoldTextView txtOrderId, @NonNull FontTextView txtTime,
                                    @NonNull FontTextView txtTotalAmount) {
        this.rootView = rootView;
        this.llytItem = llytItem;
        this.txtDay = txtDay;
        this.txtDealName = txtDealName;
        this.txtMonth = txtMonth;
        this.txtOrderId = txtOrderId;
        this.txtTime = txtTime;
        this.txtTotalAmount = txtTotalAmount;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers can use it without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which leaves the root's layout_
        // attributes unresolved until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealOrderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attachment is left to the addView branch,
        // which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_deal_order_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealOrderNewBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // The id variable tracks the current lookup, so a break leaves it naming the failure. For
        // example, if llyt_item, txt_day and txt_deal_name are found but txt_month is missing, the
        // block breaks on the fourth lookup. The remaining three ids are skipped.
        missingId:
        {
            id = R.id.llyt_item;
            LinearLayout llytItem = ViewBindings.findChildViewById(rootView, id);
            if (llytItem == null) {
                break missingId;
            }
            id = R.id.txt_day;
            FontTextView txtDay = ViewBindings.findChildViewById(rootView, id);
            if (txtDay == null) {
                break missingId;
            }
            id = R.id.txt_deal_name;
            FontTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
            if (txtDealName == null) {
                break missingId;
            }
            id = R.id.txt_month;
            FontTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtMonth == null) {
                break missingId;
            }
            id = R.id.txt_order_id;
            FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }
            id = R.id.txt_time;
            FontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }
            // txt_total_amount is the seventh and last lookup. Passing this check means every
            // field can be assigned a non-null view.
            id = R.id.txt_total_amount;
            FontTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalAmount == null) {
                break missingId;
            }
            return new ItemDealOrderNewBinding((RelativeLayout) rootView, llytItem, txtDay,
                    txtDealName, txtMonth, txtOrderId, txtTime, txtTotalAmount);
        }
        // Resolves the failed id to its full resource name, so the exception identifies the layout
        // element that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
