/*
 * Ties each child view of the activity_deal_details layout to a typed, final field, so callers
 * reach those views without doing their own id lookups. Both inflate overloads inflate that layout
 * and pass its root to bind, which also accepts a root that was inflated elsewhere. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. A returned instance therefore always has every field
 * set. The root itself must be a RelativeLayout, and getRoot returns it.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldButton;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityDealDetailsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds the child found under the matching layout id. bind null-checks
     * every one of them before the constructor runs, and that check is what backs the NonNull
     * marks.
     */
    @NonNull
    public final FontButton btnOpenMap;

    @NonNull
    public final FontBoldButton btnRegister;

    @NonNull
    public final FontButton btnRetry;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgDeal;

    @NonNull
    public final ImageView imgDetailsArrow;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgTermsArrow;

    @NonNull
    public final LinearLayout llytAmenities;

    @NonNull
    public final LinearLayout llytDetails;

    @NonNull
    public final LinearLayout llytDetailsHeader;

    @NonNull
    public final LinearLayout llytFeatures;

    @NonNull
    public final LinearLayout llytOfflineData;

    @NonNull
    public final LinearLayout llytShare;

    @NonNull
    public final LinearLayout llytTerms;

    @NonNull
    public final LinearLayout llytTermsHeader;

    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final ProgressBar pbMain;

    @NonNull
    public final ProgressBar pbShare;

    @NonNull
    public final RecyclerView rcvAmenities;

    @NonNull
    public final RecyclerView rcvFeatures;

    @NonNull
    public final FontTextView txtAbout;

    @NonNull
    public final FontBoldTextView txtAmenitiesTitle;

    @NonNull
    public final FontTextView txtCategory;

    @NonNull
    public final FontTextView txtDate;

    @NonNull
    public final FontBoldTextView txtDealName;

    @NonNull
    public final FontTextView txtDetails;

    @NonNull
    public final FontBoldTextView txtEmpty;

    @NonNull
    public final FontBoldTextView txtFeaturesTitle;

    @NonNull
    public final FontTextView txtLocation;

    @NonNull
    public final FontTextView txtMerchantName;

    @NonNull
    public final FontTextView txtPriceAmt;

    @NonNull
    public final FontTextView txtPriceText;

    @NonNull
    public final FontTextView txtTermsAndConditions;

    /**
     * Private, so bind is the only way to build an instance. The parameter order must match the
     * argument list in bind exactly: many neighbouring parameters share a type, so a swap would
     * still compile and silently bind the wrong views.
     */
    private ActivityDealDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FontButton btnOpenMap,
            @NonNull FontBoldButton btnRegister, @NonNull FontButton btnRetry, @NonNull ImageView imgBack,
            @NonNull ImageView imgDeal, @NonNull ImageView imgDetailsArrow, @NonNull ImageView imgShare,
            @NonNull ImageView imgTermsArrow, @NonNull LinearLayout llytAmenities, @NonNull LinearLayout llytDetails,
            @NonNull LinearLayout llytDetailsHeader, @NonNull LinearLayout llytFeatures,
            @NonNull LinearLayout llytOfflineData, @NonNull LinearLayout llytShare, @NonNull LinearLayout llytTerms,
            @NonNull LinearLayout llytTermsHeader, @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pbMain,
            @NonNull ProgressBar pbShare, @NonNull RecyclerView rcvAmenities, @NonNull RecyclerView rcvFeatures,
            @NonNull FontTextView txtAbout, @NonNull FontBoldTextView txtAmenitiesTitle,
            @NonNull FontTextView txtCategory, @NonNull FontTextView txtDate, @NonNull FontBoldTextView txtDealName,
            @NonNull FontTextView txtDetails, @NonNull FontBoldTextView txtEmpty,
            @NonNull FontBoldTextView txtFeaturesTitle, @NonNull FontTextView txtLocation,
            @NonNull FontTextView txtMerchantName, @NonNull FontTextView txtPriceAmt, @NonNull FontTextView txtPriceText,
            @NonNull FontTextView txtTermsAndConditions) {
        // Plain assignments with no checks; the values are known to be non-null because of the
        // lookups in bind, not because of anything here.
        this.rootView = rootView;
        this.btnOpenMap = btnOpenMap;
        this.btnRegister = btnRegister;
        this.btnRetry = btnRetry;
        this.imgBack = imgBack;
        this.imgDeal = imgDeal;
        this.imgDetailsArrow = imgDetailsArrow;
        this.imgShare = imgShare;
        this.imgTermsArrow = imgTermsArrow;
        this.llytAmenities = llytAmenities;
        this.llytDetails = llytDetails;
        this.llytDetailsHeader = llytDetailsHeader;
        this.llytFeatures = llytFeatures;
        this.llytOfflineData = llytOfflineData;
        this.llytShare = llytShare;
        this.llytTerms = llytTerms;
        this.llytTermsHeader = llytTermsHeader;
        this.nsvMain = nsvMain;
        this.pbMain = pbMain;
        this.pbShare = pbShare;
        this.rcvAmenities = rcvAmenities;
        this.rcvFeatures = rcvFeatures;
        this.txtAbout = txtAbout;
        this.txtAmenitiesTitle = txtAmenitiesTitle;
        this.txtCategory = txtCategory;
        this.txtDate = txtDate;
        this.txtDealName = txtDealName;
        this.txtDetails = txtDetails;
        this.txtEmpty = txtEmpty;
        this.txtFeaturesTitle = txtFeaturesTitle;
        this.txtLocation = txtLocation;
        this.txtMerchantName = txtMerchantName;
        this.txtPriceAmt = txtPriceAmt;
        this.txtPriceText = txtPriceText;
        this.txtTermsAndConditions = txtTermsAndConditions;
    }

    /**
     * Returns the same top-level RelativeLayout on every call. When inflate was called with
     * attachToParent false, this is the view the caller still has to attach.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then has no parent to build LayoutParams from, so
     * the root's layout attributes are not applied until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater create LayoutParams suited to it, even though the
     * inflate call itself never attaches. Attaching is done here with addView instead. With
     * attachToParent true, a null parent makes addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot true, LayoutInflater.inflate would return the parent instead of the
        // layout root, and bind would then search and cast the wrong view. Inflating detached
        // keeps root as the layout's own top view.
        View root = inflater.inflate(R.layout.activity_deal_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a RelativeLayout containing all 34 listed ids as
     * descendants. No view is created here; every field refers to a view that already exists in
     * the tree.
     */
    @NonNull
    public static ActivityDealDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call straight to the
        // error path. id is assigned before each lookup so that, after a break, it still holds the
        // id that failed. The label and the String missingId below live in separate namespaces, so
        // they do not clash.
        missingId: {
            id = R.id.btn_open_map;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. Its generic result is cast to the local's type, so a view of another
            // class under this id throws a ClassCastException here rather than yielding null.
            FontButton btnOpenMap = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenMap == null) {
                break missingId;
            }

            // Checks run in this fixed order, so only the first absent id is reported. For
            // example, if both btn_register and txt_date are missing, the block breaks here with
            // id equal to R.id.btn_register, and txt_date is never looked up.
            id = R.id.btn_register;
            FontBoldButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_deal;
            ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
            if (imgDeal == null) {
                break missingId;
            }

            id = R.id.img_details_arrow;
            ImageView imgDetailsArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgDetailsArrow == null) {
                break missingId;
            }

            // This id is read from callavan.com.callavan.R, while the other lookups use
            // R. The lookup succeeds only if this value matches the img_share
            // id in the inflated tree.
            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_terms_arrow;
            ImageView imgTermsArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgTermsArrow == null) {
                break missingId;
            }

            id = R.id.llyt_amenities;
            LinearLayout llytAmenities = ViewBindings.findChildViewById(rootView, id);
            if (llytAmenities == null) {
                break missingId;
            }

            id = R.id.llyt_details;
            LinearLayout llytDetails = ViewBindings.findChildViewById(rootView, id);
            if (llytDetails == null) {
                break missingId;
            }

            id = R.id.llyt_details_header;
            LinearLayout llytDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (llytDetailsHeader == null) {
                break missingId;
            }

            id = R.id.llyt_features;
            LinearLayout llytFeatures = ViewBindings.findChildViewById(rootView, id);
            if (llytFeatures == null) {
                break missingId;
            }

            id = R.id.llyt_offline_data;
            LinearLayout llytOfflineData = ViewBindings.findChildViewById(rootView, id);
            if (llytOfflineData == null) {
                break missingId;
            }

            id = R.id.llyt_share;
            LinearLayout llytShare = ViewBindings.findChildViewById(rootView, id);
            if (llytShare == null) {
                break missingId;
            }

            id = R.id.llyt_terms;
            LinearLayout llytTerms = ViewBindings.findChildViewById(rootView, id);
            if (llytTerms == null) {
                break missingId;
            }

            id = R.id.llyt_terms_header;
            LinearLayout llytTermsHeader = ViewBindings.findChildViewById(rootView, id);
            if (llytTermsHeader == null) {
                break missingId;
            }

            // There is no partial binding: views already found are simply dropped when a later
            // lookup fails, and the caller gets an exception, not an object with some fields set.
            id = R.id.nsv_main;
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
                break missingId;
            }

            id = R.id.pb_main;
            ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
            if (pbMain == null) {
                break missingId;
            }

            id = R.id.pb_share;
            ProgressBar pbShare = ViewBindings.findChildViewById(rootView, id);
            if (pbShare == null) {
                break missingId;
            }

            id = R.id.rcv_amenities;
            RecyclerView rcvAmenities = ViewBindings.findChildViewById(rootView, id);
            if (rcvAmenities == null) {
                break missingId;
            }

            id = R.id.rcv_features;
            RecyclerView rcvFeatures = ViewBindings.findChildViewById(rootView, id);
            if (rcvFeatures == null) {
                break missingId;
            }

            id = R.id.txt_about;
            FontTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
            if (txtAbout == null) {
                break missingId;
            }

            id = R.id.txt_amenities_title;
            FontBoldTextView txtAmenitiesTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAmenitiesTitle == null) {
                break missingId;
            }

            id = R.id.txt_category;
            FontTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            id = R.id.txt_date;
            FontTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_deal_name;
            FontBoldTextView txtDealName = ViewBindings.findChildViewById(rootView, id);
            if (txtDealName == null) {
                break missingId;
            }

            id = R.id.txt_details;
            FontTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtDetails == null) {
                break missingId;
            }

            // This view is required like every other one. A layout variant that leaves it out
            // fails at this point even if the screen would never show it.
            id = R.id.txt_empty;
            FontBoldTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            id = R.id.txt_features_title;
            FontBoldTextView txtFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFeaturesTitle == null) {
                break missingId;
            }

            id = R.id.txt_location;
            FontTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txt_merchant_name;
            FontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (txtMerchantName == null) {
                break missingId;
            }

            id = R.id.txt_price_amt;
            FontTextView txtPriceAmt = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceAmt == null) {
                break missingId;
            }

            id = R.id.txt_price_text;
            FontTextView txtPriceText = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceText == null) {
                break missingId;
            }

            id = R.id.txt_terms_and_conditions;
            FontTextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (txtTermsAndConditions == null) {
                break missingId;
            }

            // Reached only when all 34 lookups returned non-null. The cast assumes the tree's root
            // is a RelativeLayout; any other root type throws a ClassCastException here, after
            // every child lookup has already passed.
            return new ActivityDealDetailsBinding((RelativeLayout) rootView, btnOpenMap, btnRegister, btnRetry,
                    imgBack, imgDeal, imgDetailsArrow, imgShare, imgTermsArrow, llytAmenities, llytDetails,
                    llytDetailsHeader, llytFeatures, llytOfflineData, llytShare, llytTerms, llytTermsHeader, nsvMain,
                    pbMain, pbShare, rcvAmenities, rcvFeatures, txtAbout, txtAmenitiesTitle, txtCategory, txtDate,
                    txtDealName, txtDetails, txtEmpty, txtFeaturesTitle, txtLocation, txtMerchantName, txtPriceAmt,
                    txtPriceText, txtTermsAndConditions);
        }
        // Runs only after a break, with id holding the value from the failing lookup.
        // getResourceName turns that id into the package:type/entry form, so a missing img_deal
        // gives a name ending in id/img_deal.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. The exception is
        // unchecked, so it passes out through either inflate overload to the caller unless
        // something catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
