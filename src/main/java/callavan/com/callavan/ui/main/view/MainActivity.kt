/*
 * Hosts the app's main screen: a side drawer whose header shows the user and a list of links, a
 * bottom navigation bar that swaps fragments into llyt_main, a floating button that opens
 * MainOptionFragment, a top bar with city, search and cart, and banners for unpaid orders and
 * pending feedback. onCreate builds the views, then observes MainActivityViewModel LiveData, which
 * feeds setUserLoginData, the cart badge and the banners. onResume refreshes the profile and cart.
 * onResumeFragments reads push or referral data from the view model, opens the matching screen,
 * then clears that data. Child screens started for a result report back through onActivityResult,
 * which mostly calls updateData to re-check pending payments.
 */
package callavan.com.callavan.ui.main.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.iterator
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadStatusEnum
import callavan.com.callavan.data.firebase.PushTypeEnum
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.City
import callavan.com.callavan.data.model.PendingFeedback
import callavan.com.callavan.data.model.UnPaidOrder
import callavan.com.callavan.data.model.User
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.aboutus.view.AboutUsActivity
import callavan.com.callavan.ui.adminchat.view.AdminChatActivity
import callavan.com.callavan.ui.cart.view.CartActivity
import callavan.com.callavan.ui.chat.view.ChatActivity
import callavan.com.callavan.ui.cityselection.view.CitySelectionActivity
import callavan.com.callavan.ui.coutntrycityselection.view.CountryCitySelectionActivity
import callavan.com.callavan.ui.deal.view.DealFragment
import callavan.com.callavan.ui.dealdetails.view.DealDetailsActivity
import callavan.com.callavan.ui.dealhistorydetails.view.DealHistoryDetailsActivity
import callavan.com.callavan.ui.feedback.view.FeedBackActivity
import callavan.com.callavan.ui.home.view.HomeFragment
import callavan.com.callavan.ui.languageselection.view.LanguageSelectionActvity
import callavan.com.callavan.ui.main.viewmodel.MainActivityViewModel
import callavan.com.callavan.ui.main.viewmodel.MainActivityViewModelFactory
import callavan.com.callavan.ui.profile.view.ProfileActivity
import callavan.com.callavan.ui.servicehistory.view.HistoryActivity
import callavan.com.callavan.ui.servicehistorydetails.view.ServiceHistoryDetailActivity
import callavan.com.callavan.ui.servicelist.view.ServiceListFragment
import callavan.com.callavan.ui.signin.view.SignInActivity
import callavan.com.callavan.ui.store.view.StoreFragment
import callavan.com.callavan.ui.storehistorydetails.view.StoreHistoryDetailActivity
import callavan.com.callavan.ui.storeproductdetails.view.StoreProductDetailsActivity
import callavan.com.callavan.ui.termsandconditions.enums.TermsPolicyType
import callavan.com.callavan.ui.termsandconditions.view.TermsAndConditonsActivity
import callavan.com.callavan.ui.unpaidorder.view.UnpaidOrderListActivity
import callavan.com.callavan.utils.CommonUtils
import callavan.com.callavan.utils.Constants
import callavan.com.callavan.utils.MainAppActionStatusEnum
import callavan.com.callavan.utils.ServiceBookingUtils
import callavan.com.callavan.utils.customviews.FontBoldTextView
import callavan.com.callavan.utils.customviews.FontTextView
import callavan.com.callavan.utils.isValidString
import callavan.com.callavan.utils.openAppSettings
import callavan.com.callavan.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.nikartm.support.ImageBadgeView

/**
 * Implements the MainView callbacks. Most navigation methods either start another activity or set
 * the bottom bar's selectedItemId; setting selectedItemId runs the listener installed in
 * setBottomBar, and that listener loads the fragment.
 */
class MainActivity : BaseActivity(), MainView {

    companion object {

        /**
         * Tab positions written into TAB_CURRENT_POS by the bottom-bar listener. No constant has
         * the value 2, and setBottomBar disables the bottom menu item at index 2.
         */
        const val TAB_HOME: Int = 0
        const val TAB_SERVICES: Int = 1
        const val TAB_STORE: Int = 3
        const val TAB_DEALS: Int = 4
        /**
         * Fragment tag used when loadFragment shows MainOptionFragment as a dialog instead of
         * placing it in the llyt_main container.
         */
        const val TAG_OPTION_DIALOG: String = "option dialog"

        /**
         * Returns a plain explicit intent with no extras, so a launch this way starts with no push
         * data for onResumeFragments to act on.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Stays -1 until the first bottom-bar selection. setBottomBar selects home during onCreate, so
     * in practice it becomes TAB_HOME (0) before the screen is shown.
     */
    private var TAB_CURRENT_POS: Int = -1

    /**
     * Distinct request codes let onRequestPermissionsResult (RC_CALL_PHONE) and onActivityResult
     * (the other four) tell their callers apart.
     */
    private val RC_CALL_PHONE: Int = 101
    private val RC_SIGN_IN: Int = 1286
    private val RC_UNPAID_ORDERS: Int = 1287
    private val RC_FEEDBACK: Int = 1288
    private val RC_PROFILE: Int = 1494

    /**
     * Assigned in onCreate after the drawer and bottom bar are built. Everything that reads it
     * must run after that point. onResumeFragments guards some reads with isInitialized.
     */
    lateinit var mainactivityviewmodel: MainActivityViewModel
    /**
     * The drawer header's sign-in and sign-out rows, found in initializeDrawerLayout.
     * setUserLoginData makes exactly one of them visible. They are nullable because they are
     * assigned after construction.
     */
    var llSignIn: LinearLayout? = null
    var llSignout: LinearLayout? = null

    /**
     * Set to true by the first back press on the home tab and reset after
     * Constants.DOUBLE_TAP_EXIT_CUTOFF. A second press while it is true lets the activity close.
     */
    var doubletaptoexit: Boolean = false
    /**
     * Latest lists from the view model observers. When a list is null or empty, its banner is
     * hidden and tapping it does nothing.
     */
    var unpaidorderlist: ArrayList<UnPaidOrder>? = null
    var pendingfeedbacklist: ArrayList<PendingFeedback>? = null

    /**
     * Record whether each banner was left visible. The show methods write them when needtosave is
     * true, and the close icons set them to false.
     */
    private var pendingfeedbackvisible: Boolean = false
    private var pendingpaymentvisible: Boolean = false

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * activity reaches STARTED. A RESULT_OK return from the cart switches to the store tab.
     */
    var cartlauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                showStore()
            }
        }

    /**
     * A denial calls requestNotificationPermission again only when a rationale is due, so that
     * pass shows the settings snackbar.
     */
    val notificationrequestlauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // If the user denies and no rationale is due, as after "don't ask again", nothing
            // further happens here.
            if (it) {
                Log.d("Permission", "Allowed")
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                requestNotificationPermission()
            }
        }

    /**
     * Empty override of the BaseActivity hook. All setup for this screen happens in onCreate.
     */
    override fun initialize() {

    }

    /**
     * Order matters here. The toolbar must be the action bar before the drawer toggle binds to it.
     * setBottomBar selects home and loads HomeFragment before the view model exists, which works
     * because that path never touches the view model. The observers come after the view model is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.tb_main))

        initializeDrawerLayout()
        setBottomBar()
        mainactivityviewmodel = ViewModelProvider(
            this, MainActivityViewModelFactory(application)
        )[MainActivityViewModel::class.java]

        // The emitted triple carries the city as its second part and the user as its third. The
        // first part is not read here.
        mainactivityviewmodel.getUserDataPlusCountryAndCity().observe(this) {
            setUserLoginData(it.third, it.second)
        }

        // Clearing the status before acting stops a redelivered value from repeating the toast or
        // the refresh, since LiveData hands its last value to an observer that becomes active
        // again.
        mainactivityviewmodel.getMainAppActionStatus().observe(this) {
            when (it) {
                MainAppActionStatusEnum.SIGN_OUT_FAILED -> {
                    toast(this, getString(R.string.something_went_wrong_msg))
                    mainactivityviewmodel.clearMainAppActionStatus()
                }

                MainAppActionStatusEnum.SIGN_OUT_SUCCESS -> {
                    mainactivityviewmodel.clearMainAppActionStatus()
                    updateData()
                }

                else -> {

                }
            }
        }
        // Every true emission builds and shows a new non-cancelable update dialog.
        mainactivityviewmodel.getUpdateCheckStatusLivedata().observe(this) {
            if (it) {
                showAppupdateMessage()
            }
        }
        // Each emission replaces the stored list and re-evaluates the banner. needtosave is true,
        // so the resulting visibility is also recorded.
        mainactivityviewmodel.getUnpaidOrderList().observe(this) {
            unpaidorderlist = it
            showPendingPayment(true)
        }
        mainactivityviewmodel.getPendingFeedback().observe(this) {
            pendingfeedbacklist = it
            showPendingFeedback(true)
        }
        // Only SUCCESS updates the cart icon. When data is null, isfromonline falls back to false
        // and the list to null, which shows the empty-cart icon.
        mainactivityviewmodel.getCartData().observe(this) {
            when (it.dataLoadStatusEnum) {
                DataLoadStatusEnum.SUCCESS -> {
                    showCartCount(it.data?.first ?: false, it.data?.second);
                }

                else -> {

                }
            }
        }
        requestNotificationPermission()
    }

    /**
     * Sets the badge font on every call. A null or empty list shows img_cart_empty and hides the
     * badge view. Otherwise the badge shows the number of entries in the list, so three Cart
     * objects display 3.
     */
    override fun showCartCount(isfromonline: Boolean, data: ArrayList<Cart>?) {
        findViewById<ImageBadgeView>(R.id.img_cart).setBadgeTextFont(
            ResourcesCompat.getFont(
                this,
                R.font.proxima_nova_bold
            )
        )
        if (data.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.img_cart_empty).visibility = View.VISIBLE
            findViewById<ImageBadgeView>(R.id.img_cart).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.img_cart_empty).visibility = View.GONE
            findViewById<ImageBadgeView>(R.id.img_cart).visibility = View.VISIBLE
            findViewById<ImageBadgeView>(R.id.img_cart).setBadgeValue(data.size)
        }
    }

    /**
     * The dialog cannot be closed by back or an outside tap. Upgrade opens Constants.PLAYSTORE_URL
     * with ACTION_VIEW and leaves the dialog open, so it is still there when the user returns.
     * Only Cancel dismisses it.
     */
    private fun showAppupdateMessage() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_update_app)
        // The window exists once content is set. Width is forced to MATCH_PARENT so the custom
        // layout spans the screen instead of taking the default dialog width.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.findViewById<AppCompatButton>(R.id.btnUpgrade).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL))
            startActivity(intent)
        }
        dialog.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Runs on every return to the foreground, for example after the cart or profile screen closes.
     * Fresh values arrive through the observers registered in onCreate.
     */
    override fun onResume() {
        super.onResume()
        mainactivityviewmodel.refreshUserProfile()
        mainactivityviewmodel.loadCartData()
    }

    /**
     * Called after the profile screen returns, so the header reflects any edits made there.
     */
    fun refreshUser() {
        mainactivityviewmodel.refreshUserStatus()
    }

    /**
     * Fills the drawer header and top bar from the user and city. A null user is treated as a
     * guest: placeholder strings, the sign-in row, and both gradient stops in app_color. A
     * non-null user gets real fields, the sign-out row and the user's own gradient colours. A
     * missing image loads with an empty path and falls back to the user_avatar placeholder.
     */
    private fun setUserLoginData(user: User?, city: City?) {
        CommonUtils.loadImage(
            this,
            user?.image ?: "",
            R.drawable.user_avatar,
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<ImageView>(R.id.ivProfileIcon)
        )
        // Guest branch. The user-type label is hidden here and stays hidden, while its background
        // is still recoloured.
        if (user == null) {
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontTextView>(R.id.txt_user_type).visibility = View.GONE
            // The cast throws when a background is not a GradientDrawable. The catch then re-hides
            // the type label and logs, so the header texts below are still filled in.
            try {
                val usertypebackground =
                    findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                        0
                    ).findViewById<TextView>(R.id.txt_user_type).background as GradientDrawable
                usertypebackground.setColors(
                    intArrayOf(
                        ContextCompat.getColor(this, R.color.app_color),
                        ContextCompat.getColor(this, R.color.app_color)
                    )
                )
                val drawable =
                    findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                        0
                    ).findViewById<ImageView>(R.id.img_profile_background).background as GradientDrawable
                drawable.setColors(
                    intArrayOf(
                        ContextCompat.getColor(this, R.color.app_color),
                        ContextCompat.getColor(this, R.color.app_color)
                    )
                )
            } catch (e: Exception) {
                findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                    0
                ).findViewById<FontTextView>(R.id.txt_user_type).visibility = View.GONE
                Log.d("Exception", "is here")
            }


            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_name).text =
                getString(
                    R.string.callavan
                )
            // A null city shows the generic location string, both here and for the signed-in user
            // below.
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_city).text =
                if (city == null) getString(
                    R.string.location
                ) else city.cityName
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_mobile).text =
                getString(
                    R.string.mobile_number
                )
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_email).text = getString(
                R.string.email_caps
            )
            // Guests see only the sign-in row.
            llSignout?.visibility = View.GONE
            llSignIn?.visibility = View.VISIBLE

            // The top-bar city label prompts for a selection when no city is set.
            findViewById<FontBoldTextView>(R.id.txt_select_city).text =
                if (city == null) getString(
                    R.string.select_city
                ) else city.cityName
        } else {
            // Signed-in branch. The label is made visible and given its text first. A malformed
            // colour string makes Color.parseColor throw, and the catch then hides the label
            // again, skipping the profile background recolour as well.
            try {
                findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                    0
                ).findViewById<FontTextView>(R.id.txt_user_type).visibility = View.VISIBLE
                findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                    0
                ).findViewById<FontTextView>(R.id.txt_user_type).text = user.usertype

                val usertypebackground = findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                    0
                ).findViewById<TextView>(R.id.txt_user_type).background as GradientDrawable
                usertypebackground.setColors(
                    intArrayOf(
                        Color.parseColor(user.usertypecolorstart),
                        Color.parseColor(user.usertypecolorend)
                    )
                )
                val drawable =
                    findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                        0
                    ).findViewById<ImageView>(R.id.img_profile_background).background as GradientDrawable
                drawable.setColors(
                    intArrayOf(
                        Color.parseColor(user.usertypecolorstart),
                        Color.parseColor(user.usertypecolorend)
                    )
                )
            } catch (e: Exception) {
                findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                    0
                ).findViewById<FontTextView>(R.id.txt_user_type).visibility = View.GONE
                Log.d("Exception", "is here")
            }

            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_name).text = user.name
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_city).text =
                if (city == null) getString(
                    R.string.location
                ) else city.cityName
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_mobile).text = user.mobile
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(
                0
            ).findViewById<FontBoldTextView>(R.id.txt_user_email).text = user.email

            // Signed-in users see only the sign-out row.
            llSignout?.visibility = View.VISIBLE
            llSignIn?.visibility = View.GONE

            findViewById<FontBoldTextView>(R.id.txt_select_city).text =
                if (city == null) getString(
                    R.string.select_city
                ) else city.cityName

            // The social icons are updated only in the signed-in branch, from the country
            // configuration. Each icon and its vw_ divider are hidden when the URL is null or
            // blank. A null configuration hides all of them.
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)

            val twitter = usercountryconfiguration?.twitter_url
            findViewById<ImageView>(R.id.img_twitter).visibility =
                if (twitter.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<View>(R.id.vw_twitter).visibility =
                if (twitter.isNullOrBlank()) View.GONE else View.VISIBLE

            val facebook = usercountryconfiguration?.facebook_url
            findViewById<ImageView>(R.id.img_fb).visibility =
                if (facebook.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<View>(R.id.vw_fb).visibility =
                if (facebook.isNullOrBlank()) View.GONE else View.VISIBLE

            val instagram = usercountryconfiguration?.instagram_url
            findViewById<ImageView>(R.id.img_instagram).visibility =
                if (instagram.isNullOrBlank()) View.GONE else View.VISIBLE
            findViewById<View>(R.id.vw_instagram).visibility =
                if (instagram.isNullOrBlank()) View.GONE else View.VISIBLE

            val linkedin = usercountryconfiguration?.linkedin_url
            findViewById<ImageView>(R.id.img_linkedin).visibility =
                if (linkedin.isNullOrBlank()) View.GONE else View.VISIBLE

        }

        // getCurrentFragmentHome returns null unless HomeFragment is in the container, so the city
        // name is pushed to it only while the home tab is showing.
        getCurrentFragmentHome()?.changedCity(
            if (city == null) getString(
                R.string.select_city
            ) else city.cityName
        )
    }


    /**
     * Binds the drawer to the toolbar. After syncState, the standard indicator is turned off and
     * replaced with menu_icon. With the indicator off, the toggle no longer opens the drawer on a
     * navigation click, so the explicit listener opens the START drawer instead.
     */
    private fun initializeDrawerLayout() {
        // Start time. The last line logs the elapsed milliseconds under TIME_TAKEN.
        val s: Long = System.currentTimeMillis()
        val actionBarDrawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.dlyt_main),
            findViewById<Toolbar>(R.id.tb_main),
            R.string.open,
            R.string.close
        )
        findViewById<DrawerLayout>(R.id.dlyt_main).addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.menu_icon)
        actionBarDrawerToggle.setToolbarNavigationClickListener {
            findViewById<DrawerLayout>(R.id.dlyt_main).openDrawer(Gravity.START)
        }
        // Every drawer row is a LinearLayout inside header view 0 of the NavigationView, not a
        // menu item, so each one is looked up in that header.
        val llAboutus =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llAboutus
                )
        val llOrderHistory =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llOrderHistory
                )

        val llCart =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llCart
                )

        val llSelectCity =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llSelectCity
                )

        val llChangeCountry =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llChangeCountry
                )

        val llTermsandConditions =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llTermsandConditions
                )
        val llTermsandConditionsOverview =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llTermsandConditionsOverview
                )
        val llpolicy =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llpolicy
                )
        val llCancellationpolicy =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llCancellationpolicy
                )
        val llCallUs =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llCallUs
                )
        val llRateUs =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llRateUs
                )
        val llProfileHeader =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llyt_header
                )
        llSignIn =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llSignIn
                )
        llSignout =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llSignout
                )
        // The version line joins the version_no label, one space and Constants.VALID_APP_VERSION.
        findViewById<FontTextView>(R.id.txt_version).text =
            getString(R.string.version_no) + " " + Constants.VALID_APP_VERSION


        val llchangeLanguage =
            findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
                .findViewById<LinearLayout>(
                    R.id.llChangeLanguage
                )
        // Each row closes the drawer, then launches its action on Dispatchers.Main. That
        // dispatcher posts the block to the main looper, so the target screen opens after this
        // listener returns and the close animation has started.
        llAboutus.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showAboutUs()
            }
        }
        llOrderHistory.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showOrderHistory()
            }
        }
        llCart.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showCartPage()
            }
        }
        llChangeCountry.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showCountrySelection()
            }
        }
        llSelectCity.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showCitySelection()
            }
        }
        // The terms row keeps the drawer open and expands or collapses the policy sub-list in
        // place.
        llTermsandConditions.setOnClickListener {
            showPolicyOptions()

        }
        llTermsandConditionsOverview.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showTerms()
            }

        }
        llpolicy.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showPolicy()
            }

        }
        llCancellationpolicy.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showCancellationPolicy()
            }
        }
        llCallUs.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                callUs()
            }
        }
        llRateUs.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                rateUs()
            }
        }
        llchangeLanguage.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showLanguageOption()
            }
        }
        llSignIn?.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                signIn()
            }

        }
        llSignout?.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                signOut()
            }
        }

        // Social icons read the configuration again at tap time. A null configuration or URL makes
        // the tap do nothing, and the drawer is left open.
        findViewById<ImageView>(R.id.img_twitter).setOnClickListener {
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)
            usercountryconfiguration?.twitter_url?.let { it1 -> showWebView(it1) }
        }
        findViewById<ImageView>(R.id.img_fb).setOnClickListener {
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)
            usercountryconfiguration?.facebook_url?.let { it1 -> showWebView(it1) }
        }
        findViewById<ImageView>(R.id.img_instagram).setOnClickListener {
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)
            usercountryconfiguration?.instagram_url?.let { it1 -> showWebView(it1) }

        }
        findViewById<ImageView>(R.id.img_linkedin).setOnClickListener {
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)
            usercountryconfiguration?.linkedin_url?.let { it1 -> showWebView(it1) }

        }
        llProfileHeader.setOnClickListener {
            closeDrawer()
            CoroutineScope(Dispatchers.Main).launch {
                showProfile()
            }
        }
        Log.d("TIME_TAKEN", (System.currentTimeMillis() - s).toString())
    }

    fun showLanguageOption() {
        startActivity(Intent(this, LanguageSelectionActvity::class.java))
    }

    fun showCountrySelection() {
        startActivity(Intent(this, CountryCitySelectionActivity::class.java))
    }

    /**
     * Guests are sent to sign-in instead of history.
     */
    override fun showOrderHistory() {
        if (mainactivityviewmodel.isUserLogined()) {
            startActivity(HistoryActivity.newInstance(this, false))
        } else {
            signIn()
        }
    }

    override fun showCartPage() {
        openCart()
    }

    override fun showAboutUs() {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    /**
     * Toggles the llyt_terms_collection sub-list. beginDelayedTransition on the parent menu must
     * run before the visibility change so the expand or collapse is animated.
     */
    override fun showPolicyOptions() {
        val llytMenu = findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
            .findViewById<LinearLayout>(R.id.llyt_menu)

        val llytTermsCollection = findViewById<NavigationView>(R.id.nv_main).getHeaderView(0)
            .findViewById<LinearLayout>(R.id.llyt_terms_collection)

        TransitionManager.beginDelayedTransition(llytMenu)
        if (llytTermsCollection.visibility == View.VISIBLE) {
            llytTermsCollection.visibility = View.GONE
        } else {
            llytTermsCollection.visibility = View.VISIBLE
        }
    }

    /**
     * Terms, privacy policy and cancellation policy all open the same activity, distinguished only
     * by the TermsPolicyType extra under TERMS_TYPE.
     */
    override fun showTerms() {
        val intent = Intent(this, TermsAndConditonsActivity::class.java)
        intent.putExtra(TermsAndConditonsActivity.TERMS_TYPE, TermsPolicyType.TERMS)
        startActivity(intent)
    }

    override fun showPolicy() {
        val intent = Intent(this, TermsAndConditonsActivity::class.java)
        intent.putExtra(TermsAndConditonsActivity.TERMS_TYPE, TermsPolicyType.POLICY)
        startActivity(intent)
    }

    override fun showCancellationPolicy() {
        val intent = Intent(this, TermsAndConditonsActivity::class.java)
        intent.putExtra(TermsAndConditonsActivity.TERMS_TYPE, TermsPolicyType.CANCELLATION_POLICY)
        startActivity(intent)
    }

    /**
     * With CALL_PHONE granted, ACTION_CALL dials the configured contact straight away, and a null
     * contact or configuration does nothing. Without the permission, both branches request it. The
     * answer comes back to onRequestPermissionsResult, which calls callUs again once the
     * permission is held. For example: first tap, system prompt, Allow, then the call is placed.
     */
    override fun callUs() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val usercountryconfiguration = UserRepository().getUserCountryConfiguration(this)
            val contact = usercountryconfiguration?.contact
            contact?.let {
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact)))
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CALL_PHONE
            )
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE),
                RC_CALL_PHONE
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE),
                RC_CALL_PHONE
            )
        }
    }

    /**
     * Checks the current permission state rather than grantResults. On denial, the snackbar's
     * Allow action asks again while a rationale is due. Once Android stops offering the prompt,
     * the action opens the app settings instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_CALL_PHONE) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                callUs()
            } else {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(R.string.grant_permission_msg),
                    Snackbar.LENGTH_SHORT
                ).setAction(getString(R.string.allow)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CALL_PHONE
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.CALL_PHONE),
                            RC_CALL_PHONE
                        )
                    } else {
                        openAppSettings(this)
                    }
                }.show()
            }
        }
    }

    override fun rateUs() {
        rateApp()
    }

    /**
     * The result code is not checked. Any return from sign-in runs updateData through
     * onActivityResult.
     */
    override fun signIn() {
        startActivityForResult(Intent(this, SignInActivity::class.java), RC_SIGN_IN)
    }

    /**
     * Asks for confirmation first. The positive button starts the view model sign-out and switches
     * to the home tab. Success or failure then arrives through the getMainAppActionStatus
     * observer. The negative button just dismisses.
     */
    override fun signOut() {
        val dialog =
            AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.are_you_sure_msg))
                .setPositiveButton(getString(R.string.sign_out)) { dialog, which ->
                    mainactivityviewmodel.signOut()
                    CoroutineScope(Dispatchers.Main).launch {
                        showHome()
                    }

                }.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
        dialog.show()

    }

    /**
     * Setting selectedItemId runs the setBottomBar listener, which loads the tab's fragment. Any
     * exception is caught and ignored.
     */
    override fun showHome() {
        try {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_home
        } catch (e: Exception) {
        }
    }

    override fun showService() {
        try {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_services
        } catch (e: Exception) {
        }
    }

    override fun showStore() {
        try {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_store
        } catch (e: Exception) {
        }
    }

    /**
     * Signed-in users open the profile with RC_PROFILE. Guests are sent to sign-in at once, and a
     * coroutine switches the bottom bar to home 350 ms later.
     */
    override fun showProfile() {
        if (mainactivityviewmodel.isUserLogined()) {
            startActivityForResult(ProfileActivity.newIntent(this), RC_PROFILE)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                delay(350)
                try {
                    findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId =
                        R.id.menu_home
                } catch (e: Exception) {
                }
            }
            signIn()
        }
    }
    /**
     * Same guest handling as showProfile: sign-in starts immediately and home is selected after
     * 350 ms.
     */
    fun chatWithAdmin() {
        if (mainactivityviewmodel.isUserLogined()) {
            startActivity(
                AdminChatActivity.newInstance(this)
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                delay(350)
                try {
                    findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId =
                        R.id.menu_home
                } catch (e: Exception) {
                }
            }
            signIn()
        }
    }

    override fun showCitySelection() {
        startActivity(CitySelectionActivity.newInstance(this))
    }

    /**
     * Shows a toast with fixed text.
     */
    override fun userSelectedSearch() {
        toast(this, "user selected search")
    }

    override fun showDealPage() {
        try {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_deal
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception thrown while starting the deal screen is caught and ignored.
     */
    override fun showDealDetails(dealid: String) {
        try {
            startActivity(DealDetailsActivity.newInstance(this, dealid))
        } catch (e: Exception) {
        }
    }

    /**
     * Used by every drawer row except the policy toggle and the social icons.
     */
    private fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.dlyt_main).closeDrawer(Gravity.START)
    }

    /**
     * The listener first restores all titles, then blanks the chosen item's title, so only
     * unselected items show labels. Unknown ids return false and the selection does not change.
     * The listener is installed before home is selected, so that selection loads HomeFragment.
     */
    private fun setBottomBar() {
        findViewById<BottomNavigationView>(R.id.bnv_main).isItemHorizontalTranslationEnabled = false
        findViewById<BottomNavigationView>(R.id.bnv_main).setOnNavigationItemSelectedListener { item ->
            setAllMenuTitle()
            item.title = ""
            when (item.itemId) {
                R.id.menu_home -> {
                    TAB_CURRENT_POS = TAB_HOME
                    loadFragment(HomeFragment.newInstance())
                }

                R.id.menu_services -> {
                    TAB_CURRENT_POS = TAB_SERVICES
                    loadFragment(ServiceListFragment.newInstance())
                }

                R.id.menu_store -> {
                    TAB_CURRENT_POS = TAB_STORE
                    loadFragment(StoreFragment.newInstance())
                }

                R.id.menu_deal -> {
                    TAB_CURRENT_POS = TAB_DEALS
                    loadFragment(DealFragment.newInstance())
                }

                else -> return@setOnNavigationItemSelectedListener false
            }


            return@setOnNavigationItemSelectedListener true;
        }
        try {
            // Disables the menu item at index 2, then selects home.
            findViewById<BottomNavigationView>(R.id.bnv_main).menu.getItem(2).setEnabled(false)
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_home
        } catch (e: Exception) {
        }

    }

    /**
     * Restores each known tab title from string resources, undoing the blanking applied to the
     * previously selected item. Items with any other id keep their current title.
     */
    fun setAllMenuTitle() {
        val menu = findViewById<BottomNavigationView>(R.id.bnv_main).menu
        for (i in menu) {
            when (i.itemId) {
                R.id.menu_deal -> {
                    i.title = getString(R.string.menu_deal)
                }

                R.id.menu_home -> {
                    i.title = getString(R.string.menu_home)
                }

                R.id.menu_services -> {
                    i.title = getString(R.string.menu_services)
                }

                R.id.menu_store -> {
                    i.title = getString(R.string.menu_store)
                }

            }
        }
    }

    /**
     * MainOptionFragment is shown through show(manager, TAG_OPTION_DIALOG) and does not enter
     * llyt_main, so getCurrentFragment is unaffected. Other fragments replace the container's
     * content. executePendingTransactions makes the change take effect at once, so
     * getCurrentFragment sees the new fragment right away. commit after state saving throws
     * IllegalStateException, which the catch logs.
     */
    private fun loadFragment(fragment: Fragment) {
        try {
            if (fragment is MainOptionFragment) {
                fragment.show(supportFragmentManager, TAG_OPTION_DIALOG)
                supportFragmentManager.executePendingTransactions()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.llyt_main, fragment)
                    .commit()
                supportFragmentManager.executePendingTransactions()
            }
        } catch (e: Exception) {
            Log.d("Exceoption", "Occured")
        }
    }

    /**
     * If no installed app can handle the store URL, resolveActivity returns null and nothing
     * happens.
     */
    fun rateApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Listeners are attached on every start. setOnClickListener replaces the previous listener, so
     * repeated starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()
        listeners()
    }

    private fun listeners() {
        findViewById<FontBoldTextView>(R.id.txt_select_city).setOnClickListener {
            showCitySelection()
        }
        findViewById<ImageView>(R.id.img_search).setOnClickListener {
            userSelectedSearch()
        }
        // The close icons hide a banner until the next list emission from the view model
        // re-evaluates it.
        findViewById<ImageView>(R.id.img_close_payment).setOnClickListener {
            hidePendingPayment(true)
        }
        findViewById<ImageView>(R.id.img_close_feedback).setOnClickListener {
            hidePendingFeedback(true)
        }
        findViewById<LinearLayout>(R.id.llyt_pending_payment).setOnClickListener {
            showUnpaidList()
        }
        findViewById<LinearLayout>(R.id.llyt_pending_feedback).setOnClickListener {
            showPendingFeedbackList()
        }
        findViewById<ImageBadgeView>(R.id.img_cart).setOnClickListener {
            openCart()
        }
        findViewById<ImageView>(R.id.img_cart_empty).setOnClickListener {
            openCart()
        }
        // The floating button opens MainOptionFragment through loadFragment.
        findViewById<FloatingActionButton>(R.id.fb_main).setOnClickListener {
            openMainPageOptions()
        }
    }

    private fun openMainPageOptions() {
        loadFragment(MainOptionFragment.newInstance())
    }

    /**
     * The result handler in cartlauncher switches to the store tab when the cart returns
     * RESULT_OK.
     */
    override fun openCart() {
        cartlauncher.launch(CartActivity.newIntent(this, false))
    }

    /**
     * Does nothing when there are no unpaid orders. Otherwise it passes the whole list, and on
     * return, onActivityResult re-checks pending payments.
     */
    private fun showUnpaidList() {
        if (!unpaidorderlist.isNullOrEmpty()) {
            startActivityForResult(
                UnpaidOrderListActivity.newinstance(
                    this,
                    unpaidorderlist!!
                ), RC_UNPAID_ORDERS
            )
        }
    }

    /**
     * Opens feedback for the first pending entry only. With three pending, the first is shown, and
     * the others wait for later taps.
     */
    private fun showPendingFeedbackList() {
        if (!pendingfeedbacklist.isNullOrEmpty()) {
            val feedback = pendingfeedbacklist!![0]
            startActivityForResult(
                FeedBackActivity.newInstance(
                    this,
                    feedback.order_req_id,
                    feedback.order_reg_no,
                    feedback.providername,
                    feedback.providerimage,
                    feedback.service_name,
                    false,
                    false
                ), RC_FEEDBACK
            )
        }
    }

    /**
     * Back is handled in this order: close the drawer, clear an applied deal filter, close the
     * store's category drawer, return to the home tab, then double-tap-to-exit. For example, on
     * the Store tab with no drawer open: first back goes to Home, the second shows the toast, and
     * a third within the cutoff closes the activity.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.dlyt_main).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.dlyt_main).closeDrawer(Gravity.START)
        } else if (getCurrentFragment() is DealFragment && (getCurrentFragment() as DealFragment).clearFilterIfApplied()) {
            // the deal filter was cleared, so the back press is consumed
        } else if (getCurrentFragment() is StoreFragment && (getCurrentFragment() as StoreFragment).isDrawerOpened()) {
            (getCurrentFragment() as StoreFragment).closeCategoryDrawer()
        } else if (findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId != R.id.menu_home) {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_home
        } else if (!doubletaptoexit) {
            doubletaptoexit = true
            toast(this, getString(R.string.double_tap_exit_msg))
            // Resets the flag after the cutoff. A press after that shows the toast again instead
            // of exiting.
            CoroutineScope(Dispatchers.Main).launch {
                delay(Constants.DOUBLE_TAP_EXIT_CUTOFF)
                doubletaptoexit = false
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The safe cast gives null whenever the container holds any other tab's fragment.
     */
    private fun getCurrentFragmentHome(): HomeFragment? {
        return getCurrentFragment()?.let { it as? HomeFragment }
    }

    /**
     * Only finds fragments placed in llyt_main. The option dialog shown by loadFragment is not
     * returned.
     */
    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.llyt_main)
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, not inside this app. If nothing resolves
     * it, the call does nothing.
     */
    fun showWebView(url: String) {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    fun showServiceListPage() {
        try {
            findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.menu_services
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every resume after the fragments have resumed. A handled push type opens its screen
     * when the id is non-blank, then clears the push data so it runs only once. A service-chat
     * push with a blank id opens the admin chat instead.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        val extraData = mainactivityviewmodel.getExtraIntentData()
        // PushTypeEnum.get maps the stored pushtype. Any value not listed falls through to the
        // else branch, which handles deferred referrals.
        val pushtypeenum = PushTypeEnum.get(extraData.pushtype)
        when (pushtypeenum) {
            PushTypeEnum.OPEN_SERVICE_ORDER_DTLS -> {
                if (!extraData.id.isNullOrBlank()) {
                    openServiceOrderDetails(extraData.id)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            PushTypeEnum.OPEN_SERVICE_CHAT -> {
                if (!extraData.id.isNullOrBlank()) {
                    openChat(extraData.id)
                    mainactivityviewmodel.clearPushIntentData()
                }else{
                    openCommonChat()
                    mainactivityviewmodel.clearPushIntentData()
                }
            }

            PushTypeEnum.OPEN_SERVICE_ADVERTISEMENT -> {
                if (!extraData.id.isNullOrBlank()) {
                    openServiceDetails(extraData.id, extraData.title)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            PushTypeEnum.OPEN_DEAL_ADVERTISEMENT -> {
                if (!extraData.id.isNullOrBlank()) {
                    openDealDetails(extraData.id, extraData.title)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            PushTypeEnum.OPEN_STORE_ADVERTISEMENT -> {
                if (!extraData.id.isNullOrBlank()) {
                    openStoreProductDetails(extraData.id, extraData.title)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            PushTypeEnum.OPEN_DEAL_ORDER_DTLS -> {
                if (!extraData.id.isNullOrBlank()) {
                    openDealOrderDetails(extraData.id)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            PushTypeEnum.OPEN_STORE_ORDER_DTLS -> {
                if (!extraData.id.isNullOrBlank()) {
                    openStoreOrderDetails(extraData.id)
                }
                mainactivityviewmodel.clearPushIntentData()
            }

            else -> {

                // At most one deferred action runs per resume, in this priority: store home, then
                // deal referral, then service referral. Each is cleared after use. For example, if
                // both a deal and a service id are saved, this resume opens the deal, and the next
                // resume, after returning, opens the service.
                if (::mainactivityviewmodel.isInitialized && mainactivityviewmodel.getShowStoreHomeAfterLaunch(
                        this
                    )
                ) {
                    showStore()
                    mainactivityviewmodel.clearStoreHomeAfterLaunch(this)

                } else if (::mainactivityviewmodel.isInitialized && isValidString(
                        mainactivityviewmodel.getDealReferId(
                            this
                        )
                    )
                ) {
                    showDealDetails(mainactivityviewmodel.getDealReferId(this))
                    mainactivityviewmodel.clearDealReferId(this)
                } else if (::mainactivityviewmodel.isInitialized && isValidString(
                        mainactivityviewmodel.getServiceReferId(
                            this
                        )
                    )
                ) {
                    openServiceDetails(mainactivityviewmodel.getServiceReferId(this), "")
                    mainactivityviewmodel.clearServiceReferId(this)
                }


            }
        }

        // Runs on every resume, whether or not any push or referral was handled.
        if (::mainactivityviewmodel.isInitialized) {
            mainactivityviewmodel.loadOtherTabsInBackground()
        }


    }

    /**
     * Also called with a null or blank id by nothing but guarded anyway. Only a non-blank id
     * starts the screen.
     */
    private fun openServiceOrderDetails(id: String?) {
        if (!id.isNullOrBlank()) {
            startActivity(
                ServiceHistoryDetailActivity.newInstance(
                    this,
                    id,
                    true
                )
            )
        }
    }

    /**
     * Opens the chat for the given id using Constants.SERVICE_CHAT_TYPE.
     */
    private fun openChat(id: String) {

        startActivity(
            ChatActivity.newInstance(
                this,
                id,
                true,
                Constants.SERVICE_CHAT_TYPE
            )
        )
    }

    private fun openCommonChat() {

        startActivity(
            AdminChatActivity.newInstance(this)
        )
    }

    /**
     * The id must be a decimal integer string, because toInt() converts it; for example, "42"
     * becomes 42. The title is passed through unchanged.
     */
    private fun openServiceDetails(id: String?, title: String?) {
        if (!id.isNullOrBlank()) {
            ServiceBookingUtils.showServiceBookingPage(this, id.toInt(), title, true, false,false)
        }
    }

    private fun openDealDetails(id: String?, title: String?) {
        if (!id.isNullOrBlank()) {
            startActivity(DealDetailsActivity.newInstance(this, id))
        }
    }

    /**
     * A null title is passed on as an empty string.
     */
    private fun openStoreProductDetails(id: String?, title: String?) {
        if (!id.isNullOrBlank()) {
            startActivity(
                StoreProductDetailsActivity.newIntent(
                    this,
                    id,
                    title ?: ""
                )
            )
        }
    }

    private fun openDealOrderDetails(id: String?) {
        if (!id.isNullOrBlank()) {
            startActivity(
                DealHistoryDetailsActivity.newInstance(
                    this,
                    id,
                    true
                )
            )
        }
    }

    private fun openStoreOrderDetails(id: String?) {
        if (!id.isNullOrBlank()) {
            startActivity(
                StoreHistoryDetailActivity.newIntent(
                    this,
                    id
                )
            )
        }
    }

    /**
     * Result codes are not inspected, only request codes. Sign-in, unpaid orders and feedback all
     * end by re-checking pending payments. Feedback can also trigger the store rating prompt
     * first, when its extra is true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            updateData()
        }
        if (requestCode == RC_UNPAID_ORDERS) {
            updateData()
        }
        if (requestCode == RC_FEEDBACK) {
            if (data?.getBooleanExtra(FeedBackActivity.SHOW_GOOGLE_PLAY_RATING, false) == true) {
                CommonUtils.showRating(this)
            }
            updateData()
        }
        // A non-null result intent from the profile screen refreshes the user, then opens the
        // sign-out confirmation. A null intent only refreshes.
        if (requestCode == RC_PROFILE) {
            if (data != null) {
                refreshUser()
                signOut()
            } else {
                refreshUser()
            }
        }
    }

    /**
     * Asks the view model to re-check pending payments. New results reach the banners through the
     * observers set up in onCreate.
     */
    private fun updateData() {
        mainactivityviewmodel.checkPendingPayment()
    }

    /**
     * Runs the base handling first, then asks the view model to reload cart data through
     * loadCartDataSaved.
     */
    override fun cartChanged() {
        super.cartChanged()
        mainactivityviewmodel.loadCartDataSaved()
    }


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older versions
     * skip this entirely. If granted, it only logs. If a rationale is due, a snackbar links to app
     * settings. Otherwise the system prompt is launched, and its result returns to
     * notificationrequestlauncher.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("Permission", "Allowed")
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(R.string.notification_allow_msg),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.allow)) {
                    openAppSettings(this)
                }.show()
            } else {
                notificationrequestlauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The banner is visible only when the list is non-empty. With needtosave, the resulting state
     * is recorded: two unpaid orders give VISIBLE and true, and an empty list gives GONE and
     * false.
     */
    private fun showPendingPayment(needtosave: Boolean) {
        findViewById<FrameLayout>(R.id.flyt_pending_payment).visibility =
            if (unpaidorderlist.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (needtosave) {
            pendingpaymentvisible =
                findViewById<FrameLayout>(R.id.flyt_pending_payment).visibility == View.VISIBLE
        }
    }

    /**
     * Same rule as showPendingPayment, applied to the feedback banner and pendingfeedbackvisible.
     */
    private fun showPendingFeedback(needtosave: Boolean) {
        findViewById<FrameLayout>(R.id.flyt_pending_feedback).visibility =
            if (pendingfeedbacklist.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (needtosave) {
            pendingfeedbackvisible =
                findViewById<FrameLayout>(R.id.flyt_pending_feedback).visibility == View.VISIBLE
        }
    }

    /**
     * Hides the banner regardless of the list contents. A later emission that calls
     * showPendingPayment can show it again.
     */
    private fun hidePendingPayment(needtosave: Boolean) {
        findViewById<FrameLayout>(R.id.flyt_pending_payment).visibility = View.GONE
        if (needtosave) {
            pendingpaymentvisible = false
        }
    }

    private fun hidePendingFeedback(needtosave: Boolean) {
        findViewById<FrameLayout>(R.id.flyt_pending_feedback).visibility = View.GONE
        if (needtosave) {
            pendingfeedbackvisible = false
        }
    }

    /**
     * Empty override of the MainView callback.
     */
    override fun showPointTerms() {

    }


}
