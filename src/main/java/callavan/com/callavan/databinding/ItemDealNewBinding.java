/*
 * Binds the item_deal_new layout and exposes nine typed views: a card, an image, a LinearLayout
 * and six text views. The inflate overloads create the view tree and pass it to bind. bind
 * resolves each id in field order and stops at the first one not found. Only when all nine are
 * present does it construct the binding. The resulting fields are final, so the binding cannot be
 * rebound to another tree.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * A view binding class for the item layout file.
 * This class provides easy access to the views defined in the layout file.
 */
public final class ItemDealNewBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final ImageView imgDeal;

    @NonNull
    public final LinearLayout llytContent;

    @NonNull
    public final FontBoldTextView txtAmount;

    @NonNull
    public final FontBoldTextView txtDay;

    @NonNull
    public final FontTextView txtDealAddress;

    @NonNull
    public final FontBoldTextView txtDealDate;

    @NonNull
    public final FontBoldTextView txtDealName;

    @NonNull
    public final FontTextView txtMonth;

    /**
     * Takes all nine views in the same order in which bind looks them up. bind is the only caller,
     * and it passes only non-null views.
     */
    private ItemDealNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
                               @NonNull ImageView imgDeal, @NonNull LinearLayout llytContent,
                               @NonNull FontBoldTextView txtAmount, @NonNull FontBoldTextView txtDay,
                               @NonNull FontTextView txtDealAddress, @NonNull FontBoldTextView txtDealDate,
                               @NonNull FontBoldTextView txtDealName, @NonNull FontTextView txtMonth) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.imgDeal = imgDeal;
        this.llytContent = llytContent;
        this.txtAmount = txtAmount;
        this.txtDay = txtDay;
        this.txtDealAddress = txtDealAddress;
        this.txtDealDate = txtDealDate;
        this.txtDealName = txtDealName;
        this.txtMonth = txtMonth;
    }

    /**
     * Covariant override: callers get the RelativeLayout root instead of a plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout_ attributes have nothing to resolve
        // against, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealNewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives correct layout params without adding the
        // view. The branch below attaches it only on request, so a null parent must not be
        // combined with attachToParent true.
        View root = inflater.inflate(R.layout.item_deal_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealNewBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message.
        int id;
        // Every lookup updates id before searching, so a break leaves id naming the failed view.
        // For example, if the first four ids are found but txt_day is missing, the block breaks on
        // the fifth lookup. The last four ids are then never searched.
        missingId:
        {
            id = R.id.cv_item;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }
            id = R.id.img_deal;
            ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
            if (imgDeal == null) {
                break missingId;
            }
            // llyt_content is required like the other views, so a layout without it fails to bind
            // even though no text is set on it here.
            id = R.id.llyt_content;
            LinearLayout llytContent = ViewBindings.findChildViewById(rootView, id);
            if (llytContent == null) {
                break missingId;
            }
            id = R.id.txt_amount;
            FontBoldTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }
            id = R.id.txt_day;
            FontBoldTextView txtDay = ViewBindings.findChildViewById(rootView, id);
            if (txtDay == null) {
                break missingId;
            }
            id = R.id.txt_deal_address;
            FontTextView txtDealAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtDealAddress == null) {
                break missingId;
            }
            id = R.id.txt_deal_date;
            FontBoldTextView txtDealDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDealDate == null) {
                break missingId;
            }
            id = R.id.txt_deal_name;
            FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
            if (txtDealName == null) {
                break missingId;
            }
            // txt_month is the last check. Reaching the return below means all nine lookups
            // returned non-null views.
            id = R.id.txt_month;
            FontTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtMonth == null) {
                break missingId;
            }
            return new ItemDealNewBinding((RelativeLayout) rootView, cvItem, imgDeal, llytContent,
                    txtAmount, txtDay, txtDealAddress, txtDealDate, txtDealName, txtMonth);
        }
        // getResourceName converts the stored id into a full name such as package:id/txt_day, so
        // the message pinpoints the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
