/*
 * Shows the signed-in customer's profile. A ProfileViewModel's customerProfile LiveData switches
 * the screen between three states: a progress bar, the filled content, or a retry button. The last
 * loaded profile is kept in customerProfile so the click handlers can use it. Handlers are bound
 * in onStart and open other screens, copy or share referral data, or finish the host activity with
 * a result. A profile update started under RC_PROFILE_UPDATE reloads the profile when it returns
 * RESULT_OK, and sign-out is only signalled to the host through the SIGN_OUT result extra.
 */
package callavan.com.callavan.ui.profile.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.model.CustomerProfile
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.adminchat.view.AdminChatActivity
import callavan.com.callavan.ui.forgot.view.ForgotPasswordActivity
import callavan.com.callavan.ui.points.view.PointListActivity
import callavan.com.callavan.ui.profile.viewmodel.ProfileViewModel
import callavan.com.callavan.ui.profile.viewmodel.ProfileViewModelFactory
import callavan.com.callavan.ui.profileupdate.view.ProfileUpdateActivity
import callavan.com.callavan.ui.selectaddress.view.SelectAddressActivity
import callavan.com.callavan.ui.servicehistory.view.HistoryActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.addWithSpace
import callavan.com.callavan.utils.rotateWithLocale
import callavan.com.callavan.utils.shareToOthers
import callavan.com.callavan.utils.toast
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontButton
import callavan.com.callavan.utils.customviews.FontTextView

class ProfileFragment : Fragment(R.layout.fragment_profile), ProfileView {

    /**
     * RC_PROFILE_UPDATE is matched in onActivityResult. SIGN_OUT is the key of the boolean extra
     * that signOut puts on the result intent.
     */
    companion object {
        //RequestCode
        val RC_PROFILE_UPDATE = 267

        //bundle
        val SIGN_OUT = "signout"

        /**
         * Attaches an empty arguments bundle, so no values reach the fragment through arguments.
         */
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated only when the host activity's application is non-null. Being
     * lateinit, reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Null until the first successful load. Handlers that need it do nothing while it is null.
     */
    var customerProfile: CustomerProfile? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes all seven row arrow icons, together with the host activity, to rotateWithLocale
        // as varargs.
        activity?.let {
            val arrowViewList = arrayOf<ImageView>(
                requireView().findViewById(R.id.img_arw_refer),
                requireView().findViewById(R.id.img_arw_my_orders),
                requireView().findViewById(R.id.img_arw_edit_address),
                requireView().findViewById(R.id.img_arw_reward_coins),
                requireView().findViewById(R.id.img_arw_chat),
                requireView().findViewById(R.id.img_arw_change_password),
                requireView().findViewById(R.id.img_arw_signout)
            )
            rotateWithLocale(it, *arrowViewList)
        }
        activity?.application?.let {
            // The provider is scoped to this fragment, so the same view model instance is returned
            // across configuration changes. The factory receives the Application.
            profileViewModel = ViewModelProvider(this, ProfileViewModelFactory(it)).get(
                ProfileViewModel::class.java
            )
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not receive duplicate callbacks.
            profileViewModel.customerProfile.observe(viewLifecycleOwner) { customerProfileResponse ->
                when {
                    customerProfileResponse.dataLoadStatusEnum == DataLoadStatusEnum.IDLE -> {
                        pageIdle()
                    }
                    customerProfileResponse.dataLoadStatusEnum == DataLoadStatusEnum.STARTED -> {
                        startedLoadingCustomerProfile()
                    }
                    customerProfileResponse.dataLoadStatusEnum == DataLoadStatusEnum.SUCCESS -> {
                        // A SUCCESS state with null data is handled like FAILED and shows the
                        // retry button.
                        if (customerProfileResponse.data != null) {
                            customerProfileLoaded(customerProfileResponse.data!!)
                        } else {
                            customerProfileLoadFailed("")
                        }
                    }
                    customerProfileResponse.dataLoadStatusEnum == DataLoadStatusEnum.FAILED -> {
                        customerProfileLoadFailed("")
                    }
                }
            }
        }
    }

    /**
     * The IDLE state leaves every view as the layout declares it.
     */
    override fun pageIdle() {

    }

    /**
     * While loading, the content and retry button are hidden and only the progress bar shows.
     */
    override fun startedLoadingCustomerProfile() {
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.VISIBLE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
    }

    override fun customerProfileLoaded(customerProfile: CustomerProfile) {
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.GONE
        setCustomerProfileDetails(customerProfile)
    }

    private fun setCustomerProfileDetails(customerProfile: CustomerProfile) {
        // Stored before the views are filled, so the click handlers act on the profile that is
        // displayed.
        this.customerProfile = customerProfile

        // Any exception from image loading is swallowed. The avatar drawable is passed in for
        // loadImage to use.
        try {
            activity?.let { act ->
                CommonUtils.loadImage(
                    act,
                    customerProfile.profile_image,
                    R.drawable.user_avatar,
                    requireView().findViewById(R.id.ivProfileIcon)
                )
            }
        } catch (e: java.lang.Exception) {
        }
        // The two names are joined with a space and trimmed, so an empty last name leaves no
        // trailing space.
        requireView().findViewById<FontBoldTextView>(R.id.txt_name).text =
            (customerProfile.firstname + " " + customerProfile.lastname).trim()
        requireView().findViewById<FontTextView>(R.id.txt_mobile).text = customerProfile.mobile
        requireView().findViewById<FontTextView>(R.id.txt_email).text = customerProfile.email
        requireView().findViewById<FontTextView>(R.id.txt_user_type).text =
            customerProfile.usertype
        // Color.parseColor throws on a colour string it cannot parse, and the cast throws if a
        // background is not a GradientDrawable. Either is caught and logged, so the remaining
        // fields are still filled. If the second view fails, the first keeps its new colours.
        try {
            view?.let { view ->
                (view.findViewById<TextView>(R.id.txt_user_type)
                    .background as GradientDrawable).setColors(
                    intArrayOf(
                        Color.parseColor(customerProfile.usertypecolorstart),
                        Color.parseColor(customerProfile.usertypecolorend)
                    )
                )
                (view.findViewById<ImageView>(R.id.img_profile_background)
                    .background as GradientDrawable).setColors(
                    intArrayOf(
                        Color.parseColor(customerProfile.usertypecolorstart),
                        Color.parseColor(customerProfile.usertypecolorend)
                    )
                )
            }
        } catch (e: Exception) {
            Log.d("Exception", "is here")
        }
        requireView().findViewById<FontTextView>(R.id.txt_referrel_code).text =
            customerProfile.referralcode
        // The reward_coins format string is filled with totalpoints.
        requireView().findViewById<FontTextView>(R.id.txt_reward_points).text =
            getString(R.string.reward_coins, customerProfile.totalpoints)
    }

    /**
     * The message argument is ignored. Only the retry button is shown.
     */
    override fun customerProfileLoadFailed(message: String) {
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.pb_main).visibility = View.GONE
        requireView().findViewById<FontButton>(R.id.btn_retry).visibility = View.VISIBLE
    }

    /**
     * Listeners are rebound on every start. setOnClickListener replaces the previous listener, so
     * handlers do not stack.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        requireView().findViewById<FontButton>(R.id.btn_retry).setOnClickListener {
            // Reloading sends the observer through the load states again, ending in content or the
            // retry button.
            profileViewModel.loadUserDetails()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_my_orders).setOnClickListener {
            showOrderHistory()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_edit_address).setOnClickListener {
            showAddressPage()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_chat).setOnClickListener {
            showChatPage()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_change_password).setOnClickListener {
            showChangePasswordOption()
        }
        requireView().findViewById<ImageView>(R.id.img_edit).setOnClickListener {
            showUpdateProfilePage()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_reward_points).setOnClickListener {
            openPointList()
        }
        requireView().findViewById<LinearLayout>(R.id.llyt_sign_out).setOnClickListener {
            signOut()
        }
        requireView().findViewById<CardView>(R.id.cv_refer).setOnClickListener {
            referToOthers()
        }
        requireView().findViewById<FontTextView>(R.id.txt_referrel_code).setOnClickListener {
            // Nothing is copied until a profile has loaded.
            customerProfile?.let {
                copyToClipboard(
                    it.referralcode
                )
            }
        }
        // Finishes the host with RESULT_OK and no data, whereas signOut adds SIGN_OUT set to true.
        requireView().findViewById<LinearLayout>(R.id.llyt_back).setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun referToOthers() {
        // Shares only when both refertext and referlink are non-blank, joined by addWithSpace.
        activity?.let { activ ->
            customerProfile?.let { profile ->
                if (!profile.referlink.isNullOrBlank() && !profile.refertext.isNullOrBlank()) {
                    shareToOthers(
                        addWithSpace(
                            profile.refertext,
                            profile.referlink
                        ), activ
                    )
                }
            }
        }
    }

    /**
     * The sign-out itself is left to whatever handles the host's result. This code only sets the
     * extra and finishes.
     */
    private fun signOut() {
        activity?.let {
            val intent = Intent()
            intent.putExtra(SIGN_OUT, true)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * This and openAddressPage are empty. The rows use showOrderHistory and showAddressPage
     * instead.
     */
    override fun openCustomerOrders() {
    }

    override fun openAddressPage() {
    }

    /**
     * Opens only after a profile has loaded, and hands the loaded profile to PointListActivity.
     */
    override fun openPointList() {
        activity?.let { act ->
            customerProfile?.let { profile ->
                startActivity(PointListActivity.newInstance(act, profile))
            }
        }
    }

    /**
     * Passes the loaded first name and email. The result returns to onActivityResult under
     * RC_PROFILE_UPDATE.
     */
    private fun showUpdateProfilePage() {
        context?.let { cnxt ->
            customerProfile?.let { profile ->
                startActivityForResult(
                    ProfileUpdateActivity.newInstance(
                        cnxt,
                        profile.firstname, profile.email
                    ),
                    RC_PROFILE_UPDATE
                )
            }
        }
    }

    private fun showChangePasswordOption() {
        context?.let { cnxt ->
            val imageUrl = customerProfile?.profile_image ?: ""
            val countryCode = UserRepository().getUserCountry(cnxt)
            // The mobile number comes from UserRepository's stored login user, not from the
            // displayed profile. Nothing opens if getLoginUser returns null.
            UserRepository().getLoginUser(cnxt)?.let {
                startActivity(
                    ForgotPasswordActivity.newInstance(
                        cnxt,
                        true,
                        imageUrl,
                        countryCode,
                        it.mobile
                    )
                )
            }
        }
    }

    private fun showChatPage() {
        context?.let {
            startActivity(AdminChatActivity.newInstance(it))
        }
    }

    private fun showAddressPage() {
        startActivity(context?.let {
            // The arguments are positional, as SelectAddressActivity.newIntent declares them.
            SelectAddressActivity.newIntent(
                it, 0, "",
                null, true,
                false, true
            )
        })
    }

    private fun showOrderHistory() {
        startActivity(activity?.let {
            HistoryActivity.newInstance(
                it, false
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the profile update triggers a reload. All other request codes and
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PROFILE_UPDATE) {
            profileViewModel.loadUserDetails()
        }
    }

    fun copyToClipboard(data: String) {
        activity?.let {
            val myClipboard =
                it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied string resource serves as both the clip label and the toast text.
            val myClip = ClipData.newPlainText(getString(R.string.copied), data)
            myClipboard.setPrimaryClip(myClip)
            it.toast(getString(R.string.copied))
        }
    }
}
