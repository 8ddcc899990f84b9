/*
 * Wraps the navigation header layout in an object whose fields point straight at its views.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated root to bind. Both paths end in bind, which looks up every named child and fails with a
 * NullPointerException naming the first id it cannot find. When every child is found, bind passes
 * the root and all the views to the private constructor. The binding holds no other state, and its
 * views stay part of the hierarchy they were found in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontTextView;

/**
 * Instances exist only through bind, so every field of a constructed binding refers to a view that
 * was found under the same root.
 */
public final class NavHeaderMainBinding implements ViewBinding {
    /**
     * The inflated or supplied root; it is kept private and read through getRoot, while the child
     * views are exposed as public fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is assigned once in the constructor and never reassigned, so it keeps
     * pointing at the view bind found even if the layout later changes its children.
     */
    @NonNull
    public final ImageView imgProfileBackground;

    @NonNull
    public final ImageView ivProfileIcon;

    @NonNull
    public final LinearLayout llAboutus;

    @NonNull
    public final LinearLayout llCallUs;

    @NonNull
    public final LinearLayout llCancellationpolicy;

    @NonNull
    public final LinearLayout llCart;

    @NonNull
    public final LinearLayout llChangeCountry;

    @NonNull
    public final LinearLayout llChangeLanguage;

    @NonNull
    public final LinearLayout llOrderHistory;

    @NonNull
    public final LinearLayout llRateUs;

    @NonNull
    public final LinearLayout llSelectCity;

    @NonNull
    public final LinearLayout llSignIn;

    @NonNull
    public final LinearLayout llSignout;

    @NonNull
    public final LinearLayout llTermsandConditions;

    @NonNull
    public final LinearLayout llTermsandConditionsOverview;

    @NonNull
    public final LinearLayout llpolicy;

    @NonNull
    public final LinearLayout llytHeader;

    @NonNull
    public final LinearLayout llytMenu;

    @NonNull
    public final LinearLayout llytTermsCollection;

    @NonNull
    public final RelativeLayout rlytOptions;

    @NonNull
    public final FontTextView txtTermsConditionPolicies;

    @NonNull
    public final FontBoldTextView txtUserCity;

    @NonNull
    public final FontBoldTextView txtUserEmail;

    @NonNull
    public final FontBoldTextView txtUserMobile;

    @NonNull
    public final FontBoldTextView txtUserName;

    @NonNull
    public final FontTextView txtUserType;

    /**
     * Private so that no caller can build a binding from views that were not checked; bind passes
     * the arguments in field order, and two arguments of the same type swapped here would silently
     * swap their fields.
     */
    private NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProfileBackground,
            @NonNull ImageView ivProfileIcon, @NonNull LinearLayout llAboutus,
            @NonNull LinearLayout llCallUs, @NonNull LinearLayout llCancellationpolicy,
            @NonNull LinearLayout llCart, @NonNull LinearLayout llChangeCountry,
            @NonNull LinearLayout llChangeLanguage, @NonNull LinearLayout llOrderHistory,
            @NonNull LinearLayout llRateUs, @NonNull LinearLayout llSelectCity,
            @NonNull LinearLayout llSignIn, @NonNull LinearLayout llSignout,
            @NonNull LinearLayout llTermsandConditions, @NonNull LinearLayout llTermsandConditionsOverview,
            @NonNull LinearLayout llpolicy, @NonNull LinearLayout llytHeader,
            @NonNull LinearLayout llytMenu, @NonNull LinearLayout llytTermsCollection,
            @NonNull RelativeLayout rlytOptions, @NonNull FontTextView txtTermsConditionPolicies,
            @NonNull FontBoldTextView txtUserCity, @NonNull FontBoldTextView txtUserEmail,
            @NonNull FontBoldTextView txtUserMobile, @NonNull FontBoldTextView txtUserName,
            @NonNull FontTextView txtUserType) {
        this.rootView = rootView;
        this.imgProfileBackground = imgProfileBackground;
        this.ivProfileIcon = ivProfileIcon;
        this.llAboutus = llAboutus;
        this.llCallUs = llCallUs;
        this.llCancellationpolicy = llCancellationpolicy;
        this.llCart = llCart;
        this.llChangeCountry = llChangeCountry;
        this.llChangeLanguage = llChangeLanguage;
        this.llOrderHistory = llOrderHistory;
        this.llRateUs = llRateUs;
        this.llSelectCity = llSelectCity;
        this.llSignIn = llSignIn;
        this.llSignout = llSignout;
        this.llTermsandConditions = llTermsandConditions;
        this.llTermsandConditionsOverview = llTermsandConditionsOverview;
        this.llpolicy = llpolicy;
        this.llytHeader = llytHeader;
        this.llytMenu = llytMenu;
        this.llytTermsCollection = llytTermsCollection;
        this.rlytOptions = rlytOptions;
        this.txtTermsConditionPolicies = txtTermsConditionPolicies;
        this.txtUserCity = txtUserCity;
        this.txtUserEmail = txtUserEmail;
        this.txtUserMobile = txtUserMobile;
        this.txtUserName = txtUserName;
        this.txtUserType = txtUserType;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root view comes back unattached, with no
     * layout params derived from a parent.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params for the root from it even when
     * attachToParent is false; when attachToParent is true, parent must be non-null, since it is
     * dereferenced to add the view.
     */
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent; letting it attach would make the returned view the parent, and bind
        // would then search the wrong tree.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        // Attaching is done here by hand after inflation, and it appends the root as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root goes through the same checks as any root handed to bind directly.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, or a view with the same ids beneath it. The ids
     * are searched among its descendants. A view found under an id but of another class fails with
     * a ClassCastException at its assignment, not with the missing-view error.
     */
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Control leaves this labelled block either by returning a binding or by a break, so the
        // code after the block runs only for a missing view, and id then holds that view's id.
        missingId: {
            id = R.id.img_profile_background;
            ImageView imgProfileBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBackground == null) {
                break missingId;
            }

            // Like the layout and the other ids, this id comes from callavan.com.callavan.R; the view
            // in the layout must carry the id named here.
            id = R.id.ivProfileIcon;
            ImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileIcon == null) {
                break missingId;
            }

            id = R.id.llAboutus;
            LinearLayout llAboutus = ViewBindings.findChildViewById(rootView, id);
            if (llAboutus == null) {
                break missingId;
            }

            id = R.id.llCallUs;
            LinearLayout llCallUs = ViewBindings.findChildViewById(rootView, id);
            if (llCallUs == null) {
                break missingId;
            }

            id = R.id.llCancellationpolicy;
            LinearLayout llCancellationpolicy = ViewBindings.findChildViewById(rootView, id);
            if (llCancellationpolicy == null) {
                break missingId;
            }

            id = R.id.llCart;
            LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
            if (llCart == null) {
                break missingId;
            }

            id = R.id.llChangeCountry;
            LinearLayout llChangeCountry = ViewBindings.findChildViewById(rootView, id);
            if (llChangeCountry == null) {
                break missingId;
            }

            id = R.id.llChangeLanguage;
            LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llChangeLanguage == null) {
                break missingId;
            }

            id = R.id.llOrderHistory;
            LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
            if (llOrderHistory == null) {
                break missingId;
            }

            id = R.id.llRateUs;
            LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
            if (llRateUs == null) {
                break missingId;
            }

            id = R.id.llSelectCity;
            LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCity == null) {
                break missingId;
            }

            id = R.id.llSignIn;
            LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
            if (llSignIn == null) {
                break missingId;
            }

            id = R.id.llSignout;
            LinearLayout llSignout = ViewBindings.findChildViewById(rootView, id);
            if (llSignout == null) {
                break missingId;
            }

            id = R.id.llTermsandConditions;
            LinearLayout llTermsandConditions = ViewBindings.findChildViewById(rootView, id);
            if (llTermsandConditions == null) {
                break missingId;
            }

            id = R.id.llTermsandConditionsOverview;
            LinearLayout llTermsandConditionsOverview = ViewBindings.findChildViewById(rootView, id);
            if (llTermsandConditionsOverview == null) {
                break missingId;
            }

            id = R.id.llpolicy;
            LinearLayout llpolicy = ViewBindings.findChildViewById(rootView, id);
            if (llpolicy == null) {
                break missingId;
            }

            // Field names follow their own spelling, not the id's: the id llyt_header fills
            // llytHeader, and only the id has to match the layout.
            id = R.id.llyt_header;
            LinearLayout llytHeader = ViewBindings.findChildViewById(rootView, id);
            if (llytHeader == null) {
                break missingId;
            }

            id = R.id.llyt_menu;
            LinearLayout llytMenu = ViewBindings.findChildViewById(rootView, id);
            if (llytMenu == null) {
                break missingId;
            }

            id = R.id.llyt_terms_collection;
            LinearLayout llytTermsCollection = ViewBindings.findChildViewById(rootView, id);
            if (llytTermsCollection == null) {
                break missingId;
            }

            // This RelativeLayout is a child found by id, and it is separate from the
            // RelativeLayout root.
            id = R.id.rlyt_options;
            RelativeLayout rlytOptions = ViewBindings.findChildViewById(rootView, id);
            if (rlytOptions == null) {
                break missingId;
            }

            id = R.id.txt_terms_condition_policies;
            FontTextView txtTermsConditionPolicies = ViewBindings.findChildViewById(rootView, id);
            if (txtTermsConditionPolicies == null) {
                break missingId;
            }

            // The user city, email, mobile, name and type ids below also come from
            // R.
            id = R.id.txt_user_city;
            FontBoldTextView txtUserCity = ViewBindings.findChildViewById(rootView, id);
            if (txtUserCity == null) {
                break missingId;
            }

            id = R.id.txt_user_email;
            FontBoldTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtUserEmail == null) {
                break missingId;
            }

            id = R.id.txt_user_mobile;
            FontBoldTextView txtUserMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtUserMobile == null) {
                break missingId;
            }

            id = R.id.txt_user_name;
            FontBoldTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.txt_user_type;
            FontTextView txtUserType = ViewBindings.findChildViewById(rootView, id);
            if (txtUserType == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast of the root comes last, so a root
            // that is not a RelativeLayout fails with a ClassCastException only after every child
            // was found, while a missing child is reported first.
            return new NavHeaderMainBinding((RelativeLayout) rootView, imgProfileBackground,
                    ivProfileIcon, llAboutus, llCallUs, llCancellationpolicy, llCart,
                    llChangeCountry, llChangeLanguage, llOrderHistory, llRateUs, llSelectCity,
                    llSignIn, llSignout, llTermsandConditions, llTermsandConditionsOverview,
                    llpolicy, llytHeader, llytMenu, llytTermsCollection, rlytOptions,
                    txtTermsConditionPolicies, txtUserCity, txtUserEmail, txtUserMobile,
                    txtUserName, txtUserType);
        }
        // getResourceName yields the full package:type/entry name. For example, with llCart and
        // llSignout both absent, the break at llCart comes first, so id is R.id.llCart and the
        // message ends in id/llCart.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is thrown whichever view is missing, so callers can tell the
        // cases apart only by the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
